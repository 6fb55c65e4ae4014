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
 * Maps rows of vehicle_data to VehicleDataModel, rebuilding each nested object from its own group
 * of flattened columns.
 */
public final class VehiclesDao_Impl implements VehiclesDao {
    /**
     * One converter instance serves every row and every call on this DAO.
     */
    private final LongTypeConverter __longTypeConverter = new LongTypeConverter();

    private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

    // Reads one page of vehicles without GPS on the given connection.
    private List<VehicleDataModel> getVehicleDataWithoutGps(int limit, int offset, SQLiteConnection connection) {
        // A row with NULL has_gps is not returned, since NULL = 0 is not true in SQL. OFFSET skips
        // that many matching rows before LIMIT counts, so limit 20 with offset 40 returns the 41st
        // to 60th match. SQLite treats a negative LIMIT as no upper bound.
        final String _sql = "SELECT * FROM vehicle_data WHERE has_gps = 0 LIMIT ? OFFSET ?";
        // The statement is prepared outside the try, so if prepare fails there is nothing to
        // close. The connection itself is never closed here and stays with the caller.
        final SQLiteStatement _statement = connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _statement.bindLong(_argIndex, limit);
            _argIndex = 2;
            _statement.bindLong(_argIndex, offset);
            // Every column index is resolved once, before the first step, and each lookup throws
            // if its column is absent. A table missing any of these columns fails before any row
            // is read, not part-way through the page.
            final int _cursorIndexOfVehicleId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_id");
            final int _cursorIndexOfVehicleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_number");
            final int _cursorIndexOfVehicleState = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_state");
            final int _cursorIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "is_expired");
            final int _cursorIndexOfHasSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "has_subscription");
            final int _cursorIndexOfHasGps = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "has_gps");
            final int _cursorIndexOfPermissionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_permission_code");
            final int _cursorIndexOfEvvelinType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "evvelin_type");
            final int _cursorIndexOfDirectFaultCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "dtc_fault_count");
            final int _cursorIndexOfVehicleMakeName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_make");
            final int _cursorIndexOfUsesImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "uses_immobilization");
            final int _cursorIndexOfMobilized = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "is_mobilized");
            final int _cursorIndexOfMobilizationRequestStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "mobilization_request_status");
            final int _cursorIndexOfVehicleExpiryTs = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_expiry_ts");
            final int _cursorIndexOfJsonLongs = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "assigned_drivers");
            final int _cursorIndexOfRenewalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "renewal_status");
            final int _cursorIndexOfVehicleMakeSupports = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "supports_vt");
            final int _cursorIndexOfIsExpiring = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "is_expiring");
            final int _cursorIndexOfVehicleDataList = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "sensor_data_list");
            final int _cursorIndexOfVehicleUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_updated_at");
            final int _cursorIndexOfIsEv = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "is_ev");
            final int _cursorIndexOfUsesBmsImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "usesBmsImmobilization");
            final int _cursorIndexOfBmsMobilizationCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "bmsMobilizationCharging");
            final int _cursorIndexOfBmsMobilizationDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "bmsMobilizationDischarging");
            // This expiry belongs to VehicleDataModel itself. The similarly named
            // vehicle_dataExpiryTime below belongs to the icon detail.
            final int _cursorIndexOfExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "dataExpiryTime");
            final int _cursorIndexOfMovementStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "movement_status");
            final int _cursorIndexOfMovementStatusSince = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "movement_status_since");
            final int _cursorIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_updated");
            final int _cursorIndexOfIconKind = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_icon_kind");
            final int _cursorIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_icon_id");
            final int _cursorIndexOfIsImageCustom = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_is_custom");
            final int _cursorIndexOfServiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_service_url");
            // This expiry belongs to the icon detail and only affects whether that detail is
            // built. It does not touch the vehicle's own expiry.
            final int _cursorIndexOfExpiryTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_dataExpiryTime");
            final int _cursorIndexOfRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_running_url");
            final int _cursorIndexOfStopped = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_stopped_url");
            final int _cursorIndexOfDeviceOffline = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_device_offline_url");
            final int _cursorIndexOfIdle = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_idling_url");
            final int _cursorIndexOfLowGps = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_low_gps_url");
            final int _cursorIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "fastag_id");
            final int _cursorIndexOfTollName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "fastag_toll_name");
            final int _cursorIndexOfTollReaderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "fastag_toll_reader_time");
            final int _cursorIndexOfTollAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "fastag_toll_amount");
            final int _cursorIndexOfManufactureName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "manufacturer_name");
            final int _cursorIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_type");
            final int _cursorIndexOfModelName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "model_name");
            final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "latitude");
            final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "longitude");
            final int _cursorIndexOfReceivedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "location_received_ts");
            final int _cursorIndexOfOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "orientation");
            final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "address");
            final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "state");
            final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "source");
            final int _cursorIndexOfLandmark = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "polygon_id");
            final int _cursorIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "loc_speed_value");
            final int _cursorIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "loc_speed_unit");
            final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "company_name");
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "company_id");
            final int _cursorIndexOfRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "running_time");
            final int _cursorIndexOfStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "stoppage_time");
            final int _cursorIndexOfIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "idling_time");
            final int _cursorIndexOfValue_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "dist_value");
            final int _cursorIndexOfUnit_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "dist_unit");
            final int _cursorIndexOfRunningTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_1h_running_time");
            final int _cursorIndexOfStoppageTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_1h_stoppage_time");
            final int _cursorIndexOfIdlingTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_1h_idling_time");
            final int _cursorIndexOfValue_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_1h_dist_value");
            final int _cursorIndexOfUnit_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_1h_dist_unit");
            final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_charging_status");
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_charging_created_at");
            final int _cursorIndexOfValue_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_charging_value");
            final int _cursorIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_discharging_status");
            final int _cursorIndexOfCreatedAt_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_discharging_created_at");
            final int _cursorIndexOfValue_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_discharging_value");
            // Rows are added in the order step returns them, one model per row.
            final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>();
            // step returns false once the rows run out. With no matching rows the loop never runs,
            // and an empty list is returned, never null.
            while (_statement.step()) {
                final VehicleDataModel _item;
                final Long _tmpVehicleId;
                if (_statement.isNull(_cursorIndexOfVehicleId)) {
                    _tmpVehicleId = null;
                } else {
                    _tmpVehicleId = _statement.getLong(_cursorIndexOfVehicleId);
                }
                final String _tmpVehicleNumber;
                if (_statement.isNull(_cursorIndexOfVehicleNumber)) {
                    _tmpVehicleNumber = null;
                } else {
                    _tmpVehicleNumber = _statement.getText(_cursorIndexOfVehicleNumber);
                }
                final Integer _tmpVehicleState;
                if (_statement.isNull(_cursorIndexOfVehicleState)) {
                    _tmpVehicleState = null;
                } else {
                    // SQLite integers are 64-bit, and the cast keeps only the low 32 bits, so a
                    // stored 4294967297 reads as 1. The same narrowing applies to every Integer
                    // field read this way, including fault count, icon id, tag id and company id.
                    _tmpVehicleState = (int) (_statement.getLong(_cursorIndexOfVehicleState));
                }
                final Integer _tmp;
                if (_statement.isNull(_cursorIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    _tmp = (int) (_statement.getLong(_cursorIndexOfIsExpired));
                }
                final Boolean _tmpIsExpired;
                if (_tmp == null) {
                    _tmpIsExpired = null;
                } else {
                    // Flags are stored as integers, and any non-zero value counts as true, so 2
                    // reads as true. NULL stays null, so callers see three states, not two.
                    _tmpIsExpired = _tmp != 0;
                }
                final Integer _tmp_1;
                if (_statement.isNull(_cursorIndexOfHasSubscription)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) (_statement.getLong(_cursorIndexOfHasSubscription));
                }
                final Boolean _tmpHasSubscription;
                if (_tmp_1 == null) {
                    _tmpHasSubscription = null;
                } else {
                    _tmpHasSubscription = _tmp_1 != 0;
                }
                final Integer _tmp_2;
                if (_statement.isNull(_cursorIndexOfHasGps)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) (_statement.getLong(_cursorIndexOfHasGps));
                }
                final Boolean _tmpHasGps;
                if (_tmp_2 == null) {
                    _tmpHasGps = null;
                } else {
                    // The query keeps only rows whose has_gps equals 0, so this value is always
                    // false for rows returned here.
                    _tmpHasGps = _tmp_2 != 0;
                }
                final Long _tmpPermissionCode;
                if (_statement.isNull(_cursorIndexOfPermissionCode)) {
                    _tmpPermissionCode = null;
                } else {
                    _tmpPermissionCode = _statement.getLong(_cursorIndexOfPermissionCode);
                }
                final String _tmpEvvelinType;
                if (_statement.isNull(_cursorIndexOfEvvelinType)) {
                    _tmpEvvelinType = null;
                } else {
                    _tmpEvvelinType = _statement.getText(_cursorIndexOfEvvelinType);
                }
                final Integer _tmpDirectFaultCount;
                if (_statement.isNull(_cursorIndexOfDirectFaultCount)) {
                    _tmpDirectFaultCount = null;
                } else {
                    _tmpDirectFaultCount = (int) (_statement.getLong(_cursorIndexOfDirectFaultCount));
                }
                final String _tmpVehicleMakeName;
                if (_statement.isNull(_cursorIndexOfVehicleMakeName)) {
                    _tmpVehicleMakeName = null;
                } else {
                    _tmpVehicleMakeName = _statement.getText(_cursorIndexOfVehicleMakeName);
                }
                final Integer _tmp_3;
                if (_statement.isNull(_cursorIndexOfUsesImmobilization)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) (_statement.getLong(_cursorIndexOfUsesImmobilization));
                }
                final Boolean _tmpUsesImmobilization;
                if (_tmp_3 == null) {
                    _tmpUsesImmobilization = null;
                } else {
                    _tmpUsesImmobilization = _tmp_3 != 0;
                }
                final Integer _tmp_4;
                if (_statement.isNull(_cursorIndexOfMobilized)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) (_statement.getLong(_cursorIndexOfMobilized));
                }
                final Boolean _tmpMobilized;
                if (_tmp_4 == null) {
                    _tmpMobilized = null;
                } else {
                    _tmpMobilized = _tmp_4 != 0;
                }
                final Integer _tmpMobilizationRequestStatus;
                if (_statement.isNull(_cursorIndexOfMobilizationRequestStatus)) {
                    _tmpMobilizationRequestStatus = null;
                } else {
                    _tmpMobilizationRequestStatus = (int) (_statement.getLong(_cursorIndexOfMobilizationRequestStatus));
                }
                final Long _tmpVehicleExpiryTs;
                if (_statement.isNull(_cursorIndexOfVehicleExpiryTs)) {
                    _tmpVehicleExpiryTs = null;
                } else {
                    _tmpVehicleExpiryTs = _statement.getLong(_cursorIndexOfVehicleExpiryTs);
                }
                final String _tmpJsonLongs;
                if (_statement.isNull(_cursorIndexOfJsonLongs)) {
                    _tmpJsonLongs = null;
                } else {
                    _tmpJsonLongs = _statement.getText(_cursorIndexOfJsonLongs);
                }
                // The converter is called even when assigned_drivers is NULL, so what the model
                // receives for a NULL column depends on LongTypeConverter.
                final List<Long> _tmpAssignedDrivers = __longTypeConverter.jsonLongToList(_tmpJsonLongs);
                final Integer _tmpRenewalStatus;
                if (_statement.isNull(_cursorIndexOfRenewalStatus)) {
                    _tmpRenewalStatus = null;
                } else {
                    _tmpRenewalStatus = (int) (_statement.getLong(_cursorIndexOfRenewalStatus));
                }
                final Integer _tmp_5;
                if (_statement.isNull(_cursorIndexOfVehicleMakeSupports)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) (_statement.getLong(_cursorIndexOfVehicleMakeSupports));
                }
                final Boolean _tmpVehicleMakeSupports;
                if (_tmp_5 == null) {
                    _tmpVehicleMakeSupports = null;
                } else {
                    _tmpVehicleMakeSupports = _tmp_5 != 0;
                }
                final Integer _tmp_6;
                if (_statement.isNull(_cursorIndexOfIsExpiring)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) (_statement.getLong(_cursorIndexOfIsExpiring));
                }
                final Boolean _tmpIsExpiring;
                if (_tmp_6 == null) {
                    _tmpIsExpiring = null;
                } else {
                    _tmpIsExpiring = _tmp_6 != 0;
                }
                final String _tmpVehicleDataList;
                if (_statement.isNull(_cursorIndexOfVehicleDataList)) {
                    _tmpVehicleDataList = null;
                } else {
                    _tmpVehicleDataList = _statement.getText(_cursorIndexOfVehicleDataList);
                }
                // As with assigned drivers, a NULL sensor_data_list is still passed through the
                // converter rather than skipped.
                final List<SensorData> _tmpSensorDataList = __sensorDataListTypeConverter.fromString(_tmpVehicleDataList);
                final Long _tmpVehicleUpdatedAt;
                if (_statement.isNull(_cursorIndexOfVehicleUpdatedAt)) {
                    _tmpVehicleUpdatedAt = null;
                } else {
                    _tmpVehicleUpdatedAt = _statement.getLong(_cursorIndexOfVehicleUpdatedAt);
                }
                final Integer _tmp_7;
                if (_statement.isNull(_cursorIndexOfIsEv)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) (_statement.getLong(_cursorIndexOfIsEv));
                }
                final Boolean _tmpIsEv;
                if (_tmp_7 == null) {
                    _tmpIsEv = null;
                } else {
                    _tmpIsEv = _tmp_7 != 0;
                }
                final Integer _tmp_8;
                if (_statement.isNull(_cursorIndexOfUsesBmsImmobilization)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) (_statement.getLong(_cursorIndexOfUsesBmsImmobilization));
                }
                final Boolean _tmpUsesBmsImmobilization;
                if (_tmp_8 == null) {
                    _tmpUsesBmsImmobilization = null;
                } else {
                    _tmpUsesBmsImmobilization = _tmp_8 != 0;
                }
                final Integer _tmp_9;
                if (_statement.isNull(_cursorIndexOfBmsMobilizationCharging)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) (_statement.getLong(_cursorIndexOfBmsMobilizationCharging));
                }
                final Boolean _tmpBmsMobilizationCharging;
                if (_tmp_9 == null) {
                    _tmpBmsMobilizationCharging = null;
                } else {
                    _tmpBmsMobilizationCharging = _tmp_9 != 0;
                }
                final Integer _tmp_10;
                if (_statement.isNull(_cursorIndexOfBmsMobilizationDischarging)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) (_statement.getLong(_cursorIndexOfBmsMobilizationDischarging));
                }
                final Boolean _tmpBmsMobilizationDischarging;
                if (_tmp_10 == null) {
                    _tmpBmsMobilizationDischarging = null;
                } else {
                    _tmpBmsMobilizationDischarging = _tmp_10 != 0;
                }
                final VehicleMovementStatus _tmpMovementStatus;
                // Movement status is null only when status, since and last_updated are all NULL.
                // Otherwise it is built, with any NULL among the three passed as null.
                if (!(_statement.isNull(_cursorIndexOfMovementStatus) && _statement.isNull(_cursorIndexOfMovementStatusSince) && _statement.isNull(_cursorIndexOfLastUpdated))) {
                    final Integer _tmpStatus;
                    if (_statement.isNull(_cursorIndexOfMovementStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = (int) (_statement.getLong(_cursorIndexOfMovementStatus));
                    }
                    final Long _tmpSince;
                    if (_statement.isNull(_cursorIndexOfMovementStatusSince)) {
                        _tmpSince = null;
                    } else {
                        _tmpSince = _statement.getLong(_cursorIndexOfMovementStatusSince);
                    }
                    final Long _tmpLastUpdated;
                    if (_statement.isNull(_cursorIndexOfLastUpdated)) {
                        _tmpLastUpdated = null;
                    } else {
                        _tmpLastUpdated = _statement.getLong(_cursorIndexOfLastUpdated);
                    }
                    _tmpMovementStatus = new VehicleMovementStatus(_tmpStatus, _tmpSince, _tmpLastUpdated);
                } else {
                    _tmpMovementStatus = null;
                }
                final VehicleIconDetail _tmpVehicleIconDetail;
                // Each embedded object follows one rule. It is null only when every one of its
                // columns is NULL, and one non-NULL column is enough to build it, with the other
                // fields left null. For the icon detail that means all ten columns, including the
                // expiry and the five status URLs.
                if (!(_statement.isNull(_cursorIndexOfIconKind) && _statement.isNull(_cursorIndexOfIconId) && _statement.isNull(_cursorIndexOfIsImageCustom) && _statement.isNull(_cursorIndexOfServiceUrl) && _statement.isNull(_cursorIndexOfExpiryTime_1) && _statement.isNull(_cursorIndexOfRunning) && _statement.isNull(_cursorIndexOfStopped) && _statement.isNull(_cursorIndexOfDeviceOffline) && _statement.isNull(_cursorIndexOfIdle) && _statement.isNull(_cursorIndexOfLowGps))) {
                    final String _tmpIconKind;
                    if (_statement.isNull(_cursorIndexOfIconKind)) {
                        _tmpIconKind = null;
                    } else {
                        _tmpIconKind = _statement.getText(_cursorIndexOfIconKind);
                    }
                    final Integer _tmpIconId;
                    if (_statement.isNull(_cursorIndexOfIconId)) {
                        _tmpIconId = null;
                    } else {
                        _tmpIconId = (int) (_statement.getLong(_cursorIndexOfIconId));
                    }
                    final boolean _tmpIsCustom;
                    final int _tmp_11;
                    // is_custom goes straight into a primitive with no NULL test. A NULL column
                    // reads as 0, so the flag comes back false, never null.
                    _tmp_11 = (int) (_statement.getLong(_cursorIndexOfIsImageCustom));
                    _tmpIsCustom = _tmp_11 != 0;
                    final String _tmpServiceUrl;
                    if (_statement.isNull(_cursorIndexOfServiceUrl)) {
                        _tmpServiceUrl = null;
                    } else {
                        _tmpServiceUrl = _statement.getText(_cursorIndexOfServiceUrl);
                    }
                    final MovementStatusIcon _tmpMovementStatusImages;
                    // The status-image holder sits inside the icon detail and has its own all-NULL
                    // test over the five URL columns. An icon row with a kind or id but no URLs
                    // therefore yields a detail whose status images are null.
                    if (_statement.isNull(_cursorIndexOfRunning) && _statement.isNull(_cursorIndexOfStopped) && _statement.isNull(_cursorIndexOfDeviceOffline) && _statement.isNull(_cursorIndexOfIdle) && _statement.isNull(_cursorIndexOfLowGps)) {
                        _tmpMovementStatusImages = null;
                    } else {
                        _tmpMovementStatusImages = new MovementStatusIcon();
                        final String _tmpRunning;
                        if (_statement.isNull(_cursorIndexOfRunning)) {
                            _tmpRunning = null;
                        } else {
                            _tmpRunning = _statement.getText(_cursorIndexOfRunning);
                        }
                        _tmpMovementStatusImages.setRunning(_tmpRunning);
                        final String _tmpStopped;
                        if (_statement.isNull(_cursorIndexOfStopped)) {
                            _tmpStopped = null;
                        } else {
                            _tmpStopped = _statement.getText(_cursorIndexOfStopped);
                        }
                        _tmpMovementStatusImages.setStopped(_tmpStopped);
                        final String _tmpDeviceOffline;
                        if (_statement.isNull(_cursorIndexOfDeviceOffline)) {
                            _tmpDeviceOffline = null;
                        } else {
                            _tmpDeviceOffline = _statement.getText(_cursorIndexOfDeviceOffline);
                        }
                        _tmpMovementStatusImages.setDeviceOffline(_tmpDeviceOffline);
                        final String _tmpIdle;
                        if (_statement.isNull(_cursorIndexOfIdle)) {
                            _tmpIdle = null;
                        } else {
                            _tmpIdle = _statement.getText(_cursorIndexOfIdle);
                        }
                        _tmpMovementStatusImages.setIdle(_tmpIdle);
                        final String _tmpLowGps;
                        if (_statement.isNull(_cursorIndexOfLowGps)) {
                            _tmpLowGps = null;
                        } else {
                            _tmpLowGps = _statement.getText(_cursorIndexOfLowGps);
                        }
                        _tmpMovementStatusImages.setLowGps(_tmpLowGps);
                    }
                    _tmpVehicleIconDetail = new VehicleIconDetail(_tmpIconKind, _tmpIconId, _tmpIsCustom, _tmpServiceUrl, _tmpMovementStatusImages);
                    // The icon expiry column counts toward the all-NULL test above but is not a
                    // constructor argument. It is set afterwards through getLong with no NULL
                    // test, so when any other icon column is set, a NULL expiry is stored as 0.
                    _tmpVehicleIconDetail.setDataExpiryTime(_statement.getLong(_cursorIndexOfExpiryTime_1));
                } else {
                    _tmpVehicleIconDetail = null;
                }
                final FastagTransactionDetail _tmpTag;
                // The tag test covers the tag id plus all three toll columns, so any toll value on
                // its own is enough to build the outer detail, even with a null id.
                if (!(_statement.isNull(_cursorIndexOfTagId) && _statement.isNull(_cursorIndexOfTollName) && _statement.isNull(_cursorIndexOfTollReaderTime) && _statement.isNull(_cursorIndexOfTollAmount))) {
                    final Integer _tmpId;
                    if (_statement.isNull(_cursorIndexOfTagId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = (int) (_statement.getLong(_cursorIndexOfTagId));
                    }
                    final FastagTransaction _tmpTransaction;
                    // The transaction is tested on the three toll columns only. A row with just
                    // fastag_id set yields a tag detail with a null transaction.
                    if (!(_statement.isNull(_cursorIndexOfTollName) && _statement.isNull(_cursorIndexOfTollReaderTime) && _statement.isNull(_cursorIndexOfTollAmount))) {
                        final String _tmpTollName;
                        if (_statement.isNull(_cursorIndexOfTollName)) {
                            _tmpTollName = null;
                        } else {
                            _tmpTollName = _statement.getText(_cursorIndexOfTollName);
                        }
                        final Long _tmpTollReaderTime;
                        if (_statement.isNull(_cursorIndexOfTollReaderTime)) {
                            _tmpTollReaderTime = null;
                        } else {
                            _tmpTollReaderTime = _statement.getLong(_cursorIndexOfTollReaderTime);
                        }
                        final Double _tmpTollAmount;
                        if (_statement.isNull(_cursorIndexOfTollAmount)) {
                            _tmpTollAmount = null;
                        } else {
                            // The toll amount is read as a double and the reader time as a long,
                            // each kept null when its column is NULL.
                            _tmpTollAmount = _statement.getDouble(_cursorIndexOfTollAmount);
                        }
                        _tmpTransaction = new FastagTransaction(_tmpTollName, _tmpTollReaderTime, _tmpTollAmount);
                    } else {
                        _tmpTransaction = null;
                    }
                    _tmpTag = new FastagTransactionDetail(_tmpId, _tmpTransaction);
                } else {
                    _tmpTag = null;
                }
                final VehicleMake _tmpMake;
                // VehicleMake is built through setters when any of manufacturer, type or model
                // name is set. The unset ones stay null.
                if (!(_statement.isNull(_cursorIndexOfManufactureName) && _statement.isNull(_cursorIndexOfVehicleType) && _statement.isNull(_cursorIndexOfModelName))) {
                    _tmpMake = new VehicleMake();
                    final String _tmpManufactureName;
                    if (_statement.isNull(_cursorIndexOfManufactureName)) {
                        _tmpManufactureName = null;
                    } else {
                        _tmpManufactureName = _statement.getText(_cursorIndexOfManufactureName);
                    }
                    _tmpMake.setManufactureName(_tmpManufactureName);
                    final String _tmpVehicleType;
                    if (_statement.isNull(_cursorIndexOfVehicleType)) {
                        _tmpVehicleType = null;
                    } else {
                        _tmpVehicleType = _statement.getText(_cursorIndexOfVehicleType);
                    }
                    _tmpMake.setVehicleType(_tmpVehicleType);
                    final String _tmpModelName;
                    if (_statement.isNull(_cursorIndexOfModelName)) {
                        _tmpModelName = null;
                    } else {
                        _tmpModelName = _statement.getText(_cursorIndexOfModelName);
                    }
                    _tmpMake.setModelName(_tmpModelName);
                } else {
                    _tmpMake = null;
                }
                final Location _tmpLocation;
                // The Location test covers its own four columns plus the nested address and speed
                // columns. A row holding only a speed still produces a Location, with null
                // coordinates and a null address.
                if (!(_statement.isNull(_cursorIndexOfLatitude) && _statement.isNull(_cursorIndexOfLongitude) && _statement.isNull(_cursorIndexOfReceivedTs) && _statement.isNull(_cursorIndexOfOrientation) && _statement.isNull(_cursorIndexOfAddress) && _statement.isNull(_cursorIndexOfState) && _statement.isNull(_cursorIndexOfSource) && _statement.isNull(_cursorIndexOfLandmark) && _statement.isNull(_cursorIndexOfValue) && _statement.isNull(_cursorIndexOfUnit))) {
                    final VehicleAddress _tmpAddressH;
                    // The address is nested in Location and tested on its own four columns.
                    // Coordinates without any address column give a Location whose address is
                    // null.
                    if (!(_statement.isNull(_cursorIndexOfAddress) && _statement.isNull(_cursorIndexOfState) && _statement.isNull(_cursorIndexOfSource) && _statement.isNull(_cursorIndexOfLandmark))) {
                        final String _tmpAddress;
                        if (_statement.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _statement.getText(_cursorIndexOfAddress);
                        }
                        final String _tmpState;
                        if (_statement.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _statement.getText(_cursorIndexOfState);
                        }
                        final String _tmpSource;
                        if (_statement.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _statement.getText(_cursorIndexOfSource);
                        }
                        final Long _tmpHdd;
                        if (_statement.isNull(_cursorIndexOfLandmark)) {
                            _tmpHdd = null;
                        } else {
                            // polygon_id feeds the fourth VehicleAddress argument. Keep this
                            // mapping in step with the index lookup for that column.
                            _tmpHdd = _statement.getLong(_cursorIndexOfLandmark);
                        }
                        _tmpAddressH = new VehicleAddress(_tmpAddress, _tmpState, _tmpSource, _tmpHdd);
                    } else {
                        _tmpAddressH = null;
                    }
                    final UnitModel _tmpSpeed;
                    // Speed follows the same rule: it is null only when both its value and its
                    // unit are NULL.
                    if (!(_statement.isNull(_cursorIndexOfValue) && _statement.isNull(_cursorIndexOfUnit))) {
                        final Double _tmpValue;
                        if (_statement.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _statement.getDouble(_cursorIndexOfValue);
                        }
                        final String _tmpUnit;
                        if (_statement.isNull(_cursorIndexOfUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _statement.getText(_cursorIndexOfUnit);
                        }
                        _tmpSpeed = new UnitModel(_tmpValue, _tmpUnit);
                    } else {
                        _tmpSpeed = null;
                    }
                    _tmpLocation = new Location();
                    final String _tmpLatitude;
                    if (_statement.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        // Latitude and longitude are read as text. A number stored in these
                        // columns comes back in SQLite's text form, not as a double.
                        _tmpLatitude = _statement.getText(_cursorIndexOfLatitude);
                    }
                    _tmpLocation.setLatitude(_tmpLatitude);
                    final String _tmpLongitude;
                    if (_statement.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _statement.getText(_cursorIndexOfLongitude);
                    }
                    _tmpLocation.setLongitude(_tmpLongitude);
                    final Long _tmpReceivedTs;
                    if (_statement.isNull(_cursorIndexOfReceivedTs)) {
                        _tmpReceivedTs = null;
                    } else {
                        _tmpReceivedTs = _statement.getLong(_cursorIndexOfReceivedTs);
                    }
                    _tmpLocation.setReceivedTs(_tmpReceivedTs);
                    // Orientation has no NULL test either, so a NULL column reads as 0.0. The
                    // double is then narrowed to float, so 123.456789012 becomes about 123.45679.
                    _tmpLocation.setOrientation((float) (_statement.getDouble(_cursorIndexOfOrientation)));
                    _tmpLocation.address = _tmpAddressH;
                    _tmpLocation.setSpeed(_tmpSpeed);
                } else {
                    _tmpLocation = null;
                }
                final Company _tmpCompany;
                // Company is built when either the name or the id is set. The id goes through the
                // same 32-bit narrowing as the other Integer fields.
                if (!(_statement.isNull(_cursorIndexOfName) && _statement.isNull(_cursorIndexOfId))) {
                    _tmpCompany = new Company();
                    final String _tmpName;
                    if (_statement.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _statement.getText(_cursorIndexOfName);
                    }
                    _tmpCompany.setName(_tmpName);
                    final Integer _tmpId_1;
                    if (_statement.isNull(_cursorIndexOfId)) {
                        _tmpId_1 = null;
                    } else {
                        _tmpId_1 = (int) (_statement.getLong(_cursorIndexOfId));
                    }
                    _tmpCompany.setId(_tmpId_1);
                } else {
                    _tmpCompany = null;
                }
                final TodayReport _tmpTodayReport;
                // The daily report is null only when all five of its columns are NULL. Its
                // distance is a nested UnitModel with its own test on value and unit.
                if (!(_statement.isNull(_cursorIndexOfRunningTime) && _statement.isNull(_cursorIndexOfStoppageTime) && _statement.isNull(_cursorIndexOfIdlingTime) && _statement.isNull(_cursorIndexOfValue_1) && _statement.isNull(_cursorIndexOfUnit_1))) {
                    final Long _tmpRunningTime;
                    if (_statement.isNull(_cursorIndexOfRunningTime)) {
                        _tmpRunningTime = null;
                    } else {
                        _tmpRunningTime = _statement.getLong(_cursorIndexOfRunningTime);
                    }
                    final Long _tmpStoppageTime;
                    if (_statement.isNull(_cursorIndexOfStoppageTime)) {
                        _tmpStoppageTime = null;
                    } else {
                        _tmpStoppageTime = _statement.getLong(_cursorIndexOfStoppageTime);
                    }
                    final Long _tmpIdlingTime;
                    if (_statement.isNull(_cursorIndexOfIdlingTime)) {
                        _tmpIdlingTime = null;
                    } else {
                        _tmpIdlingTime = _statement.getLong(_cursorIndexOfIdlingTime);
                    }
                    final UnitModel _tmpDistance;
                    // The distance is null when both value and unit are NULL, even if the three
                    // time columns are set.
                    if (!(_statement.isNull(_cursorIndexOfValue_1) && _statement.isNull(_cursorIndexOfUnit_1))) {
                        final Double _tmpValue_1;
                        if (_statement.isNull(_cursorIndexOfValue_1)) {
                            _tmpValue_1 = null;
                        } else {
                            _tmpValue_1 = _statement.getDouble(_cursorIndexOfValue_1);
                        }
                        final String _tmpUnit_1;
                        if (_statement.isNull(_cursorIndexOfUnit_1)) {
                            _tmpUnit_1 = null;
                        } else {
                            _tmpUnit_1 = _statement.getText(_cursorIndexOfUnit_1);
                        }
                        _tmpDistance = new UnitModel(_tmpValue_1, _tmpUnit_1);
                    } else {
                        _tmpDistance = null;
                    }
                    _tmpTodayReport = new TodayReport(_tmpRunningTime, _tmpStoppageTime, _tmpIdlingTime, _tmpDistance);
                } else {
                    _tmpTodayReport = null;
                }
                final VehicleStats _tmpStats;
                if (!(_statement.isNull(_cursorIndexOfRunningTime_1) && _statement.isNull(_cursorIndexOfStoppageTime_1) && _statement.isNull(_cursorIndexOfIdlingTime_1) && _statement.isNull(_cursorIndexOfValue_2) && _statement.isNull(_cursorIndexOfUnit_2))) {
                    final TodayReport _tmpLast1h;
                    // This test repeats the outer one column for column, because VehicleStats
                    // holds only the last-hour report. So whenever VehicleStats is built here, its
                    // report is non-null.
                    if (!(_statement.isNull(_cursorIndexOfRunningTime_1) && _statement.isNull(_cursorIndexOfStoppageTime_1) && _statement.isNull(_cursorIndexOfIdlingTime_1) && _statement.isNull(_cursorIndexOfValue_2) && _statement.isNull(_cursorIndexOfUnit_2))) {
                        final Long _tmpRunningTime_1;
                        if (_statement.isNull(_cursorIndexOfRunningTime_1)) {
                            _tmpRunningTime_1 = null;
                        } else {
                            _tmpRunningTime_1 = _statement.getLong(_cursorIndexOfRunningTime_1);
                        }
                        final Long _tmpStoppageTime_1;
                        if (_statement.isNull(_cursorIndexOfStoppageTime_1)) {
                            _tmpStoppageTime_1 = null;
                        } else {
                            _tmpStoppageTime_1 = _statement.getLong(_cursorIndexOfStoppageTime_1);
                        }
                        final Long _tmpIdlingTime_1;
                        if (_statement.isNull(_cursorIndexOfIdlingTime_1)) {
                            _tmpIdlingTime_1 = null;
                        } else {
                            _tmpIdlingTime_1 = _statement.getLong(_cursorIndexOfIdlingTime_1);
                        }
                        final UnitModel _tmpDistance_1;
                        if (!(_statement.isNull(_cursorIndexOfValue_2) && _statement.isNull(_cursorIndexOfUnit_2))) {
                            final Double _tmpValue_2;
                            if (_statement.isNull(_cursorIndexOfValue_2)) {
                                _tmpValue_2 = null;
                            } else {
                                _tmpValue_2 = _statement.getDouble(_cursorIndexOfValue_2);
                            }
                            final String _tmpUnit_2;
                            if (_statement.isNull(_cursorIndexOfUnit_2)) {
                                _tmpUnit_2 = null;
                            } else {
                                _tmpUnit_2 = _statement.getText(_cursorIndexOfUnit_2);
                            }
                            _tmpDistance_1 = new UnitModel(_tmpValue_2, _tmpUnit_2);
                        } else {
                            _tmpDistance_1 = null;
                        }
                        _tmpLast1h = new TodayReport(_tmpRunningTime_1, _tmpStoppageTime_1, _tmpIdlingTime_1, _tmpDistance_1);
                    } else {
                        _tmpLast1h = null;
                    }
                    _tmpStats = new VehicleStats(_tmpLast1h);
                } else {
                    _tmpStats = null;
                }
                final BmsChargingData _tmpBmsCharging;
                // Charging data is null only when status, created_at and value are all NULL. Its
                // value is read as a three-state flag, like the top-level flags.
                if (!(_statement.isNull(_cursorIndexOfStatus) && _statement.isNull(_cursorIndexOfCreatedAt) && _statement.isNull(_cursorIndexOfValue_3))) {
                    final String _tmpStatus_1;
                    if (_statement.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus_1 = null;
                    } else {
                        _tmpStatus_1 = _statement.getText(_cursorIndexOfStatus);
                    }
                    final Long _tmpCreatedAt;
                    if (_statement.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = _statement.getLong(_cursorIndexOfCreatedAt);
                    }
                    final Integer _tmp_12;
                    if (_statement.isNull(_cursorIndexOfValue_3)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = (int) (_statement.getLong(_cursorIndexOfValue_3));
                    }
                    final Boolean _tmpValue_3;
                    if (_tmp_12 == null) {
                        _tmpValue_3 = null;
                    } else {
                        _tmpValue_3 = _tmp_12 != 0;
                    }
                    _tmpBmsCharging = new BmsChargingData(_tmpStatus_1, _tmpCreatedAt, _tmpValue_3);
                } else {
                    _tmpBmsCharging = null;
                }
                final BmsDischargingData _tmpBmsDischarging;
                // Discharging data follows the same rule as charging data, over its own three
                // last_discharging columns.
                if (!(_statement.isNull(_cursorIndexOfStatus_1) && _statement.isNull(_cursorIndexOfCreatedAt_1) && _statement.isNull(_cursorIndexOfValue_4))) {
                    final String _tmpStatus_2;
                    if (_statement.isNull(_cursorIndexOfStatus_1)) {
                        _tmpStatus_2 = null;
                    } else {
                        _tmpStatus_2 = _statement.getText(_cursorIndexOfStatus_1);
                    }
                    final Long _tmpCreatedAt_1;
                    if (_statement.isNull(_cursorIndexOfCreatedAt_1)) {
                        _tmpCreatedAt_1 = null;
                    } else {
                        _tmpCreatedAt_1 = _statement.getLong(_cursorIndexOfCreatedAt_1);
                    }
                    final Integer _tmp_13;
                    if (_statement.isNull(_cursorIndexOfValue_4)) {
                        _tmp_13 = null;
                    } else {
                        _tmp_13 = (int) (_statement.getLong(_cursorIndexOfValue_4));
                    }
                    final Boolean _tmpValue_4;
                    if (_tmp_13 == null) {
                        _tmpValue_4 = null;
                    } else {
                        _tmpValue_4 = _tmp_13 != 0;
                    }
                    _tmpBmsDischarging = new BmsDischargingData(_tmpStatus_2, _tmpCreatedAt_1, _tmpValue_4);
                } else {
                    _tmpBmsDischarging = null;
                }
                // Arguments are positional and do not follow the column order above. Several
                // neighbours share a type (Boolean, Integer, Long), so swapping two of them still
                // compiles but puts values in the wrong fields. Check this list against the
                // VehicleDataModel constructor whenever a column is added or moved.
                _item = new VehicleDataModel(_tmpVehicleId, _tmpVehicleNumber, _tmpVehicleState, _tmpIsExpired, _tmpHasSubscription, _tmpHasGps, _tmpPermissionCode, _tmpEvvelinType, _tmpMovementStatus, _tmpVehicleIconDetail, _tmpTag, _tmpDirectFaultCount, _tmpMake, _tmpVehicleMakeName, _tmpLocation, _tmpCompany, _tmpUsesImmobilization, _tmpMobilized, _tmpMobilizationRequestStatus, _tmpVehicleExpiryTs, _tmpAssignedDrivers, _tmpTodayReport, _tmpRenewalStatus, _tmpVehicleMakeSupports, _tmpIsExpiring, _tmpStats, _tmpSensorDataList, _tmpVehicleUpdatedAt, _tmpIsEv, _tmpUsesBmsImmobilization, _tmpBmsMobilizationCharging, _tmpBmsMobilizationDischarging, _tmpBmsCharging, _tmpBmsDischarging);
                // The vehicle-level dataExpiryTime has no NULL test, so a NULL column is stored as
                // 0 rather than skipped. This column is separate from vehicle_dataExpiryTime,
                // which belongs to the icon detail.
                _item.setDataExpiryTime(_statement.getLong(_cursorIndexOfExpiryTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs on every exit, including a missing column or a converter throwing
            // mid-loop, so the statement is released even when no list is returned.
            _statement.close();
        }
    }

}
