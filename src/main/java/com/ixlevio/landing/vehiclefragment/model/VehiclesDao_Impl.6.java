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

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the vehicle_data table into VehicleDataModel objects. Flat columns are regrouped
 * into nested objects: movement status, icon, FASTag, make, location, company, reports and BMS
 * data. Each nested object is left null only when every one of its columns is NULL.
 */
public final class VehiclesDao_Impl implements VehiclesDao {

    /**
     * A single instance serves every row. It turns the assigned_drivers text column into a
     * List<Long>.
     */
    private final LongTypeConverter __longTypeConverter = new LongTypeConverter();

    /**
     * A single instance serves every row. It turns the sensor_data_list text column into a
     * List<SensorData>.
     */
    private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

    // Runs the paged movement-status query on the given connection and maps every row.
    private List<VehicleDataModel> queryFilteredVehiclesByMovementStatus(final int movementStatus, final int limit, final int offset, final SQLiteConnection _connection) {
        // The three placeholders are bound by position: movement_status first, then LIMIT, then
        // OFFSET. Rows whose movement_status is NULL never match the equality. With limit 20 and
        // offset 40, the query skips the first 40 matching rows and returns at most the next 20.
        // SQLite treats a negative limit as no upper bound.
        final String _sql = "SELECT * FROM vehicle_data WHERE movement_status = ? AND is_expired == 0 AND has_gps == 1 LIMIT ? OFFSET ?";

        // This statement is closed in the finally block below. The connection belongs to the
        // caller and is left open.
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Bind indices are 1-based and must follow the placeholder order in the SQL.
            // Exchanging two of them would, for example, filter on the page size instead of the
            // status.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, movementStatus);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, limit);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, offset);
            // Column positions are looked up once, before the row loop, so each row reads by index
            // instead of by name. Every lookup throws if the result has no column of that name, so
            // renaming a table column without updating these names fails here, before any row is
            // read.
            final int _columnIndexOfVehicleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_id");
            final int _columnIndexOfVehicleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_number");
            final int _columnIndexOfVehicleState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_state");
            final int _columnIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expired");
            final int _columnIndexOfHasSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_subscription");
            final int _columnIndexOfHasGps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_gps");
            final int _columnIndexOfVehiclePermissionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_permission_code");
            final int _columnIndexOfEvvelinType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evvelin_type");
            final int _columnIndexOfDtcFaultCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dtc_fault_count");
            final int _columnIndexOfVehicleMake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_make");
            final int _columnIndexOfUsesImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uses_immobilization");
            final int _columnIndexOfIsMobilized = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_mobilized");
            final int _columnIndexOfMobilizationRequestStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobilization_request_status");
            final int _columnIndexOfVehicleExpiryTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_expiry_ts");
            final int _columnIndexOfAssignedDrivers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_drivers");
            final int _columnIndexOfRenewalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "renewal_status");
            final int _columnIndexOfSupportsVt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supports_vt");
            final int _columnIndexOfIsExpiring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expiring");
            final int _columnIndexOfSensorDataList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensor_data_list");
            final int _columnIndexOfVehicleUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_updated_at");
            final int _columnIndexOfIsEv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_ev");
            final int _columnIndexOfUsesBmsImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usesBmsImmobilization");
            final int _columnIndexOfBmsMobilizationCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmsMobilizationCharging");
            final int _columnIndexOfBmsMobilizationDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmsMobilizationDischarging");
            final int _columnIndexOfDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataExpiryTime");
            final int _columnIndexOfMovementStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movement_status");
            final int _columnIndexOfMovementStatusSince = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movement_status_since");
            final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_updated");
            final int _columnIndexOfVehicleIconKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_icon_kind");
            final int _columnIndexOfVehicleIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_icon_id");
            final int _columnIndexOfVehicleIsCustom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_is_custom");
            final int _columnIndexOfVehicleServiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_service_url");
            final int _columnIndexOfVehicleDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_dataExpiryTime");
            final int _columnIndexOfVehicleRunningUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_running_url");
            final int _columnIndexOfVehicleStoppedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_stopped_url");
            final int _columnIndexOfVehicleDeviceOfflineUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_device_offline_url");
            final int _columnIndexOfVehicleIdlingUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_idling_url");
            final int _columnIndexOfVehicleLowGpsUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_low_gps_url");
            final int _columnIndexOfFastagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_id");
            final int _columnIndexOfFastagTollName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_name");
            final int _columnIndexOfFastagTollReaderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_reader_time");
            final int _columnIndexOfFastagTollAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_amount");
            final int _columnIndexOfManufacturerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacturer_name");
            final int _columnIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_type");
            final int _columnIndexOfModelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model_name");
            final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            final int _columnIndexOfLocationReceivedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location_received_ts");
            final int _columnIndexOfOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientation");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
            final int _columnIndexOfPolygonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polygon_id");
            final int _columnIndexOfLocSpeedValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc_speed_value");
            final int _columnIndexOfLocSpeedUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc_speed_unit");
            final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_name");
            final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_id");
            final int _columnIndexOfRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "running_time");
            final int _columnIndexOfStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stoppage_time");
            final int _columnIndexOfIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idling_time");
            final int _columnIndexOfDistValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dist_value");
            final int _columnIndexOfDistUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dist_unit");
            final int _columnIndexOfLast1hRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_running_time");
            final int _columnIndexOfLast1hStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_stoppage_time");
            final int _columnIndexOfLast1hIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_idling_time");
            final int _columnIndexOfLast1hDistValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_dist_value");
            final int _columnIndexOfLast1hDistUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_dist_unit");
            final int _columnIndexOfLastChargingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_status");
            final int _columnIndexOfLastChargingCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_created_at");
            final int _columnIndexOfLastChargingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_value");
            final int _columnIndexOfLastDischargingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_status");
            final int _columnIndexOfLastDischargingCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_created_at");
            final int _columnIndexOfLastDischargingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_value");
            // A query with no matching rows returns this empty list, never null.
            final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>();
            // step() advances one row and returns false after the last one, which ends the loop.
            while (_stmt.step()) {
                final VehicleDataModel _item;
                final Long _tmpVehicleId;
                // Each nullable column is checked with isNull before it is read, so a stored NULL
                // stays null instead of reading as 0.
                if (_stmt.isNull(_columnIndexOfVehicleId)) {
                    _tmpVehicleId = null;
                } else {
                    _tmpVehicleId = _stmt.getLong(_columnIndexOfVehicleId);
                }
                final String _tmpVehicleNumber;
                if (_stmt.isNull(_columnIndexOfVehicleNumber)) {
                    _tmpVehicleNumber = null;
                } else {
                    _tmpVehicleNumber = _stmt.getText(_columnIndexOfVehicleNumber);
                }
                final Integer _tmpVehicleState;
                if (_stmt.isNull(_columnIndexOfVehicleState)) {
                    _tmpVehicleState = null;
                } else {
                    // The 64-bit column value is narrowed to int. A stored 4294967297 would come
                    // out as 1.
                    _tmpVehicleState = (int) (_stmt.getLong(_columnIndexOfVehicleState));
                }
                // Booleans are stored as integers. NULL maps to null, 0 to false, and any other
                // value to true, so a stored 2 reads as true.
                final Integer _tmp;
                // The WHERE clause matches only rows whose is_expired equals 0, so this column is
                // never NULL here and _tmpIsExpired is false for every returned row.
                if (_stmt.isNull(_columnIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    _tmp = (int) (_stmt.getLong(_columnIndexOfIsExpired));
                }
                final Boolean _tmpIsExpired;
                if (_tmp == null) {
                    _tmpIsExpired = null;
                } else {
                    _tmpIsExpired = _tmp != 0;
                }
                final Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfHasSubscription)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfHasSubscription));
                }
                final Boolean _tmpHasSubscription;
                if (_tmp_1 == null) {
                    _tmpHasSubscription = null;
                } else {
                    _tmpHasSubscription = _tmp_1 != 0;
                }
                final Integer _tmp_2;
                // Rows reach this loop only if has_gps equals 1, so this column is never NULL here
                // and _tmpHasGps is true for every returned row.
                if (_stmt.isNull(_columnIndexOfHasGps)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasGps));
                }
                final Boolean _tmpHasGps;
                if (_tmp_2 == null) {
                    _tmpHasGps = null;
                } else {
                    _tmpHasGps = _tmp_2 != 0;
                }
                final Long _tmpVehiclePermissionCode;
                if (_stmt.isNull(_columnIndexOfVehiclePermissionCode)) {
                    _tmpVehiclePermissionCode = null;
                } else {
                    _tmpVehiclePermissionCode = _stmt.getLong(_columnIndexOfVehiclePermissionCode);
                }
                final String _tmpEvvelinType;
                if (_stmt.isNull(_columnIndexOfEvvelinType)) {
                    _tmpEvvelinType = null;
                } else {
                    _tmpEvvelinType = _stmt.getText(_columnIndexOfEvvelinType);
                }
                final Integer _tmpDtcFaultCount;
                if (_stmt.isNull(_columnIndexOfDtcFaultCount)) {
                    _tmpDtcFaultCount = null;
                } else {
                    _tmpDtcFaultCount = (int) (_stmt.getLong(_columnIndexOfDtcFaultCount));
                }
                final String _tmpVehicleMake;
                if (_stmt.isNull(_columnIndexOfVehicleMake)) {
                    _tmpVehicleMake = null;
                } else {
                    _tmpVehicleMake = _stmt.getText(_columnIndexOfVehicleMake);
                }
                final Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfUsesImmobilization)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUsesImmobilization));
                }
                final Boolean _tmpUsesImmobilization;
                if (_tmp_3 == null) {
                    _tmpUsesImmobilization = null;
                } else {
                    _tmpUsesImmobilization = _tmp_3 != 0;
                }
                final Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfIsMobilized)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsMobilized));
                }
                final Boolean _tmpIsMobilized;
                if (_tmp_4 == null) {
                    _tmpIsMobilized = null;
                } else {
                    _tmpIsMobilized = _tmp_4 != 0;
                }
                final Integer _tmpMobilizationRequestStatus;
                if (_stmt.isNull(_columnIndexOfMobilizationRequestStatus)) {
                    _tmpMobilizationRequestStatus = null;
                } else {
                    _tmpMobilizationRequestStatus = (int) (_stmt.getLong(_columnIndexOfMobilizationRequestStatus));
                }
                final Long _tmpVehicleExpiryTs;
                if (_stmt.isNull(_columnIndexOfVehicleExpiryTs)) {
                    _tmpVehicleExpiryTs = null;
                } else {
                    _tmpVehicleExpiryTs = _stmt.getLong(_columnIndexOfVehicleExpiryTs);
                }
                final String _hiddenTmp_assignedDrivers;
                if (_stmt.isNull(_columnIndexOfAssignedDrivers)) {
                    _hiddenTmp_assignedDrivers = null;
                } else {
                    _hiddenTmp_assignedDrivers = _stmt.getText(_columnIndexOfAssignedDrivers);
                }
                final List<Long> _tmpAssignedDrivers;
                // The converter receives the raw text, including null when the column is NULL. Its
                // result goes to the model unchanged.
                _tmpAssignedDrivers = __longTypeConverter.jsonLongToList(_hiddenTmp_assignedDrivers);
                final Integer _tmpRenewalStatus;
                if (_stmt.isNull(_columnIndexOfRenewalStatus)) {
                    _tmpRenewalStatus = null;
                } else {
                    _tmpRenewalStatus = (int) (_stmt.getLong(_columnIndexOfRenewalStatus));
                }
                final Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfSupportsVt)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) (_stmt.getLong(_columnIndexOfSupportsVt));
                }
                final Boolean _tmpSupportsVt;
                if (_tmp_6 == null) {
                    _tmpSupportsVt = null;
                } else {
                    _tmpSupportsVt = _tmp_6 != 0;
                }
                final Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsExpiring)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsExpiring));
                }
                final Boolean _tmpIsExpiring;
                if (_tmp_7 == null) {
                    _tmpIsExpiring = null;
                } else {
                    _tmpIsExpiring = _tmp_7 != 0;
                }
                final String _hiddenTmp_sensorDataList;
                if (_stmt.isNull(_columnIndexOfSensorDataList)) {
                    _hiddenTmp_sensorDataList = null;
                } else {
                    _hiddenTmp_sensorDataList = _stmt.getText(_columnIndexOfSensorDataList);
                }
                final List<SensorData> _tmpSensorDataList;
                // The converter receives null when sensor_data_list is NULL. Its result goes to
                // the model unchanged.
                _tmpSensorDataList = __sensorDataListTypeConverter.fromString(_hiddenTmp_sensorDataList);
                final Long _tmpVehicleUpdatedAt;
                if (_stmt.isNull(_columnIndexOfVehicleUpdatedAt)) {
                    _tmpVehicleUpdatedAt = null;
                } else {
                    _tmpVehicleUpdatedAt = _stmt.getLong(_columnIndexOfVehicleUpdatedAt);
                }
                final Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfIsEv)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsEv));
                }
                final Boolean _tmpIsEv;
                if (_tmp_8 == null) {
                    _tmpIsEv = null;
                } else {
                    _tmpIsEv = _tmp_8 != 0;
                }
                final Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfUsesBmsImmobilization)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) (_stmt.getLong(_columnIndexOfUsesBmsImmobilization));
                }
                final Boolean _tmpUsesBmsImmobilization;
                if (_tmp_9 == null) {
                    _tmpUsesBmsImmobilization = null;
                } else {
                    _tmpUsesBmsImmobilization = _tmp_9 != 0;
                }
                final Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfBmsMobilizationCharging)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) (_stmt.getLong(_columnIndexOfBmsMobilizationCharging));
                }
                final Boolean _tmpBmsMobilizationCharging;
                if (_tmp_10 == null) {
                    _tmpBmsMobilizationCharging = null;
                } else {
                    _tmpBmsMobilizationCharging = _tmp_10 != 0;
                }
                final Integer _tmp_11;
                if (_stmt.isNull(_columnIndexOfBmsMobilizationDischarging)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = (int) (_stmt.getLong(_columnIndexOfBmsMobilizationDischarging));
                }
                final Boolean _tmpBmsMobilizationDischarging;
                if (_tmp_11 == null) {
                    _tmpBmsMobilizationDischarging = null;
                } else {
                    _tmpBmsMobilizationDischarging = _tmp_11 != 0;
                }
                final VehicleMovementStatus _tmpMovementStatus;
                // Because the WHERE clause requires movement_status to equal the bound value, that
                // column is never NULL in these rows. This test is therefore always false, and
                // every row gets a VehicleMovementStatus.
                if ((_stmt.isNull(_columnIndexOfMovementStatus) && _stmt.isNull(_columnIndexOfMovementStatusSince)) && _stmt.isNull(_columnIndexOfLastUpdated)) {
                    _tmpMovementStatus = null;
                } else {
                    final Integer _tmpStatus;
                    if (_stmt.isNull(_columnIndexOfMovementStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfMovementStatus));
                    }
                    final Long _tmpSince;
                    if (_stmt.isNull(_columnIndexOfMovementStatusSince)) {
                        _tmpSince = null;
                    } else {
                        _tmpSince = _stmt.getLong(_columnIndexOfMovementStatusSince);
                    }
                    final Long _tmpLastUpdated;
                    if (_stmt.isNull(_columnIndexOfLastUpdated)) {
                        _tmpLastUpdated = null;
                    } else {
                        _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated);
                    }
                    // Each of the three values is passed through as read, so any one of them may
                    // be null inside a non-null status.
                    _tmpMovementStatus = new VehicleMovementStatus(_tmpStatus, _tmpSince, _tmpLastUpdated);
                }
                final VehicleIconDetail _tmpVehicleIcon;
                // The icon is null only when all ten icon columns are NULL. A single non-NULL
                // column, even the expiry time alone, yields an icon with every other field null.
                if (((((_stmt.isNull(_columnIndexOfVehicleIconKind) && _stmt.isNull(_columnIndexOfVehicleIconId)) && _stmt.isNull(_columnIndexOfVehicleIsCustom)) && _stmt.isNull(_columnIndexOfVehicleServiceUrl)) && (_stmt.isNull(_columnIndexOfVehicleDataExpiryTime) && _stmt.isNull(_columnIndexOfVehicleRunningUrl) && _stmt.isNull(_columnIndexOfVehicleStoppedUrl) && _stmt.isNull(_columnIndexOfVehicleDeviceOfflineUrl) && _stmt.isNull(_columnIndexOfVehicleIdlingUrl) && _stmt.isNull(_columnIndexOfVehicleLowGpsUrl)))) {
                    _tmpVehicleIcon = null;
                } else {
                    final String _tmpIconType;
                    if (_stmt.isNull(_columnIndexOfVehicleIconKind)) {
                        _tmpIconType = null;
                    } else {
                        _tmpIconType = _stmt.getText(_columnIndexOfVehicleIconKind);
                    }
                    final Integer _tmpIconId;
                    if (_stmt.isNull(_columnIndexOfVehicleIconId)) {
                        _tmpIconId = null;
                    } else {
                        _tmpIconId = (int) (_stmt.getLong(_columnIndexOfVehicleIconId));
                    }
                    final boolean _tmpIsCustom;
                    final int _tmp_12;
                    // vehicle_is_custom is read without a NULL check. A NULL reads as 0, so
                    // isCustom becomes false rather than null.
                    _tmp_12 = (int) (_stmt.getLong(_columnIndexOfVehicleIsCustom));
                    _tmpIsCustom = _tmp_12 != 0;
                    final String _tmpServiceUrl;
                    if (_stmt.isNull(_columnIndexOfVehicleServiceUrl)) {
                        _tmpServiceUrl = null;
                    } else {
                        _tmpServiceUrl = _stmt.getText(_columnIndexOfVehicleServiceUrl);
                    }
                    final MovementStatusIcon _tmpMovementStatusIcon;
                    // The movement-status icon has its own all-NULL test over the five URL
                    // columns. An icon can therefore exist with a null MovementStatusIcon, for
                    // example when only the icon kind is stored.
                    if ((((_stmt.isNull(_columnIndexOfVehicleRunningUrl) && _stmt.isNull(_columnIndexOfVehicleStoppedUrl)) && _stmt.isNull(_columnIndexOfVehicleDeviceOfflineUrl)) && _stmt.isNull(_columnIndexOfVehicleIdlingUrl)) && _stmt.isNull(_columnIndexOfVehicleLowGpsUrl)) {
                        _tmpMovementStatusIcon = null;
                    } else {
                        _tmpMovementStatusIcon = new MovementStatusIcon();
                        final String _tmpVehicleRunningUrl;
                        if (_stmt.isNull(_columnIndexOfVehicleRunningUrl)) {
                            _tmpVehicleRunningUrl = null;
                        } else {
                            _tmpVehicleRunningUrl = _stmt.getText(_columnIndexOfVehicleRunningUrl);
                        }
                        _tmpMovementStatusIcon.setRunning(_tmpVehicleRunningUrl);
                        final String _tmpVehicleStoppedUrl;
                        if (_stmt.isNull(_columnIndexOfVehicleStoppedUrl)) {
                            _tmpVehicleStoppedUrl = null;
                        } else {
                            _tmpVehicleStoppedUrl = _stmt.getText(_columnIndexOfVehicleStoppedUrl);
                        }
                        _tmpMovementStatusIcon.setStopped(_tmpVehicleStoppedUrl);
                        final String _tmpVehicleDeviceOfflineUrl;
                        if (_stmt.isNull(_columnIndexOfVehicleDeviceOfflineUrl)) {
                            _tmpVehicleDeviceOfflineUrl = null;
                        } else {
                            _tmpVehicleDeviceOfflineUrl = _stmt.getText(_columnIndexOfVehicleDeviceOfflineUrl);
                        }
                        _tmpMovementStatusIcon.setDeviceOffline(_tmpVehicleDeviceOfflineUrl);
                        final String _tmpVehicleIdlingUrl;
                        if (_stmt.isNull(_columnIndexOfVehicleIdlingUrl)) {
                            _tmpVehicleIdlingUrl = null;
                        } else {
                            _tmpVehicleIdlingUrl = _stmt.getText(_columnIndexOfVehicleIdlingUrl);
                        }
                        _tmpMovementStatusIcon.setIdle(_tmpVehicleIdlingUrl);
                        final String _tmpVehicleLowGpsUrl;
                        if (_stmt.isNull(_columnIndexOfVehicleLowGpsUrl)) {
                            _tmpVehicleLowGpsUrl = null;
                        } else {
                            _tmpVehicleLowGpsUrl = _stmt.getText(_columnIndexOfVehicleLowGpsUrl);
                        }
                        _tmpMovementStatusIcon.setLowGps(_tmpVehicleLowGpsUrl);
                    }
                    _tmpVehicleIcon = new VehicleIconDetail(_tmpIconType, _tmpIconId, _tmpIsCustom, _tmpServiceUrl, _tmpMovementStatusIcon);
                    // The expiry time is set after construction rather than passed to the
                    // constructor. It has no NULL check, so a NULL vehicle_dataExpiryTime reads as
                    // 0.
                    _tmpVehicleIcon.setDataExpiryTime(_stmt.getLong(_columnIndexOfVehicleDataExpiryTime));
                }
                final FastagTransactionDetail _tmpLatestFastagTransaction;
                // The FASTag detail is null only when all four FASTag columns are NULL.
                if (((_stmt.isNull(_columnIndexOfFastagId) && _stmt.isNull(_columnIndexOfFastagTollName)) && _stmt.isNull(_columnIndexOfFastagTollReaderTime)) && _stmt.isNull(_columnIndexOfFastagTollAmount)) {
                    _tmpLatestFastagTransaction = null;
                } else {
                    final Integer _tmpFastagId;
                    if (_stmt.isNull(_columnIndexOfFastagId)) {
                        _tmpFastagId = null;
                    } else {
                        // The id is narrowed to int, like the other integer fields above.
                        _tmpFastagId = (int) (_stmt.getLong(_columnIndexOfFastagId));
                    }
                    final FastagTransaction _tmpTransaction_1;
                    // The transaction has its own test over the three toll columns. A row with
                    // only fastag_id set therefore yields a detail whose transaction is null.
                    if ((_stmt.isNull(_columnIndexOfFastagTollName) && _stmt.isNull(_columnIndexOfFastagTollReaderTime)) && _stmt.isNull(_columnIndexOfFastagTollAmount)) {
                        _tmpTransaction_1 = null;
                    } else {
                        final String _tmpTollName;
                        if (_stmt.isNull(_columnIndexOfFastagTollName)) {
                            _tmpTollName = null;
                        } else {
                            _tmpTollName = _stmt.getText(_columnIndexOfFastagTollName);
                        }
                        final Long _tmpTollReaderTime;
                        if (_stmt.isNull(_columnIndexOfFastagTollReaderTime)) {
                            _tmpTollReaderTime = null;
                        } else {
                            _tmpTollReaderTime = _stmt.getLong(_columnIndexOfFastagTollReaderTime);
                        }
                        final Double _tmpTollAmount;
                        if (_stmt.isNull(_columnIndexOfFastagTollAmount)) {
                            _tmpTollAmount = null;
                        } else {
                            _tmpTollAmount = _stmt.getDouble(_columnIndexOfFastagTollAmount);
                        }
                        _tmpTransaction_1 = new FastagTransaction(_tmpTollName, _tmpTollReaderTime, _tmpTollAmount);
                    }
                    _tmpLatestFastagTransaction = new FastagTransactionDetail(_tmpFastagId, _tmpTransaction_1);
                }
                final VehicleMake _tmpMake;
                // The make object is built when any of its three columns is non-NULL. It is
                // separate from the plain vehicle_make text read earlier, and both go to the
                // model.
                if ((_stmt.isNull(_columnIndexOfManufacturerName) && _stmt.isNull(_columnIndexOfVehicleType)) && _stmt.isNull(_columnIndexOfModelName)) {
                    _tmpMake = null;
                } else {
                    _tmpMake = new VehicleMake();
                    final String _tmpManufacturerName;
                    if (_stmt.isNull(_columnIndexOfManufacturerName)) {
                        _tmpManufacturerName = null;
                    } else {
                        _tmpManufacturerName = _stmt.getText(_columnIndexOfManufacturerName);
                    }
                    _tmpMake.setManufactureName(_tmpManufacturerName);
                    final String _tmpVehicleType;
                    if (_stmt.isNull(_columnIndexOfVehicleType)) {
                        _tmpVehicleType = null;
                    } else {
                        _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType);
                    }
                    _tmpMake.setVehicleType(_tmpVehicleType);
                    final String _tmpModelName;
                    if (_stmt.isNull(_columnIndexOfModelName)) {
                        _tmpModelName = null;
                    } else {
                        _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                    }
                    _tmpMake.setModelName(_tmpModelName);
                }
                final Location _tmpLocation;
                // The location is null only when all ten of its columns are NULL, counting the
                // nested address and speed columns. Any one of them being non-NULL creates a
                // Location, even if latitude and longitude are both NULL.
                if ((((_stmt.isNull(_columnIndexOfLatitude) && _stmt.isNull(_columnIndexOfLongitude)) && _stmt.isNull(_columnIndexOfLocationReceivedTs)) && _stmt.isNull(_columnIndexOfOrientation)) && _stmt.isNull(_columnIndexOfAddress) && _stmt.isNull(_columnIndexOfState) && _stmt.isNull(_columnIndexOfSource) && _stmt.isNull(_columnIndexOfPolygonId) && _stmt.isNull(_columnIndexOfLocSpeedValue) && _stmt.isNull(_columnIndexOfLocSpeedUnit)) {
                    _tmpLocation = null;
                } else {
                    final VehicleAddress _tmpLocationAddress;
                    // The address and the speed below are nulled independently of each other. A
                    // Location may therefore carry a null address, a null speed, or both.
                    if (((_stmt.isNull(_columnIndexOfAddress) && _stmt.isNull(_columnIndexOfState)) && _stmt.isNull(_columnIndexOfSource)) && _stmt.isNull(_columnIndexOfPolygonId)) {
                        _tmpLocationAddress = null;
                    } else {
                        final String _tmpAddress;
                        if (_stmt.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
                        }
                        final String _tmpState;
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _stmt.getText(_columnIndexOfState);
                        }
                        final String _tmpSource;
                        if (_stmt.isNull(_columnIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _stmt.getText(_columnIndexOfSource);
                        }
                        final Long _tmpPolygonId;
                        if (_stmt.isNull(_columnIndexOfPolygonId)) {
                            _tmpPolygonId = null;
                        } else {
                            _tmpPolygonId = _stmt.getLong(_columnIndexOfPolygonId);
                        }
                        _tmpLocationAddress = new VehicleAddress(_tmpAddress, _tmpState, _tmpSource, _tmpPolygonId);
                    }
                    final UnitModel _tmpLocationSpeed;
                    // The speed follows the same rule as the distance: it is null only when both
                    // its value and its unit are NULL.
                    if (_stmt.isNull(_columnIndexOfLocSpeedValue) && _stmt.isNull(_columnIndexOfLocSpeedUnit)) {
                        _tmpLocationSpeed = null;
                    } else {
                        final Double _tmpValue;
                        if (_stmt.isNull(_columnIndexOfLocSpeedValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _stmt.getDouble(_columnIndexOfLocSpeedValue);
                        }
                        final String _tmpUnit;
                        if (_stmt.isNull(_columnIndexOfLocSpeedUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _stmt.getText(_columnIndexOfLocSpeedUnit);
                        }
                        _tmpLocationSpeed = new UnitModel(_tmpValue, _tmpUnit);
                    }
                    _tmpLocation = new Location();
                    // Latitude and longitude are read as text, not as numbers, and are handed to
                    // Location as strings.
                    final String _tmpLocLatitude;
                    if (_stmt.isNull(_columnIndexOfLatitude)) {
                        _tmpLocLatitude = null;
                    } else {
                        _tmpLocLatitude = _stmt.getText(_columnIndexOfLatitude);
                    }
                    _tmpLocation.setLatitude(_tmpLocLatitude);
                    final String _tmpLocLongitude;
                    if (_stmt.isNull(_columnIndexOfLongitude)) {
                        _tmpLocLongitude = null;
                    } else {
                        _tmpLocLongitude = _stmt.getText(_columnIndexOfLongitude);
                    }
                    _tmpLocation.setLongitude(_tmpLocLongitude);
                    final Long _tmpLocReceivedTs;
                    if (_stmt.isNull(_columnIndexOfLocationReceivedTs)) {
                        _tmpLocReceivedTs = null;
                    } else {
                        _tmpLocReceivedTs = _stmt.getLong(_columnIndexOfLocationReceivedTs);
                    }
                    _tmpLocation.setReceivedTs(_tmpLocReceivedTs);
                    final float _tmpOrient;
                    // orientation is read without a NULL check, so a NULL reads as 0.0. The double
                    // is then narrowed to float.
                    _tmpOrient = (float) (_stmt.getDouble(_columnIndexOfOrientation));
                    _tmpLocation.setOrientation(_tmpOrient);
                    // The address is assigned to the field directly, while the other location
                    // parts go through setters.
                    _tmpLocation.address = _tmpLocationAddress;
                    _tmpLocation.setSpeed(_tmpLocationSpeed);
                }
                final Company _tmpCompany;
                // The company is null only when both its name and its id are NULL. Otherwise it is
                // built with whichever of the two is present.
                if ((_stmt.isNull(_columnIndexOfCompanyName) && _stmt.isNull(_columnIndexOfCompanyId))) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = new Company();
                    final String _tmpCompanyName;
                    if (_stmt.isNull(_columnIndexOfCompanyName)) {
                        _tmpCompanyName = null;
                    } else {
                        _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
                    }
                    _tmpCompany.setName(_tmpCompanyName);
                    final Integer _tmpCompanyId;
                    if (_stmt.isNull(_columnIndexOfCompanyId)) {
                        _tmpCompanyId = null;
                    } else {
                        _tmpCompanyId = (int) (_stmt.getLong(_columnIndexOfCompanyId));
                    }
                    _tmpCompany.setId(_tmpCompanyId);
                }
                final TodayReport _tmpTodaysReport;
                // Today's report also counts the two distance columns. A row with only dist_unit
                // set still gets a report with null times and a distance whose value is null.
                if (((((_stmt.isNull(_columnIndexOfRunningTime) && _stmt.isNull(_columnIndexOfStoppageTime)) && _stmt.isNull(_columnIndexOfIdlingTime)) && _stmt.isNull(_columnIndexOfDistValue)) && _stmt.isNull(_columnIndexOfDistUnit))) {
                    _tmpTodaysReport = null;
                } else {
                    final Long _tmpRunningTime;
                    if (_stmt.isNull(_columnIndexOfRunningTime)) {
                        _tmpRunningTime = null;
                    } else {
                        _tmpRunningTime = _stmt.getLong(_columnIndexOfRunningTime);
                    }
                    final Long _tmpStoppageTime;
                    if (_stmt.isNull(_columnIndexOfStoppageTime)) {
                        _tmpStoppageTime = null;
                    } else {
                        _tmpStoppageTime = _stmt.getLong(_columnIndexOfStoppageTime);
                    }
                    final Long _tmpIdlingTime;
                    if (_stmt.isNull(_columnIndexOfIdlingTime)) {
                        _tmpIdlingTime = null;
                    } else {
                        _tmpIdlingTime = _stmt.getLong(_columnIndexOfIdlingTime);
                    }
                    final UnitModel _tmpDistance;
                    // The distance is null only when both its value and its unit are NULL. A unit
                    // with no value still yields a UnitModel with a null value.
                    if ((_stmt.isNull(_columnIndexOfDistValue) && _stmt.isNull(_columnIndexOfDistUnit))) {
                        _tmpDistance = null;
                    } else {
                        final Double _tmpDistValue;
                        if (_stmt.isNull(_columnIndexOfDistValue)) {
                            _tmpDistValue = null;
                        } else {
                            _tmpDistValue = _stmt.getDouble(_columnIndexOfDistValue);
                        }
                        final String _tmpDistUnit;
                        if (_stmt.isNull(_columnIndexOfDistUnit)) {
                            _tmpDistUnit = null;
                        } else {
                            _tmpDistUnit = _stmt.getText(_columnIndexOfDistUnit);
                        }
                        _tmpDistance = new UnitModel(_tmpDistValue, _tmpDistUnit);
                    }
                    _tmpTodaysReport = new TodayReport(_tmpRunningTime, _tmpStoppageTime, _tmpIdlingTime, _tmpDistance);
                }
                final VehicleStats _tmpVehicleStats;
                // VehicleStats holds only the last-hour report. The inner test repeats this exact
                // condition, so whenever VehicleStats is built, its last-hour report is non-null.
                if (((((_stmt.isNull(_columnIndexOfLast1hRunningTime) && _stmt.isNull(_columnIndexOfLast1hStoppageTime)) && _stmt.isNull(_columnIndexOfLast1hIdlingTime)) && _stmt.isNull(_columnIndexOfLast1hDistValue)) && _stmt.isNull(_columnIndexOfLast1hDistUnit))) {
                    _tmpVehicleStats = null;
                } else {
                    final TodayReport _tmpLast1hTrips;
                    if ((((_stmt.isNull(_columnIndexOfLast1hRunningTime) && _stmt.isNull(_columnIndexOfLast1hStoppageTime)) && _stmt.isNull(_columnIndexOfLast1hIdlingTime)) && _stmt.isNull(_columnIndexOfLast1hDistValue)) && _stmt.isNull(_columnIndexOfLast1hDistUnit)) {
                        _tmpLast1hTrips = null;
                    } else {
                        final Long _tmpLast1hRunningTime;
                        if (_stmt.isNull(_columnIndexOfLast1hRunningTime)) {
                            _tmpLast1hRunningTime = null;
                        } else {
                            _tmpLast1hRunningTime = _stmt.getLong(_columnIndexOfLast1hRunningTime);
                        }
                        final Long _tmpLast1hStoppageTime;
                        if (_stmt.isNull(_columnIndexOfLast1hStoppageTime)) {
                            _tmpLast1hStoppageTime = null;
                        } else {
                            _tmpLast1hStoppageTime = _stmt.getLong(_columnIndexOfLast1hStoppageTime);
                        }
                        final Long _tmpLast1hIdlingTime;
                        if (_stmt.isNull(_columnIndexOfLast1hIdlingTime)) {
                            _tmpLast1hIdlingTime = null;
                        } else {
                            _tmpLast1hIdlingTime = _stmt.getLong(_columnIndexOfLast1hIdlingTime);
                        }
                        final UnitModel _tmpLast1hDistance;
                        if ((_stmt.isNull(_columnIndexOfLast1hDistValue) && _stmt.isNull(_columnIndexOfLast1hDistUnit))) {
                            _tmpLast1hDistance = null;
                        } else {
                            final Double _tmpLast1hDistValue;
                            if (_stmt.isNull(_columnIndexOfLast1hDistValue)) {
                                _tmpLast1hDistValue = null;
                            } else {
                                _tmpLast1hDistValue = _stmt.getDouble(_columnIndexOfLast1hDistValue);
                            }
                            final String _tmpLast1hDistUnit;
                            if (_stmt.isNull(_columnIndexOfLast1hDistUnit)) {
                                _tmpLast1hDistUnit = null;
                            } else {
                                _tmpLast1hDistUnit = _stmt.getText(_columnIndexOfLast1hDistUnit);
                            }
                            _tmpLast1hDistance = new UnitModel(_tmpLast1hDistValue, _tmpLast1hDistUnit);
                        }
                        _tmpLast1hTrips = new TodayReport(_tmpLast1hRunningTime, _tmpLast1hStoppageTime, _tmpLast1hIdlingTime, _tmpLast1hDistance);
                    }
                    _tmpVehicleStats = new VehicleStats(_tmpLast1hTrips);
                }
                final BmsChargingData _tmpLastBmsCharging;
                // Charging data is null only when its status, created-at time and value are all
                // NULL. The value is stored as an integer boolean: 0 is false, any other value is
                // true.
                if ((_stmt.isNull(_columnIndexOfLastChargingStatus) && _stmt.isNull(_columnIndexOfLastChargingCreatedAt)) && _stmt.isNull(_columnIndexOfLastChargingValue)) {
                    _tmpLastBmsCharging = null;
                } else {
                    final String _tmpChargingStatus;
                    if (_stmt.isNull(_columnIndexOfLastChargingStatus)) {
                        _tmpChargingStatus = null;
                    } else {
                        _tmpChargingStatus = _stmt.getText(_columnIndexOfLastChargingStatus);
                    }
                    final Long _tmpChargingCreatedAt;
                    if (_stmt.isNull(_columnIndexOfLastChargingCreatedAt)) {
                        _tmpChargingCreatedAt = null;
                    } else {
                        _tmpChargingCreatedAt = _stmt.getLong(_columnIndexOfLastChargingCreatedAt);
                    }
                    final Integer _tmp_13;
                    if (_stmt.isNull(_columnIndexOfLastChargingValue)) {
                        _tmp_13 = null;
                    } else {
                        _tmp_13 = (int) (_stmt.getLong(_columnIndexOfLastChargingValue));
                    }
                    final Boolean _tmpChargingValue;
                    if (_tmp_13 == null) {
                        _tmpChargingValue = null;
                    } else {
                        _tmpChargingValue = _tmp_13 != 0;
                    }
                    _tmpLastBmsCharging = new BmsChargingData(_tmpChargingStatus, _tmpChargingCreatedAt, _tmpChargingValue);
                }
                final BmsDischargingData _tmpLastBmsDischarging;
                // Discharging data follows the same rule as charging data. It is null only when
                // all three of its columns are NULL, and its value is stored as an integer
                // boolean.
                if ((_stmt.isNull(_columnIndexOfLastDischargingStatus) && _stmt.isNull(_columnIndexOfLastDischargingCreatedAt)) && _stmt.isNull(_columnIndexOfLastDischargingValue)) {
                    _tmpLastBmsDischarging = null;
                } else {
                    final String _tmpDischargingStatus;
                    if (_stmt.isNull(_columnIndexOfLastDischargingStatus)) {
                        _tmpDischargingStatus = null;
                    } else {
                        _tmpDischargingStatus = _stmt.getText(_columnIndexOfLastDischargingStatus);
                    }
                    final Long _tmpDischargingCreatedAt;
                    if (_stmt.isNull(_columnIndexOfLastDischargingCreatedAt)) {
                        _tmpDischargingCreatedAt = null;
                    } else {
                        _tmpDischargingCreatedAt = _stmt.getLong(_columnIndexOfLastDischargingCreatedAt);
                    }
                    final Integer _tmp_14;
                    if (_stmt.isNull(_columnIndexOfLastDischargingValue)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = (int) (_stmt.getLong(_columnIndexOfLastDischargingValue));
                    }
                    final Boolean _tmpDischargingValue;
                    if (_tmp_14 == null) {
                        _tmpDischargingValue = null;
                    } else {
                        _tmpDischargingValue = _tmp_14 != 0;
                    }
                    _tmpLastBmsDischarging = new BmsDischargingData(_tmpDischargingStatus, _tmpDischargingCreatedAt, _tmpDischargingValue);
                }
                // The constructor takes these values by position, in an order that differs from
                // the column order above. Several neighbouring arguments share a type (Boolean,
                // Integer or Long), so a misplaced one would still compile and quietly swap two
                // fields. Keep this list aligned with the VehicleDataModel constructor.
                _item = new VehicleDataModel(_tmpVehicleId, _tmpVehicleNumber, _tmpVehicleState, _tmpIsExpired, _tmpHasSubscription, _tmpHasGps, _tmpVehiclePermissionCode, _tmpEvvelinType, _tmpMovementStatus, _tmpVehicleIcon, _tmpLatestFastagTransaction, _tmpDtcFaultCount, _tmpMake, _tmpVehicleMake, _tmpLocation, _tmpCompany, _tmpUsesImmobilization, _tmpIsMobilized, _tmpMobilizationRequestStatus, _tmpVehicleExpiryTs, _tmpAssignedDrivers, _tmpTodaysReport, _tmpRenewalStatus, _tmpSupportsVt, _tmpIsExpiring, _tmpVehicleStats, _tmpSensorDataList, _tmpVehicleUpdatedAt, _tmpIsEv, _tmpUsesBmsImmobilization, _tmpBmsMobilizationCharging, _tmpBmsMobilizationDischarging, _tmpLastBmsCharging, _tmpLastBmsDischarging);
                // dataExpiryTime is set after construction and has no NULL check, so a NULL stored
                // value reads as 0.
                _item.setDataExpiryTime(_stmt.getLong(_columnIndexOfDataExpiryTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when a lookup, a converter or a constructor throws, so the prepared
            // statement is always closed. Rows already mapped are lost with the exception.
            _stmt.close();
        }
    }

}
