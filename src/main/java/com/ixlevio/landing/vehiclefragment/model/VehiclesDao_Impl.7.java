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
 * Maps rows of the vehicle_data table into VehicleDataModel objects, column by column. Each
 * nullable column is checked with isNull before it is read, so a SQL NULL becomes a Java null
 * rather than a zero or an empty string.
 */
public final class VehiclesDao_Impl implements VehiclesDao {
    /**
     * One converter instance serves every row this DAO reads; the assigned_drivers text of each
     * row passes through it.
     */
    private final LongTypeConverter __longTypeConverter = new LongTypeConverter();

    /**
     * Shared in the same way as the field above, for the sensor_data_list text column.
     */
    private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

    // Reads one page of vehicle rows; an embedded object is left null when all of its columns are null.
    private List<VehicleDataModel> queryVehiclePage(int limit, int offset, SQLiteConnection __db) {
        // The query selects every column of the table, so each name looked up below must exist
        // there or getColumnIndexOrThrow fails before any row is read. SQLite treats a negative
        // limit as no upper bound and a negative offset as zero, so limit -1 with offset 0 returns
        // the whole table.
        SQLiteStatement _statement = __db.prepare("SELECT * FROM vehicle_data LIMIT ? OFFSET ?");
        try {
            // Bind positions are 1-based and follow the placeholders in order: limit fills the
            // first question mark, offset the second.
            int _argIndex = 1;
            _statement.bindLong(_argIndex, limit);
            _argIndex = 2;
            _statement.bindLong(_argIndex, offset);
            // Column positions are resolved once, before the loop, and reused for every row. A
            // renamed or dropped column throws here even when the page holds no rows.
            final int _cursorIndexOfVehicleId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_id");
            final int _cursorIndexOfVehicleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_number");
            final int _cursorIndexOfVehicleState = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_state");
            final int _cursorIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "is_expired");
            final int _cursorIndexOfHasSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "has_subscription");
            final int _cursorIndexOfHasGps = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "has_gps");
            final int _cursorIndexOfVehiclePermissionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_permission_code");
            final int _cursorIndexOfEvvelinType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "evvelin_type");
            final int _cursorIndexOfDtcFaultCount = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "dtc_fault_count");
            final int _cursorIndexOfVehicleMake = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_make");
            final int _cursorIndexOfUsesImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "uses_immobilization");
            final int _cursorIndexOfIsMobilized = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "is_mobilized");
            final int _cursorIndexOfMobilizationRequestStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "mobilization_request_status");
            final int _cursorIndexOfVehicleExpiryTs = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_expiry_ts");
            final int _cursorIndexOfAssignedDrivers = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "assigned_drivers");
            final int _cursorIndexOfRenewalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "renewal_status");
            final int _cursorIndexOfSupportsVt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "supports_vt");
            final int _cursorIndexOfIsExpiring = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "is_expiring");
            final int _cursorIndexOfSensorDataList = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "sensor_data_list");
            final int _cursorIndexOfVehicleUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_updated_at");
            final int _cursorIndexOfIsEv = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "is_ev");
            // These three column names are camel case, unlike the rest; each lookup must match the
            // stored name exactly.
            final int _cursorIndexOfUsesBmsImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "usesBmsImmobilization");
            final int _cursorIndexOfBmsMobilizationCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "bmsMobilizationCharging");
            final int _cursorIndexOfBmsMobilizationDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "bmsMobilizationDischarging");
            final int _cursorIndexOfDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "dataExpiryTime");
            // Several index variables carry model field names rather than column names: this one
            // holds movement_status, and the Id, Value and Unit variables below hold fastag_id,
            // loc_speed_value and loc_speed_unit. The _1 to _4 suffixes separate the report,
            // last-hour and BMS groups that reuse the same field names.
            final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "movement_status");
            final int _cursorIndexOfStatusTs = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "movement_status_since");
            final int _cursorIndexOfLastUpdatesTs = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_updated");
            final int _cursorIndexOfVehicleIconType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_icon_kind");
            final int _cursorIndexOfVehicleIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_icon_id");
            final int _cursorIndexOfVehicleIconIsCustom = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_is_custom");
            final int _cursorIndexOfVehicleIconServiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_service_url");
            final int _cursorIndexOfVehicleIconDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_dataExpiryTime");
            final int _cursorIndexOfRunningUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_running_url");
            final int _cursorIndexOfStoppedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_stopped_url");
            final int _cursorIndexOfDeviceOfflineUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_device_offline_url");
            final int _cursorIndexOfIdleUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_idling_url");
            final int _cursorIndexOfLowGpsUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "vehicle_low_gps_url");
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "fastag_id");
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
            final int _cursorIndexOfPolygonId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "polygon_id");
            final int _cursorIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "loc_speed_value");
            final int _cursorIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "loc_speed_unit");
            final int _cursorIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "company_name");
            final int _cursorIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "company_id");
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
            final int _cursorIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_charging_status");
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_charging_created_at");
            final int _cursorIndexOfValue_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_charging_value");
            final int _cursorIndexOfStatus_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_discharging_status");
            final int _cursorIndexOfCreatedAt_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_discharging_created_at");
            final int _cursorIndexOfValue_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "last_discharging_value");
            // Stays empty when the page has no rows, so callers get an empty list, never null.
            final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>();
            // Each step moves to the next row; the loop ends once SQLite reports no further row.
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
                    // Integer columns come back as long and are narrowed by a cast that keeps only
                    // the low 32 bits, so a stored 4294967297 would read as 1.
                    _tmpVehicleState = (int) (_statement.getLong(_cursorIndexOfVehicleState));
                }
                final Integer _tmp;
                if (_statement.isNull(_cursorIndexOfIsExpired)) {
                    _tmp = null;
                } else {
                    _tmp = (int) (_statement.getLong(_cursorIndexOfIsExpired));
                }
                final Boolean _tmpIsExpired;
                // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other
                // value becomes true, so 2 and -1 both read as true. The int cast runs first, so a
                // stored 4294967296 truncates to 0 and reads as false.
                _tmpIsExpired = _tmp == null ? null : _tmp != 0;
                final Integer _tmp_1;
                if (_statement.isNull(_cursorIndexOfHasSubscription)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) (_statement.getLong(_cursorIndexOfHasSubscription));
                }
                final Boolean _tmpHasSubscription;
                _tmpHasSubscription = _tmp_1 == null ? null : _tmp_1 != 0;
                final Integer _tmp_2;
                if (_statement.isNull(_cursorIndexOfHasGps)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) (_statement.getLong(_cursorIndexOfHasGps));
                }
                final Boolean _tmpHasGps;
                _tmpHasGps = _tmp_2 == null ? null : _tmp_2 != 0;
                final Long _tmpVehiclePermissionCode;
                if (_statement.isNull(_cursorIndexOfVehiclePermissionCode)) {
                    _tmpVehiclePermissionCode = null;
                } else {
                    _tmpVehiclePermissionCode = _statement.getLong(_cursorIndexOfVehiclePermissionCode);
                }
                final String _tmpEvvelinType;
                if (_statement.isNull(_cursorIndexOfEvvelinType)) {
                    _tmpEvvelinType = null;
                } else {
                    _tmpEvvelinType = _statement.getText(_cursorIndexOfEvvelinType);
                }
                final Integer _tmpDtcFaultCount;
                if (_statement.isNull(_cursorIndexOfDtcFaultCount)) {
                    _tmpDtcFaultCount = null;
                } else {
                    _tmpDtcFaultCount = (int) (_statement.getLong(_cursorIndexOfDtcFaultCount));
                }
                final String _tmpVehicleMake;
                if (_statement.isNull(_cursorIndexOfVehicleMake)) {
                    _tmpVehicleMake = null;
                } else {
                    _tmpVehicleMake = _statement.getText(_cursorIndexOfVehicleMake);
                }
                final Integer _tmp_3;
                if (_statement.isNull(_cursorIndexOfUsesImmobilization)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) (_statement.getLong(_cursorIndexOfUsesImmobilization));
                }
                final Boolean _tmpUsesImmobilization;
                _tmpUsesImmobilization = _tmp_3 == null ? null : _tmp_3 != 0;
                final Integer _tmp_4;
                if (_statement.isNull(_cursorIndexOfIsMobilized)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) (_statement.getLong(_cursorIndexOfIsMobilized));
                }
                final Boolean _tmpIsMobilized;
                _tmpIsMobilized = _tmp_4 == null ? null : _tmp_4 != 0;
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
                final String _tmp_5;
                if (_statement.isNull(_cursorIndexOfAssignedDrivers)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _statement.getText(_cursorIndexOfAssignedDrivers);
                }
                final List<Long> _tmpAssignedDrivers;
                // The converter receives null when the column is NULL, and whatever it returns
                // goes into the model as is.
                _tmpAssignedDrivers = __longTypeConverter.jsonLongToList(_tmp_5);
                final Integer _tmpRenewalStatus;
                if (_statement.isNull(_cursorIndexOfRenewalStatus)) {
                    _tmpRenewalStatus = null;
                } else {
                    _tmpRenewalStatus = (int) (_statement.getLong(_cursorIndexOfRenewalStatus));
                }
                final Integer _tmp_6;
                if (_statement.isNull(_cursorIndexOfSupportsVt)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) (_statement.getLong(_cursorIndexOfSupportsVt));
                }
                final Boolean _tmpSupportsVt;
                _tmpSupportsVt = _tmp_6 == null ? null : _tmp_6 != 0;
                final Integer _tmp_7;
                if (_statement.isNull(_cursorIndexOfIsExpiring)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) (_statement.getLong(_cursorIndexOfIsExpiring));
                }
                final Boolean _tmpIsExpiring;
                _tmpIsExpiring = _tmp_7 == null ? null : _tmp_7 != 0;
                final String _tmp_8;
                if (_statement.isNull(_cursorIndexOfSensorDataList)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _statement.getText(_cursorIndexOfSensorDataList);
                }
                final List<SensorData> _tmpSensorDataList;
                // Null text reaches the converter unchanged, as with assigned_drivers.
                _tmpSensorDataList = __sensorDataListTypeConverter.fromString(_tmp_8);
                final Long _tmpVehicleUpdatedAt;
                if (_statement.isNull(_cursorIndexOfVehicleUpdatedAt)) {
                    _tmpVehicleUpdatedAt = null;
                } else {
                    _tmpVehicleUpdatedAt = _statement.getLong(_cursorIndexOfVehicleUpdatedAt);
                }
                final Integer _tmp_9;
                if (_statement.isNull(_cursorIndexOfIsEv)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) (_statement.getLong(_cursorIndexOfIsEv));
                }
                final Boolean _tmpIsEv;
                _tmpIsEv = _tmp_9 == null ? null : _tmp_9 != 0;
                final Integer _tmp_10;
                if (_statement.isNull(_cursorIndexOfUsesBmsImmobilization)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) (_statement.getLong(_cursorIndexOfUsesBmsImmobilization));
                }
                final Boolean _tmpUsesBmsImmobilization;
                _tmpUsesBmsImmobilization = _tmp_10 == null ? null : _tmp_10 != 0;
                final Integer _tmp_11;
                if (_statement.isNull(_cursorIndexOfBmsMobilizationCharging)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = (int) (_statement.getLong(_cursorIndexOfBmsMobilizationCharging));
                }
                final Boolean _tmpBmsMobilizationCharging;
                _tmpBmsMobilizationCharging = _tmp_11 == null ? null : _tmp_11 != 0;
                final Integer _tmp_12;
                if (_statement.isNull(_cursorIndexOfBmsMobilizationDischarging)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = (int) (_statement.getLong(_cursorIndexOfBmsMobilizationDischarging));
                }
                final Boolean _tmpBmsMobilizationDischarging;
                _tmpBmsMobilizationDischarging = _tmp_12 == null ? null : _tmp_12 != 0;
                // An embedded object is built only when at least one of its columns is non-null.
                // For example, a row with only movement_status_since set still yields a
                // VehicleMovementStatus whose status and last-updated fields are null.
                final VehicleMovementStatus _tmpVmStatus;
                if (_statement.isNull(_cursorIndexOfStatus)
                        && _statement.isNull(_cursorIndexOfStatusTs)
                        && _statement.isNull(_cursorIndexOfLastUpdatesTs)) {
                    _tmpVmStatus = null;
                } else {
                    final Integer _tmpStatus;
                    if (_statement.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = (int) (_statement.getLong(_cursorIndexOfStatus));
                    }
                    final Long _tmpStatusTs;
                    if (_statement.isNull(_cursorIndexOfStatusTs)) {
                        _tmpStatusTs = null;
                    } else {
                        _tmpStatusTs = _statement.getLong(_cursorIndexOfStatusTs);
                    }
                    final Long _tmpLastUpdatesTs;
                    if (_statement.isNull(_cursorIndexOfLastUpdatesTs)) {
                        _tmpLastUpdatesTs = null;
                    } else {
                        _tmpLastUpdatesTs = _statement.getLong(_cursorIndexOfLastUpdatesTs);
                    }
                    _tmpVmStatus = new VehicleMovementStatus(_tmpStatus,_tmpStatusTs,_tmpLastUpdatesTs);
                }
                final VehicleIconDetail _tmpVehicleIcon;
                // The icon's null check covers ten columns, including is_custom and the icon
                // expiry time. A row where only vehicle_dataExpiryTime is set therefore yields an
                // icon with a null type, id, service URL and status icon.
                if (_statement.isNull(_cursorIndexOfVehicleIconType)
                        && _statement.isNull(_cursorIndexOfVehicleIconId)
                        && _statement.isNull(_cursorIndexOfVehicleIconIsCustom)
                        && _statement.isNull(_cursorIndexOfVehicleIconServiceUrl)
                        && _statement.isNull(_cursorIndexOfVehicleIconDataExpiryTime)
                        && _statement.isNull(_cursorIndexOfRunningUrl)
                        && _statement.isNull(_cursorIndexOfStoppedUrl)
                        && _statement.isNull(_cursorIndexOfDeviceOfflineUrl)
                        && _statement.isNull(_cursorIndexOfIdleUrl)
                        && _statement.isNull(_cursorIndexOfLowGpsUrl)) {
                    _tmpVehicleIcon = null;
                } else {
                    final String _tmpType;
                    if (_statement.isNull(_cursorIndexOfVehicleIconType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _statement.getText(_cursorIndexOfVehicleIconType);
                    }
                    final Integer _tmpIconId;
                    if (_statement.isNull(_cursorIndexOfVehicleIconId)) {
                        _tmpIconId = null;
                    } else {
                        _tmpIconId = (int) (_statement.getLong(_cursorIndexOfVehicleIconId));
                    }
                    final boolean _tmpIsCustom;
                    // Read without a null check. SQLite returns 0 for a NULL integer, so a NULL
                    // here becomes false rather than null.
                    _tmpIsCustom = (int) (_statement.getLong(_cursorIndexOfVehicleIconIsCustom)) != 0;
                    final String _tmpServiceUrl;
                    if (_statement.isNull(_cursorIndexOfVehicleIconServiceUrl)) {
                        _tmpServiceUrl = null;
                    } else {
                        _tmpServiceUrl = _statement.getText(_cursorIndexOfVehicleIconServiceUrl);
                    }
                    final MovementStatusIcon _tmpIconStatus;
                    // The status icon depends only on the five URL columns, so it can be null
                    // inside a non-null icon detail.
                    if (_statement.isNull(_cursorIndexOfRunningUrl)
                            && _statement.isNull(_cursorIndexOfStoppedUrl)
                            && _statement.isNull(_cursorIndexOfDeviceOfflineUrl)
                            && _statement.isNull(_cursorIndexOfIdleUrl)
                            && _statement.isNull(_cursorIndexOfLowGpsUrl)) {
                        _tmpIconStatus = null;
                    } else {
                        _tmpIconStatus = new MovementStatusIcon();
                        final String _tmpRunning;
                        if (_statement.isNull(_cursorIndexOfRunningUrl)) {
                            _tmpRunning = null;
                        } else {
                            _tmpRunning = _statement.getText(_cursorIndexOfRunningUrl);
                        }
                        _tmpIconStatus.setRunning(_tmpRunning);
                        final String _tmpStopped;
                        if (_statement.isNull(_cursorIndexOfStoppedUrl)) {
                            _tmpStopped = null;
                        } else {
                            _tmpStopped = _statement.getText(_cursorIndexOfStoppedUrl);
                        }
                        _tmpIconStatus.setStopped(_tmpStopped);
                        final String _tmpDeviceOffline;
                        if (_statement.isNull(_cursorIndexOfDeviceOfflineUrl)) {
                            _tmpDeviceOffline = null;
                        } else {
                            _tmpDeviceOffline = _statement.getText(_cursorIndexOfDeviceOfflineUrl);
                        }
                        _tmpIconStatus.setDeviceOffline(_tmpDeviceOffline);
                        final String _tmpIdle;
                        if (_statement.isNull(_cursorIndexOfIdleUrl)) {
                            _tmpIdle = null;
                        } else {
                            _tmpIdle = _statement.getText(_cursorIndexOfIdleUrl);
                        }
                        _tmpIconStatus.setIdle(_tmpIdle);
                        final String _tmpLowGps;
                        if (_statement.isNull(_cursorIndexOfLowGpsUrl)) {
                            _tmpLowGps = null;
                        } else {
                            _tmpLowGps = _statement.getText(_cursorIndexOfLowGpsUrl);
                        }
                        _tmpIconStatus.setLowGps(_tmpLowGps);
                    }
                    // Icon expiry is not a constructor argument; it is set on the object after
                    // construction.
                    _tmpVehicleIcon = new VehicleIconDetail(_tmpType,_tmpIconId,_tmpIsCustom,_tmpServiceUrl,_tmpIconStatus);
                    final long _tmpDataExpiryTime;
                    // A primitive read with no null check, so a NULL vehicle_dataExpiryTime
                    // becomes 0.
                    _tmpDataExpiryTime = _statement.getLong(_cursorIndexOfVehicleIconDataExpiryTime);
                    _tmpVehicleIcon.setDataExpiryTime(_tmpDataExpiryTime);
                }
                final FastagTransactionDetail _tmpFastagTransaction;
                // fastag_id alone is enough to build the detail. The nested transaction below is
                // null when all three toll columns are NULL.
                if (_statement.isNull(_cursorIndexOfId)
                        && _statement.isNull(_cursorIndexOfTollName)
                        && _statement.isNull(_cursorIndexOfTollReaderTime)
                        && _statement.isNull(_cursorIndexOfTollAmount)) {
                    _tmpFastagTransaction = null;
                } else {
                    final Integer _tmpId;
                    if (_statement.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = (int) (_statement.getLong(_cursorIndexOfId));
                    }
                    final FastagTransaction _tmpFastagTransaction_1;
                    if (_statement.isNull(_cursorIndexOfTollName)
                            && _statement.isNull(_cursorIndexOfTollReaderTime)
                            && _statement.isNull(_cursorIndexOfTollAmount)) {
                        _tmpFastagTransaction_1 = null;
                    } else {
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
                            // Read with getDouble into a Double, so fractional toll amounts are
                            // kept.
                            _tmpTollAmount = _statement.getDouble(_cursorIndexOfTollAmount);
                        }
                        _tmpFastagTransaction_1 = new FastagTransaction(_tmpTollName,_tmpTollReaderTime,_tmpTollAmount);
                    }
                    _tmpFastagTransaction = new FastagTransactionDetail(_tmpId,_tmpFastagTransaction_1);
                }
                final VehicleMake _tmpVehicle;
                // This group is separate from the vehicle_make text column read earlier, and both
                // reach the model.
                if (_statement.isNull(_cursorIndexOfManufactureName)
                        && _statement.isNull(_cursorIndexOfVehicleType)
                        && _statement.isNull(_cursorIndexOfModelName)) {
                    _tmpVehicle = null;
                } else {
                    _tmpVehicle = new VehicleMake();
                    final String _tmpManufactureName;
                    if (_statement.isNull(_cursorIndexOfManufactureName)) {
                        _tmpManufactureName = null;
                    } else {
                        _tmpManufactureName = _statement.getText(_cursorIndexOfManufactureName);
                    }
                    _tmpVehicle.setManufactureName(_tmpManufactureName);
                    final String _tmpVehicleType;
                    if (_statement.isNull(_cursorIndexOfVehicleType)) {
                        _tmpVehicleType = null;
                    } else {
                        _tmpVehicleType = _statement.getText(_cursorIndexOfVehicleType);
                    }
                    _tmpVehicle.setVehicleType(_tmpVehicleType);
                    final String _tmpModelName;
                    if (_statement.isNull(_cursorIndexOfModelName)) {
                        _tmpModelName = null;
                    } else {
                        _tmpModelName = _statement.getText(_cursorIndexOfModelName);
                    }
                    _tmpVehicle.setModelName(_tmpModelName);
                }
                final Location _tmpLocation;
                // Location is built when any of its ten columns is set, including the nested
                // address and speed columns. A row with only an address therefore gives a Location
                // with null latitude, longitude and received time, orientation 0 and a null speed.
                if (_statement.isNull(_cursorIndexOfLatitude)
                        && _statement.isNull(_cursorIndexOfLongitude)
                        && _statement.isNull(_cursorIndexOfReceivedTs)
                        && _statement.isNull(_cursorIndexOfOrientation)
                        && _statement.isNull(_cursorIndexOfAddress)
                        && _statement.isNull(_cursorIndexOfState)
                        && _statement.isNull(_cursorIndexOfSource)
                        && _statement.isNull(_cursorIndexOfPolygonId)
                        && _statement.isNull(_cursorIndexOfValue)
                        && _statement.isNull(_cursorIndexOfUnit)) {
                    _tmpLocation = null;
                } else {
                    final VehicleAddress _tmpAddress;
                    // Address is null only when all four address columns are NULL; a lone
                    // polygon_id creates it with null text fields.
                    if (_statement.isNull(_cursorIndexOfAddress)
                            && _statement.isNull(_cursorIndexOfState)
                            && _statement.isNull(_cursorIndexOfSource)
                            && _statement.isNull(_cursorIndexOfPolygonId)) {
                        _tmpAddress = null;
                    } else {
                        final String _tmpAddress_1;
                        if (_statement.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress_1 = null;
                        } else {
                            _tmpAddress_1 = _statement.getText(_cursorIndexOfAddress);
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
                        final Long _tmpPolygonId;
                        if (_statement.isNull(_cursorIndexOfPolygonId)) {
                            _tmpPolygonId = null;
                        } else {
                            _tmpPolygonId = _statement.getLong(_cursorIndexOfPolygonId);
                        }
                        _tmpAddress = new VehicleAddress(_tmpAddress_1,_tmpState,_tmpSource,_tmpPolygonId);
                    }
                    final UnitModel _tmpSpeed;
                    // Speed needs either a value or a unit. A unit with no value gives
                    // UnitModel(null, unit).
                    if (_statement.isNull(_cursorIndexOfValue)
                            && _statement.isNull(_cursorIndexOfUnit)) {
                        _tmpSpeed = null;
                    } else {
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
                        _tmpSpeed = new UnitModel(_tmpValue,_tmpUnit);
                    }
                    _tmpLocation = new Location();
                    final String _tmpLatitude;
                    if (_statement.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        // Latitude and longitude are read with getText, as strings rather than
                        // numbers.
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
                    final float _tmpOrientation;
                    // Read without a null check and narrowed from double to float. A NULL
                    // orientation becomes 0.0f, and precision beyond a float is lost.
                    _tmpOrientation = (float) (_statement.getDouble(_cursorIndexOfOrientation));
                    _tmpLocation.setOrientation(_tmpOrientation);
                    // Address is assigned to the field directly, unlike the other members, which
                    // go through setters.
                    _tmpLocation.address = _tmpAddress;
                    _tmpLocation.setSpeed(_tmpSpeed);
                }
                final Company _tmpCompany;
                if (_statement.isNull(_cursorIndexOfCompanyName)
                        && _statement.isNull(_cursorIndexOfCompanyId)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = new Company();
                    final String _tmpName;
                    if (_statement.isNull(_cursorIndexOfCompanyName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _statement.getText(_cursorIndexOfCompanyName);
                    }
                    _tmpCompany.setName(_tmpName);
                    final Integer _tmpId_1;
                    if (_statement.isNull(_cursorIndexOfCompanyId)) {
                        _tmpId_1 = null;
                    } else {
                        _tmpId_1 = (int) (_statement.getLong(_cursorIndexOfCompanyId));
                    }
                    _tmpCompany.setId(_tmpId_1);
                }
                final TodayReport _tmpTodayReport;
                // Today's report and its nested distance follow the same any-column-set rule.
                // Distance is null when both dist columns are NULL.
                if (_statement.isNull(_cursorIndexOfRunningTime)
                        && _statement.isNull(_cursorIndexOfStoppageTime)
                        && _statement.isNull(_cursorIndexOfIdlingTime)
                        && _statement.isNull(_cursorIndexOfValue_1)
                        && _statement.isNull(_cursorIndexOfUnit_1)) {
                    _tmpTodayReport = null;
                } else {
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
                    if (_statement.isNull(_cursorIndexOfValue_1)
                            && _statement.isNull(_cursorIndexOfUnit_1)) {
                        _tmpDistance = null;
                    } else {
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
                        _tmpDistance = new UnitModel(_tmpValue_1,_tmpUnit_1);
                    }
                    _tmpTodayReport = new TodayReport(_tmpRunningTime,_tmpStoppageTime,_tmpIdlingTime,_tmpDistance);
                }
                final VehicleStats _tmpLast1hStats;
                // The last-hour stats wrap a report built from the same five columns.
                if (_statement.isNull(_cursorIndexOfRunningTime_1)
                        && _statement.isNull(_cursorIndexOfStoppageTime_1)
                        && _statement.isNull(_cursorIndexOfIdlingTime_1)
                        && _statement.isNull(_cursorIndexOfValue_2)
                        && _statement.isNull(_cursorIndexOfUnit_2)) {
                    _tmpLast1hStats = null;
                } else {
                    final TodayReport _tmpLast1hReport;
                    // This check repeats the outer one on identical columns. Inside this branch it
                    // is therefore always false, and the wrapped report is never null.
                    if (_statement.isNull(_cursorIndexOfRunningTime_1)
                            && _statement.isNull(_cursorIndexOfStoppageTime_1)
                            && _statement.isNull(_cursorIndexOfIdlingTime_1)
                            && _statement.isNull(_cursorIndexOfValue_2)
                            && _statement.isNull(_cursorIndexOfUnit_2)) {
                        _tmpLast1hReport = null;
                    } else {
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
                        if (_statement.isNull(_cursorIndexOfValue_2)
                                && _statement.isNull(_cursorIndexOfUnit_2)) {
                            _tmpDistance_1 = null;
                        } else {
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
                            _tmpDistance_1 = new UnitModel(_tmpValue_2,_tmpUnit_2);
                        }
                        _tmpLast1hReport = new TodayReport(_tmpRunningTime_1,_tmpStoppageTime_1,_tmpIdlingTime_1,_tmpDistance_1);
                    }
                    _tmpLast1hStats = new VehicleStats(_tmpLast1hReport);
                }
                final BmsChargingData _tmpLastChargingData;
                // The charging and discharging groups use separate column sets, so one can be
                // present while the other is null.
                if (_statement.isNull(_cursorIndexOfStatus_1)
                        && _statement.isNull(_cursorIndexOfCreatedAt)
                        && _statement.isNull(_cursorIndexOfValue_3)) {
                    _tmpLastChargingData = null;
                } else {
                    final String _tmpStatus_3;
                    if (_statement.isNull(_cursorIndexOfStatus_1)) {
                        _tmpStatus_3 = null;
                    } else {
                        _tmpStatus_3 = _statement.getText(_cursorIndexOfStatus_1);
                    }
                    final Long _tmpCreatedAt;
                    if (_statement.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = _statement.getLong(_cursorIndexOfCreatedAt);
                    }
                    final Integer _tmp_13;
                    if (_statement.isNull(_cursorIndexOfValue_3)) {
                        _tmp_13 = null;
                    } else {
                        _tmp_13 = (int) (_statement.getLong(_cursorIndexOfValue_3));
                    }
                    final Boolean _tmpValue_3;
                    // The stored value is an integer flag. NULL stays null and any non-zero value
                    // becomes true.
                    _tmpValue_3 = _tmp_13 == null ? null : _tmp_13 != 0;
                    _tmpLastChargingData = new BmsChargingData(_tmpStatus_3,_tmpCreatedAt,_tmpValue_3);
                }
                final BmsDischargingData _tmpLastDischargingData;
                if (_statement.isNull(_cursorIndexOfStatus_2)
                        && _statement.isNull(_cursorIndexOfCreatedAt_1)
                        && _statement.isNull(_cursorIndexOfValue_4)) {
                    _tmpLastDischargingData = null;
                } else {
                    final String _tmpStatus_4;
                    if (_statement.isNull(_cursorIndexOfStatus_2)) {
                        _tmpStatus_4 = null;
                    } else {
                        _tmpStatus_4 = _statement.getText(_cursorIndexOfStatus_2);
                    }
                    final Long _tmpCreatedAt_1;
                    if (_statement.isNull(_cursorIndexOfCreatedAt_1)) {
                        _tmpCreatedAt_1 = null;
                    } else {
                        _tmpCreatedAt_1 = _statement.getLong(_cursorIndexOfCreatedAt_1);
                    }
                    final Integer _tmp_14;
                    if (_statement.isNull(_cursorIndexOfValue_4)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = (int) (_statement.getLong(_cursorIndexOfValue_4));
                    }
                    final Boolean _tmpValue_4;
                    _tmpValue_4 = _tmp_14 == null ? null : _tmp_14 != 0;
                    _tmpLastDischargingData = new BmsDischargingData(_tmpStatus_4,_tmpCreatedAt_1,_tmpValue_4);
                }
                // Arguments are positional, and several neighbours share a type (runs of Booleans,
                // Longs and Integers). A reordering here compiles and silently puts values into
                // the wrong fields. The order does not follow the column order: the movement
                // status, icon and fastag objects come before dtc_fault_count, and the VehicleMake
                // object precedes the vehicle_make string.
                _item = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpVehiclePermissionCode,_tmpEvvelinType,_tmpVmStatus,_tmpVehicleIcon,_tmpFastagTransaction,_tmpDtcFaultCount,_tmpVehicle,_tmpVehicleMake,_tmpLocation,_tmpCompany,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTs,_tmpAssignedDrivers,_tmpTodayReport,_tmpRenewalStatus,_tmpSupportsVt,_tmpIsExpiring,_tmpLast1hStats,_tmpSensorDataList,_tmpVehicleUpdatedAt,_tmpIsEv,_tmpUsesBmsImmobilization,_tmpBmsMobilizationCharging,_tmpBmsMobilizationDischarging,_tmpLastChargingData,_tmpLastDischargingData);
                final long _tmpDataExpiryTime_1;
                // A primitive read with no null check, so a NULL dataExpiryTime sets 0 on the
                // item. It is applied after construction because the constructor does not take it.
                _tmpDataExpiryTime_1 = _statement.getLong(_cursorIndexOfDataExpiryTime);
                _item.setDataExpiryTime(_tmpDataExpiryTime_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every exit, including a throw from a converter or a missing column, so the
            // statement is always released.
            _statement.close();
        }
    }

}
