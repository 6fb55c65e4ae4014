package com.ixlevio.landing.vehiclefragment.model;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixlevio.common.db.typeconverters.LongTypeConverter;
import com.ixlevio.common.db.typeconverters.SensorDataListTypeConverter;
import com.ixlevio.fastag.model.FastagTransaction;
import com.ixlevio.fastag.model.FastagTransactionDetail;
import com.ixlevio.sensor.model.SensorData;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.icon.model.MovementStatusIcon;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;
import java.util.List;

/**
 * Maps vehicle_data rows to VehicleDataModel. Each nested object (movement status, icon, toll
 * details, make, location, company, reports, BMS data) is built only when at least one of its
 * columns is non-NULL. When every column of a group is NULL, that nested field comes back as null,
 * not as an empty object.
 */
public final class VehiclesDao_Impl implements VehiclesDao {

    /**
     * Converters are created once per DAO instance and reused for every row read.
     */
    private final LongTypeConverter __longTypeConverter = new LongTypeConverter();
    private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

    /**
     * Reads the vehicle_data row for vehicleId and rebuilds a VehicleDataModel with all nested
     * parts, or returns null when no row matches. Only the first row from step() is used; further
     * rows with the same id are never read. The statement is closed on every path, including when
     * a column lookup or a converter throws.
     */
    private VehicleDataModel loadVehicleDataById(Long vehicleId, SQLiteConnection connection) {
        final String sql = "SELECT * FROM vehicle_data WHERE vehicle_id = ?";
        final SQLiteStatement statement = connection.prepare(sql);
        try {
            // A null id binds SQL NULL. In SQLite "vehicle_id = NULL" is never true, so a null id
            // matches no row and the method returns null instead of throwing.
            if (vehicleId == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, vehicleId);
            }
            // Column indexes are looked up by name once, before stepping. A name missing from the
            // result set throws here, before any row is read. Names must match the table's columns
            // exactly, including the camelCase ones such as usesBmsImmobilization and
            // dataExpiryTime.
            final int cursorIndexOfVehicleId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_id");
            final int cursorIndexOfVehicleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_number");
            // vehicle_state feeds the vehicle's Integer state. The address "state" column, read
            // further down as text, is a different column; the two must stay separate.
            final int cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_state");
            final int cursorIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_expired");
            final int cursorIndexOfHasSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_subscription");
            final int cursorIndexOfHasGPS = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_gps");
            final int cursorIndexOfPermissionCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_permission_code");
            final int cursorIndexOfEtype = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "evvelin_type");
            final int cursorIndexOfFaultCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dtc_fault_count");
            final int cursorIndexOfMake = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_make");
            final int cursorIndexOfUsesImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uses_immobilization");
            final int cursorIndexOfIsMobilized = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_mobilized");
            final int cursorIndexOfMobilizationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mobilization_request_status");
            final int cursorIndexOfVehicleExpiry = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_expiry_ts");
            final int cursorIndexOfAssignedDrivers = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "assigned_drivers");
            final int cursorIndexOfRenewalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "renewal_status");
            final int cursorIndexOfSupportsVT = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "supports_vt");
            final int cursorIndexOfIsExpiring = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_expiring");
            final int cursorIndexOfSensorDataList = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sensor_data_list");
            final int cursorIndexOfVehicleUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_updated_at");
            final int cursorIndexOfIsEv = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_ev");
            final int cursorIndexOfUsesBmsImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usesBmsImmobilization");
            final int cursorIndexOfBmsMobilizationCharging = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bmsMobilizationCharging");
            final int cursorIndexOfBmsMobilizationDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bmsMobilizationDischarging");
            final int cursorIndexOfDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataExpiryTime");
            final int cursorIndexOfMovementStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "movement_status");
            final int cursorIndexOfMovementStatusSince = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "movement_status_since");
            final int cursorIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_updated");
            final int cursorIndexOfIconKind = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_icon_kind");
            final int cursorIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_icon_id");
            final int cursorIndexOfIsCustom = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_is_custom");
            final int cursorIndexOfBaseUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_service_url");
            final int cursorIndexOfIconDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_dataExpiryTime");
            final int cursorIndexOfRunning = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_running_url");
            final int cursorIndexOfStopped = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_stopped_url");
            final int cursorIndexOfDeviceOffline = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_device_offline_url");
            final int cursorIndexOfIdle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_idling_url");
            final int cursorIndexOfLowGps = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_low_gps_url");
            final int cursorIndexOfFastagId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fastag_id");
            final int cursorIndexOfTransTollName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fastag_toll_name");
            final int cursorIndexOfTransTollReaderTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fastag_toll_reader_time");
            final int cursorIndexOfTransTollAmount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fastag_toll_amount");
            final int cursorIndexOfManufactureName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacturer_name");
            final int cursorIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_type");
            final int cursorIndexOfModelName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
            final int cursorIndexOfLocLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
            final int cursorIndexOfLocLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
            final int cursorIndexOfLocReceivedTs = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_received_ts");
            final int cursorIndexOfLocOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orientation");
            final int cursorIndexOfAddrAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
            final int cursorIndexOfAddrState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            final int cursorIndexOfAddrSource = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            final int cursorIndexOfAddrPolygonId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "polygon_id");
            final int cursorIndexOfLocSpeedValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loc_speed_value");
            final int cursorIndexOfLocSpeedUnit = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loc_speed_unit");
            final int cursorIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "company_name");
            final int cursorIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "company_id");
            final int cursorIndexOfRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "running_time");
            final int cursorIndexOfStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stoppage_time");
            final int cursorIndexOfIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idling_time");
            final int cursorIndexOfDistValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dist_value");
            final int cursorIndexOfDistUnit = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dist_unit");
            final int cursorIndexOfLast1hRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_1h_running_time");
            final int cursorIndexOfLast1hStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_1h_stoppage_time");
            final int cursorIndexOfLast1hIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_1h_idling_time");
            final int cursorIndexOfLast1hDistValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_1h_dist_value");
            final int cursorIndexOfLast1hDistUnit = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_1h_dist_unit");
            final int cursorIndexOfLast1hChargingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_charging_status");
            final int cursorIndexOfLast1hChargingCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_charging_created_at");
            final int cursorIndexOfLast1hChargingBmsCharging = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_charging_value");
            final int cursorIndexOfLast1hDischargingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_discharging_status");
            final int cursorIndexOfLast1hDischargingCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_discharging_created_at");
            final int cursorIndexOfLast1hDischargingBmsDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_discharging_value");
            final VehicleDataModel _result;
            if (statement.step()) {
                final Long _tmpVehicleId;
                if (statement.isNull(cursorIndexOfVehicleId)) {
                    _tmpVehicleId = null;
                } else {
                    _tmpVehicleId = statement.getLong(cursorIndexOfVehicleId);
                }
                final String _tmpVehicleNumber;
                if (statement.isNull(cursorIndexOfVehicleNumber)) {
                    _tmpVehicleNumber = null;
                } else {
                    _tmpVehicleNumber = statement.getText(cursorIndexOfVehicleNumber);
                }
                final Integer _tmpState;
                if (statement.isNull(cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    // Integer fields are narrowed from the 64-bit column value by a cast. Values
                    // outside int range wrap, e.g. a stored 2147483648 becomes -2147483648.
                    _tmpState = (int) (statement.getLong(cursorIndexOfState));
                }
                final Boolean _tmpIsExpired;
                final Integer _tmp;
                if (statement.isNull(cursorIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    // Boolean columns are stored as integers and cast to int before the zero test.
                    // Any non-zero int is true, 0 is false, and NULL stays null. The cast keeps
                    // only the low 32 bits, so a stored 4294967296 becomes 0 and reads as false.
                    // Every Boolean column below follows the same pattern.
                    _tmp = (int) (statement.getLong(cursorIndexOfIsExpired));
                }
                if (_tmp == null) {
                    _tmpIsExpired = null;
                }
                else {
                    _tmpIsExpired = _tmp != 0;
                }
                final Boolean _tmpHasSubscription;
                final Integer _tmp_1;
                if (statement.isNull(cursorIndexOfHasSubscription)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) (statement.getLong(cursorIndexOfHasSubscription));
                }
                if (_tmp_1 == null) {
                    _tmpHasSubscription = null;
                }
                else {
                    _tmpHasSubscription = _tmp_1 != 0;
                }
                final Boolean _tmpHasGPS;
                final Integer _tmp_2;
                if (statement.isNull(cursorIndexOfHasGPS)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) (statement.getLong(cursorIndexOfHasGPS));
                }
                if (_tmp_2 == null) {
                    _tmpHasGPS = null;
                }
                else {
                    _tmpHasGPS = _tmp_2 != 0;
                }
                final Long _tmpPermissionCode;
                if (statement.isNull(cursorIndexOfPermissionCode)) {
                    _tmpPermissionCode = null;
                } else {
                    _tmpPermissionCode = statement.getLong(cursorIndexOfPermissionCode);
                }
                final String _tmpEtype;
                if (statement.isNull(cursorIndexOfEtype)) {
                    _tmpEtype = null;
                } else {
                    _tmpEtype = statement.getText(cursorIndexOfEtype);
                }
                final Integer _tmpDfCount;
                if (statement.isNull(cursorIndexOfFaultCount)) {
                    _tmpDfCount = null;
                } else {
                    _tmpDfCount = (int) (statement.getLong(cursorIndexOfFaultCount));
                }
                final String _tmpVehicleMake;
                if (statement.isNull(cursorIndexOfMake)) {
                    _tmpVehicleMake = null;
                } else {
                    _tmpVehicleMake = statement.getText(cursorIndexOfMake);
                }
                final Boolean _tmpUsesImmobilization;
                final Integer _tmp_3;
                if (statement.isNull(cursorIndexOfUsesImmobilization)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) (statement.getLong(cursorIndexOfUsesImmobilization));
                }
                if (_tmp_3 == null) {
                    _tmpUsesImmobilization = null;
                }
                else {
                    _tmpUsesImmobilization = _tmp_3 != 0;
                }
                final Boolean _tmpIsMobilized;
                final Integer _tmp_4;
                if (statement.isNull(cursorIndexOfIsMobilized)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) (statement.getLong(cursorIndexOfIsMobilized));
                }
                if (_tmp_4 == null) {
                    _tmpIsMobilized = null;
                }
                else {
                    _tmpIsMobilized = _tmp_4 != 0;
                }
                final Integer _tmpMobilizationRequestStatus;
                if (statement.isNull(cursorIndexOfMobilizationStatus)) {
                    _tmpMobilizationRequestStatus = null;
                } else {
                    _tmpMobilizationRequestStatus = (int) (statement.getLong(cursorIndexOfMobilizationStatus));
                }
                final Long _tmpVehicleExpiryTS;
                if (statement.isNull(cursorIndexOfVehicleExpiry)) {
                    _tmpVehicleExpiryTS = null;
                } else {
                    _tmpVehicleExpiryTS = statement.getLong(cursorIndexOfVehicleExpiry);
                }
                final String _tmp_5;
                if (statement.isNull(cursorIndexOfAssignedDrivers)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = statement.getText(cursorIndexOfAssignedDrivers);
                }
                // A NULL assigned_drivers is handed to jsonLongToList as null. Whatever the
                // converter returns, including for null or malformed text, is stored unchanged.
                final List<Long> _tmpAssignedDrivers = this.__longTypeConverter.jsonLongToList(_tmp_5);
                final Integer _tmpRenewalStatus;
                if (statement.isNull(cursorIndexOfRenewalStatus)) {
                    _tmpRenewalStatus = null;
                } else {
                    _tmpRenewalStatus = (int) (statement.getLong(cursorIndexOfRenewalStatus));
                }
                final Boolean _tmpSupportsVT;
                final Integer _tmp_6;
                if (statement.isNull(cursorIndexOfSupportsVT)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) (statement.getLong(cursorIndexOfSupportsVT));
                }
                if (_tmp_6 == null) {
                    _tmpSupportsVT = null;
                }
                else {
                    _tmpSupportsVT = _tmp_6 != 0;
                }
                final Boolean _tmpIsExpiring;
                final Integer _tmp_7;
                if (statement.isNull(cursorIndexOfIsExpiring)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) (statement.getLong(cursorIndexOfIsExpiring));
                }
                if (_tmp_7 == null) {
                    _tmpIsExpiring = null;
                }
                else {
                    _tmpIsExpiring = _tmp_7 != 0;
                }
                final String _tmp_8;
                if (statement.isNull(cursorIndexOfSensorDataList)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = statement.getText(cursorIndexOfSensorDataList);
                }
                // Same rule for sensor_data_list: a NULL column reaches fromString as null, and
                // its result goes into the model as is.
                final List<SensorData> _tmpSensorDataList = this.__sensorDataListTypeConverter.fromString(_tmp_8);
                final Long _tmpVehicleUpdatedAt;
                if (statement.isNull(cursorIndexOfVehicleUpdatedAt)) {
                    _tmpVehicleUpdatedAt = null;
                } else {
                    _tmpVehicleUpdatedAt = statement.getLong(cursorIndexOfVehicleUpdatedAt);
                }
                final Boolean _tmpIsEv;
                final Integer _tmp_9;
                if (statement.isNull(cursorIndexOfIsEv)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) (statement.getLong(cursorIndexOfIsEv));
                }
                if (_tmp_9 == null) {
                    _tmpIsEv = null;
                }
                else {
                    _tmpIsEv = _tmp_9 != 0;
                }
                final Boolean _tmpUsesBmsImmobilization;
                final Integer _tmp_10;
                if (statement.isNull(cursorIndexOfUsesBmsImmobilization)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) (statement.getLong(cursorIndexOfUsesBmsImmobilization));
                }
                if (_tmp_10 == null) {
                    _tmpUsesBmsImmobilization = null;
                }
                else {
                    _tmpUsesBmsImmobilization = _tmp_10 != 0;
                }
                final Boolean _tmpBmsMobilizationCharging;
                final Integer _tmp_11;
                if (statement.isNull(cursorIndexOfBmsMobilizationCharging)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = (int) (statement.getLong(cursorIndexOfBmsMobilizationCharging));
                }
                if (_tmp_11 == null) {
                    _tmpBmsMobilizationCharging = null;
                }
                else {
                    _tmpBmsMobilizationCharging = _tmp_11 != 0;
                }
                final Boolean _tmpBmsMobilizationDischarging;
                final Integer _tmp_12;
                if (statement.isNull(cursorIndexOfBmsMobilizationDischarging)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = (int) (statement.getLong(cursorIndexOfBmsMobilizationDischarging));
                }
                if (_tmp_12 == null) {
                    _tmpBmsMobilizationDischarging = null;
                }
                else {
                    _tmpBmsMobilizationDischarging = _tmp_12 != 0;
                }
                final VehicleMovementStatus _tmpMovementStatus;
                // Movement status is null only when status, since and last_updated are all NULL.
                // If any one is set, the missing ones are null inside the object.
                if (!(statement.isNull(cursorIndexOfMovementStatus) && statement.isNull(cursorIndexOfMovementStatusSince) && statement.isNull(cursorIndexOfLastUpdated))) {
                    final Integer _tmpStatus;
                    if (statement.isNull(cursorIndexOfMovementStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = (int) (statement.getLong(cursorIndexOfMovementStatus));
                    }
                    final Long _tmpSince;
                    if (statement.isNull(cursorIndexOfMovementStatusSince)) {
                        _tmpSince = null;
                    } else {
                        _tmpSince = statement.getLong(cursorIndexOfMovementStatusSince);
                    }
                    final Long _tmpLastUpdated;
                    if (statement.isNull(cursorIndexOfLastUpdated)) {
                        _tmpLastUpdated = null;
                    } else {
                        _tmpLastUpdated = statement.getLong(cursorIndexOfLastUpdated);
                    }
                    _tmpMovementStatus = new VehicleMovementStatus(_tmpStatus, _tmpSince, _tmpLastUpdated);
                }
                else {
                    _tmpMovementStatus = null;
                }
                final VehicleIconDetail _tmpIcon;
                // The icon test includes the five url columns and the icon data expiry time. A row
                // with only a running url therefore still yields an icon: kind and id null,
                // isCustom false, and urls holding just running.
                if (!(statement.isNull(cursorIndexOfIconKind) && statement.isNull(cursorIndexOfIconId) && statement.isNull(cursorIndexOfIsCustom) && statement.isNull(cursorIndexOfBaseUrl) && statement.isNull(cursorIndexOfIconDataExpiryTime) && statement.isNull(cursorIndexOfRunning) && statement.isNull(cursorIndexOfStopped) && statement.isNull(cursorIndexOfDeviceOffline) && statement.isNull(cursorIndexOfIdle) && statement.isNull(cursorIndexOfLowGps))) {
                    final String _tmpKind;
                    if (statement.isNull(cursorIndexOfIconKind)) {
                        _tmpKind = null;
                    } else {
                        _tmpKind = statement.getText(cursorIndexOfIconKind);
                    }
                    final Integer _tmpId;
                    if (statement.isNull(cursorIndexOfIconId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = (int) (statement.getLong(cursorIndexOfIconId));
                    }
                    final boolean _tmpIsCustom;
                    final int _tmp_13;
                    // is_custom is read without a NULL check. SQLite returns 0 for a NULL read as
                    // an integer, so a NULL here gives false, and the icon is still built from its
                    // other columns.
                    _tmp_13 = (int) (statement.getLong(cursorIndexOfIsCustom));
                    _tmpIsCustom = _tmp_13 != 0;
                    final String _tmpUrl;
                    if (statement.isNull(cursorIndexOfBaseUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = statement.getText(cursorIndexOfBaseUrl);
                    }
                    final MovementStatusIcon _tmpUrls;
                    // MovementStatusIcon is its own nested group. It is built only when one of the
                    // five url columns is non-NULL. Otherwise the icon carries null urls, while
                    // kind, id and base url are still read.
                    if (!(statement.isNull(cursorIndexOfRunning) && statement.isNull(cursorIndexOfStopped) && statement.isNull(cursorIndexOfDeviceOffline) && statement.isNull(cursorIndexOfIdle) && statement.isNull(cursorIndexOfLowGps))) {
                        _tmpUrls = new MovementStatusIcon();
                        final String _tmpNorth;
                        if (statement.isNull(cursorIndexOfRunning)) {
                            _tmpNorth = null;
                        } else {
                            _tmpNorth = statement.getText(cursorIndexOfRunning);
                        }
                        _tmpUrls.setRunning(_tmpNorth);
                        final String _tmpNorth_1;
                        if (statement.isNull(cursorIndexOfStopped)) {
                            _tmpNorth_1 = null;
                        } else {
                            _tmpNorth_1 = statement.getText(cursorIndexOfStopped);
                        }
                        _tmpUrls.setStopped(_tmpNorth_1);
                        final String _tmpEast;
                        if (statement.isNull(cursorIndexOfDeviceOffline)) {
                            _tmpEast = null;
                        } else {
                            _tmpEast = statement.getText(cursorIndexOfDeviceOffline);
                        }
                        _tmpUrls.setDeviceOffline(_tmpEast);
                        final String _tmpWest;
                        if (statement.isNull(cursorIndexOfIdle)) {
                            _tmpWest = null;
                        } else {
                            _tmpWest = statement.getText(cursorIndexOfIdle);
                        }
                        _tmpUrls.setIdle(_tmpWest);
                        final String _tmpSouth;
                        if (statement.isNull(cursorIndexOfLowGps)) {
                            _tmpSouth = null;
                        } else {
                            _tmpSouth = statement.getText(cursorIndexOfLowGps);
                        }
                        _tmpUrls.setLowGps(_tmpSouth);
                    }
                    else {
                        _tmpUrls = null;
                    }
                    _tmpIcon = new VehicleIconDetail(_tmpKind, _tmpId, _tmpIsCustom, _tmpUrl, _tmpUrls);
                    // Also read without a NULL check, so a NULL vehicle_dataExpiryTime sets 0. It
                    // is applied by setter after construction. It still counts as one of the ten
                    // columns that decide whether an icon is built at all.
                    _tmpIcon.setDataExpiryTime(statement.getLong(cursorIndexOfIconDataExpiryTime));
                }
                else {
                    _tmpIcon = null;
                }
                final FastagTransactionDetail _tmpTollDetails;
                // The outer detail depends on fastag_id plus the three transaction columns, while
                // the inner transaction depends only on those three. For example, fastag_id 7 with
                // toll name, reader time and amount all NULL gives a detail with id 7 and a null
                // transaction.
                if (!(statement.isNull(cursorIndexOfFastagId) && statement.isNull(cursorIndexOfTransTollName) && statement.isNull(cursorIndexOfTransTollReaderTime) && statement.isNull(cursorIndexOfTransTollAmount))) {
                    final Integer _tmpFastagId;
                    if (statement.isNull(cursorIndexOfFastagId)) {
                        _tmpFastagId = null;
                    } else {
                        _tmpFastagId = (int) (statement.getLong(cursorIndexOfFastagId));
                    }
                    final FastagTransaction _tmp_14;
                    if (!(statement.isNull(cursorIndexOfTransTollName) && statement.isNull(cursorIndexOfTransTollReaderTime) && statement.isNull(cursorIndexOfTransTollAmount))) {
                        final String _tmpTollName;
                        if (statement.isNull(cursorIndexOfTransTollName)) {
                            _tmpTollName = null;
                        } else {
                            _tmpTollName = statement.getText(cursorIndexOfTransTollName);
                        }
                        final Long _tmpReaderReadTime;
                        if (statement.isNull(cursorIndexOfTransTollReaderTime)) {
                            _tmpReaderReadTime = null;
                        } else {
                            _tmpReaderReadTime = statement.getLong(cursorIndexOfTransTollReaderTime);
                        }
                        final Double _tmpTollAmount;
                        if (statement.isNull(cursorIndexOfTransTollAmount)) {
                            _tmpTollAmount = null;
                        } else {
                            // Toll amount keeps NULL as null. Unlike orientation, it never falls
                            // back to 0.
                            _tmpTollAmount = statement.getDouble(cursorIndexOfTransTollAmount);
                        }
                        _tmp_14 = new FastagTransaction(_tmpTollName, _tmpReaderReadTime, _tmpTollAmount);
                    }
                    else {
                        _tmp_14 = null;
                    }
                    _tmpTollDetails = new FastagTransactionDetail(_tmpFastagId, _tmp_14);
                }
                else {
                    _tmpTollDetails = null;
                }
                final VehicleMake _tmpMake;
                // VehicleMake is filled through setters after a no-argument constructor, unlike
                // the constructor-built groups above.
                if (!(statement.isNull(cursorIndexOfManufactureName) && statement.isNull(cursorIndexOfVehicleType) && statement.isNull(cursorIndexOfModelName))) {
                    _tmpMake = new VehicleMake();
                    final String _tmpManufacturerName;
                    if (statement.isNull(cursorIndexOfManufactureName)) {
                        _tmpManufacturerName = null;
                    } else {
                        _tmpManufacturerName = statement.getText(cursorIndexOfManufactureName);
                    }
                    _tmpMake.setManufactureName(_tmpManufacturerName);
                    final String _tmpVehicleType;
                    if (statement.isNull(cursorIndexOfVehicleType)) {
                        _tmpVehicleType = null;
                    } else {
                        _tmpVehicleType = statement.getText(cursorIndexOfVehicleType);
                    }
                    _tmpMake.setVehicleType(_tmpVehicleType);
                    final String _tmpModelName;
                    if (statement.isNull(cursorIndexOfModelName)) {
                        _tmpModelName = null;
                    } else {
                        _tmpModelName = statement.getText(cursorIndexOfModelName);
                    }
                    _tmpMake.setModelName(_tmpModelName);
                }
                else {
                    _tmpMake = null;
                }
                final Location _tmpLocation;
                // Location is built if any of its ten columns is non-NULL, address and speed
                // columns included. An address with no coordinates still yields a Location whose
                // latitude, longitude and receivedTs are null and whose orientation is 0.0f.
                if (!(statement.isNull(cursorIndexOfLocLatitude) && statement.isNull(cursorIndexOfLocLongitude) && statement.isNull(cursorIndexOfLocReceivedTs) && statement.isNull(cursorIndexOfLocOrientation) && statement.isNull(cursorIndexOfAddrAddress) && statement.isNull(cursorIndexOfAddrState) && statement.isNull(cursorIndexOfAddrSource) && statement.isNull(cursorIndexOfAddrPolygonId) && statement.isNull(cursorIndexOfLocSpeedValue) && statement.isNull(cursorIndexOfLocSpeedUnit))) {
                    final VehicleAddress _tmpAddress;
                    // The address sub-object is built only from its four columns. A Location can
                    // therefore exist with a null address when only coordinates, timestamp or
                    // speed are set.
                    if (!(statement.isNull(cursorIndexOfAddrAddress) && statement.isNull(cursorIndexOfAddrState) && statement.isNull(cursorIndexOfAddrSource) && statement.isNull(cursorIndexOfAddrPolygonId))) {
                        final String _tmpAddress_1;
                        if (statement.isNull(cursorIndexOfAddrAddress)) {
                            _tmpAddress_1 = null;
                        } else {
                            _tmpAddress_1 = statement.getText(cursorIndexOfAddrAddress);
                        }
                        final String _tmpState_1;
                        if (statement.isNull(cursorIndexOfAddrState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = statement.getText(cursorIndexOfAddrState);
                        }
                        final String _tmpSource;
                        if (statement.isNull(cursorIndexOfAddrSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = statement.getText(cursorIndexOfAddrSource);
                        }
                        final Long _tmpPolygonId;
                        if (statement.isNull(cursorIndexOfAddrPolygonId)) {
                            _tmpPolygonId = null;
                        } else {
                            _tmpPolygonId = statement.getLong(cursorIndexOfAddrPolygonId);
                        }
                        _tmpAddress = new VehicleAddress(_tmpAddress_1, _tmpState_1, _tmpSource, _tmpPolygonId);
                    }
                    else {
                        _tmpAddress = null;
                    }
                    final UnitModel _tmpSpeed;
                    // Speed is present when either value or unit is set. For example, value 42.0
                    // with a NULL unit gives UnitModel(42.0, null).
                    if (!(statement.isNull(cursorIndexOfLocSpeedValue) && statement.isNull(cursorIndexOfLocSpeedUnit))) {
                        final Double _tmpValue;
                        if (statement.isNull(cursorIndexOfLocSpeedValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = statement.getDouble(cursorIndexOfLocSpeedValue);
                        }
                        final String _tmpUnit;
                        if (statement.isNull(cursorIndexOfLocSpeedUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = statement.getText(cursorIndexOfLocSpeedUnit);
                        }
                        _tmpSpeed = new UnitModel(_tmpValue, _tmpUnit);
                    }
                    else {
                        _tmpSpeed = null;
                    }
                    _tmpLocation = new Location();
                    final String _tmpStringValue;
                    if (statement.isNull(cursorIndexOfLocLatitude)) {
                        _tmpStringValue = null;
                    } else {
                        // Latitude and longitude are read as text. If a REAL is stored, SQLite
                        // returns its text form here, so the model always receives strings.
                        _tmpStringValue = statement.getText(cursorIndexOfLocLatitude);
                    }
                    _tmpLocation.setLatitude(_tmpStringValue);
                    final String _tmpStringValue_1;
                    if (statement.isNull(cursorIndexOfLocLongitude)) {
                        _tmpStringValue_1 = null;
                    } else {
                        _tmpStringValue_1 = statement.getText(cursorIndexOfLocLongitude);
                    }
                    _tmpLocation.setLongitude(_tmpStringValue_1);
                    final Long _tmpLongValue;
                    if (statement.isNull(cursorIndexOfLocReceivedTs)) {
                        _tmpLongValue = null;
                    } else {
                        _tmpLongValue = statement.getLong(cursorIndexOfLocReceivedTs);
                    }
                    _tmpLocation.setReceivedTs(_tmpLongValue);
                    // Orientation is read without a NULL check, so a NULL orientation becomes
                    // 0.0f. The stored double is narrowed to float and loses digits, e.g.
                    // 123.456789012 becomes about 123.45679.
                    final float _result_1 = (float) (statement.getDouble(cursorIndexOfLocOrientation));
                    _tmpLocation.setOrientation(_result_1);
                    _tmpLocation.address = _tmpAddress;
                    _tmpLocation.setSpeed(_tmpSpeed);
                }
                else {
                    _tmpLocation = null;
                }
                final Company _tmpCompany;
                // Company is null only when both name and id are NULL. An id alone gives a Company
                // with a null name.
                if (!(statement.isNull(cursorIndexOfCompanyName) && statement.isNull(cursorIndexOfCompanyId))) {
                    _tmpCompany = new Company();
                    final String _tmpName;
                    if (statement.isNull(cursorIndexOfCompanyName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = statement.getText(cursorIndexOfCompanyName);
                    }
                    _tmpCompany.setName(_tmpName);
                    final Integer _tmpId_1;
                    if (statement.isNull(cursorIndexOfCompanyId)) {
                        _tmpId_1 = null;
                    } else {
                        _tmpId_1 = (int) (statement.getLong(cursorIndexOfCompanyId));
                    }
                    _tmpCompany.setId(_tmpId_1);
                }
                else {
                    _tmpCompany = null;
                }
                final TodayReport _tmpTodayReport;
                // Today's distance is a nested UnitModel. A report can exist with a null distance
                // when only the running, stoppage or idling times are set.
                if (!(statement.isNull(cursorIndexOfRunningTime) && statement.isNull(cursorIndexOfStoppageTime) && statement.isNull(cursorIndexOfIdlingTime) && statement.isNull(cursorIndexOfDistValue) && statement.isNull(cursorIndexOfDistUnit))) {
                    final Long _tmpRunningTime;
                    if (statement.isNull(cursorIndexOfRunningTime)) {
                        _tmpRunningTime = null;
                    } else {
                        _tmpRunningTime = statement.getLong(cursorIndexOfRunningTime);
                    }
                    final Long _tmpStoppageTime;
                    if (statement.isNull(cursorIndexOfStoppageTime)) {
                        _tmpStoppageTime = null;
                    } else {
                        _tmpStoppageTime = statement.getLong(cursorIndexOfStoppageTime);
                    }
                    final Long _tmpIdlingTime;
                    if (statement.isNull(cursorIndexOfIdlingTime)) {
                        _tmpIdlingTime = null;
                    } else {
                        _tmpIdlingTime = statement.getLong(cursorIndexOfIdlingTime);
                    }
                    final UnitModel _tmp_15;
                    if (!(statement.isNull(cursorIndexOfDistValue) && statement.isNull(cursorIndexOfDistUnit))) {
                        final Double _tmpValue_1;
                        if (statement.isNull(cursorIndexOfDistValue)) {
                            _tmpValue_1 = null;
                        } else {
                            _tmpValue_1 = statement.getDouble(cursorIndexOfDistValue);
                        }
                        final String _tmpUnit_1;
                        if (statement.isNull(cursorIndexOfDistUnit)) {
                            _tmpUnit_1 = null;
                        } else {
                            _tmpUnit_1 = statement.getText(cursorIndexOfDistUnit);
                        }
                        _tmp_15 = new UnitModel(_tmpValue_1, _tmpUnit_1);
                    }
                    else {
                        _tmp_15 = null;
                    }
                    _tmpTodayReport = new TodayReport(_tmpRunningTime, _tmpStoppageTime, _tmpIdlingTime, _tmp_15);
                }
                else {
                    _tmpTodayReport = null;
                }
                final VehicleStats _tmpStats;
                // The last_1h_* columns feed their own TodayReport, wrapped in VehicleStats. Only
                // these columns are used; today's report columns are not involved.
                if (!(statement.isNull(cursorIndexOfLast1hRunningTime) && statement.isNull(cursorIndexOfLast1hStoppageTime) && statement.isNull(cursorIndexOfLast1hIdlingTime) && statement.isNull(cursorIndexOfLast1hDistValue) && statement.isNull(cursorIndexOfLast1hDistUnit))) {
                    final TodayReport _tmp_16;
                    // This check tests the same five columns as the enclosing one. So whenever a
                    // VehicleStats is built, it always wraps a non-null TodayReport.
                    if (!(statement.isNull(cursorIndexOfLast1hRunningTime) && statement.isNull(cursorIndexOfLast1hStoppageTime) && statement.isNull(cursorIndexOfLast1hIdlingTime) && statement.isNull(cursorIndexOfLast1hDistValue) && statement.isNull(cursorIndexOfLast1hDistUnit))) {
                        final Long _tmpRunningTime_1;
                        if (statement.isNull(cursorIndexOfLast1hRunningTime)) {
                            _tmpRunningTime_1 = null;
                        } else {
                            _tmpRunningTime_1 = statement.getLong(cursorIndexOfLast1hRunningTime);
                        }
                        final Long _tmpStoppageTime_1;
                        if (statement.isNull(cursorIndexOfLast1hStoppageTime)) {
                            _tmpStoppageTime_1 = null;
                        } else {
                            _tmpStoppageTime_1 = statement.getLong(cursorIndexOfLast1hStoppageTime);
                        }
                        final Long _tmpIdlingTime_1;
                        if (statement.isNull(cursorIndexOfLast1hIdlingTime)) {
                            _tmpIdlingTime_1 = null;
                        } else {
                            _tmpIdlingTime_1 = statement.getLong(cursorIndexOfLast1hIdlingTime);
                        }
                        final UnitModel _tmp_17;
                        if (!(statement.isNull(cursorIndexOfLast1hDistValue) && statement.isNull(cursorIndexOfLast1hDistUnit))) {
                            final Double _tmpValue_2;
                            if (statement.isNull(cursorIndexOfLast1hDistValue)) {
                                _tmpValue_2 = null;
                            } else {
                                _tmpValue_2 = statement.getDouble(cursorIndexOfLast1hDistValue);
                            }
                            final String _tmpUnit_2;
                            if (statement.isNull(cursorIndexOfLast1hDistUnit)) {
                                _tmpUnit_2 = null;
                            } else {
                                _tmpUnit_2 = statement.getText(cursorIndexOfLast1hDistUnit);
                            }
                            _tmp_17 = new UnitModel(_tmpValue_2, _tmpUnit_2);
                        }
                        else {
                            _tmp_17 = null;
                        }
                        _tmp_16 = new TodayReport(_tmpRunningTime_1, _tmpStoppageTime_1, _tmpIdlingTime_1, _tmp_17);
                    }
                    else {
                        _tmp_16 = null;
                    }
                    _tmpStats = new VehicleStats(_tmp_16);
                }
                else {
                    _tmpStats = null;
                }
                final BmsChargingData _tmpBmsChargingData;
                // Charging data comes from the last_charging_* columns. last_charging_value is the
                // integer-backed Boolean passed as the third argument.
                if (!(statement.isNull(cursorIndexOfLast1hChargingStatus) && statement.isNull(cursorIndexOfLast1hChargingCreatedAt) && statement.isNull(cursorIndexOfLast1hChargingBmsCharging))) {
                    final String _tmpStatus_1;
                    if (statement.isNull(cursorIndexOfLast1hChargingStatus)) {
                        _tmpStatus_1 = null;
                    } else {
                        _tmpStatus_1 = statement.getText(cursorIndexOfLast1hChargingStatus);
                    }
                    final Long _tmpCreatedAt;
                    if (statement.isNull(cursorIndexOfLast1hChargingCreatedAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = statement.getLong(cursorIndexOfLast1hChargingCreatedAt);
                    }
                    final Boolean _tmpBmsCharging;
                    final Integer _tmp_18;
                    if (statement.isNull(cursorIndexOfLast1hChargingBmsCharging)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = (int) (statement.getLong(cursorIndexOfLast1hChargingBmsCharging));
                    }
                    if (_tmp_18 == null) {
                        _tmpBmsCharging = null;
                    }
                    else {
                        _tmpBmsCharging = _tmp_18 != 0;
                    }
                    _tmpBmsChargingData = new BmsChargingData(_tmpStatus_1, _tmpCreatedAt, _tmpBmsCharging);
                }
                else {
                    _tmpBmsChargingData = null;
                }
                final BmsDischargingData _tmpBmsDischargingData;
                // Discharging mirrors charging with the last_discharging_* columns. The
                // last_discharging_value Boolean becomes the third argument of BmsDischargingData.
                if (!(statement.isNull(cursorIndexOfLast1hDischargingStatus) && statement.isNull(cursorIndexOfLast1hDischargingCreatedAt) && statement.isNull(cursorIndexOfLast1hDischargingBmsDischarging))) {
                    final String _tmpStatus_2;
                    if (statement.isNull(cursorIndexOfLast1hDischargingStatus)) {
                        _tmpStatus_2 = null;
                    } else {
                        _tmpStatus_2 = statement.getText(cursorIndexOfLast1hDischargingStatus);
                    }
                    final Long _tmpCreatedAt_1;
                    if (statement.isNull(cursorIndexOfLast1hDischargingCreatedAt)) {
                        _tmpCreatedAt_1 = null;
                    } else {
                        _tmpCreatedAt_1 = statement.getLong(cursorIndexOfLast1hDischargingCreatedAt);
                    }
                    final Boolean _tmpBmsCharging_1;
                    final Integer _tmp_19;
                    if (statement.isNull(cursorIndexOfLast1hDischargingBmsDischarging)) {
                        _tmp_19 = null;
                    } else {
                        _tmp_19 = (int) (statement.getLong(cursorIndexOfLast1hDischargingBmsDischarging));
                    }
                    if (_tmp_19 == null) {
                        _tmpBmsCharging_1 = null;
                    }
                    else {
                        _tmpBmsCharging_1 = _tmp_19 != 0;
                    }
                    _tmpBmsDischargingData = new BmsDischargingData(_tmpStatus_2, _tmpCreatedAt_1, _tmpBmsCharging_1);
                }
                else {
                    _tmpBmsDischargingData = null;
                }
                // Argument order must match the VehicleDataModel constructor exactly. Many
                // neighbouring arguments share a type (Boolean, Integer, Long), so a swap would
                // still compile and quietly put values in the wrong fields. _tmpMake is the nested
                // manufacturer/type/model object, while _tmpVehicleMake is the plain vehicle_make
                // text; both are passed.
                _result = new VehicleDataModel(_tmpVehicleId, _tmpVehicleNumber, _tmpState, _tmpIsExpired, _tmpHasSubscription, _tmpHasGPS, _tmpPermissionCode, _tmpEtype, _tmpMovementStatus, _tmpIcon, _tmpTollDetails, _tmpDfCount, _tmpMake, _tmpVehicleMake, _tmpLocation, _tmpCompany, _tmpUsesImmobilization, _tmpIsMobilized, _tmpMobilizationRequestStatus, _tmpVehicleExpiryTS, _tmpAssignedDrivers, _tmpTodayReport, _tmpRenewalStatus, _tmpSupportsVT, _tmpIsExpiring, _tmpStats, _tmpSensorDataList, _tmpVehicleUpdatedAt, _tmpIsEv, _tmpUsesBmsImmobilization, _tmpBmsMobilizationCharging, _tmpBmsMobilizationDischarging, _tmpBmsChargingData, _tmpBmsDischargingData);
                // dataExpiryTime is not a constructor argument and belongs to no group check. It
                // is read without a NULL check, so a NULL stored value sets 0.
                _result.setDataExpiryTime(statement.getLong(cursorIndexOfDataExpiryTime));
            } else {
                // When no row matches, no column is read and the method returns null.
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally releases the prepared statement even when a read or converter
            // throws midway.
            statement.close();
        }
    }
}
