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
 * Unchecked and deprecation warnings are suppressed for the whole class, so new code added here
 * gets no warnings on those two kinds of issue.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehiclesDao_Impl implements VehiclesDao {
  // One converter instance per DAO is reused for every row of every read, so it must not hold
  // per-row state.
  private final LongTypeConverter __longTypeConverter = new LongTypeConverter();

  private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

  // Loads every row of vehicle_data into a new list, in whatever order SQLite returns them, since
  // the query has no ORDER BY. An empty table yields an empty list, never null. The statement is
  // closed in the finally block even if a lookup or converter throws.
  private List<VehicleDataModel> __readCursor(SQLiteConnection _db) {
    // SELECT * is fine because each column is found by name below, not by position. Adding columns
    // to the table does not disturb the read.
    final SQLiteStatement _cursor = _db.prepare("SELECT * FROM vehicle_data");
    try {
      // Every lookup throws if its column is missing from the result. Renaming or dropping any of
      // these columns in the table without changing the names here makes the whole read fail
      // before a single row is built.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfVehicleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_number");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_state");
      final int _cursorIndexOfIsExpiredCard = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "is_expired");
      // The has_subscription column feeds _tmpHasGps_1 and has_gps feeds _tmpHasGps_3. These are
      // two separate booleans passed in adjacent constructor slots, so swapping them compiles
      // silently.
      final int _cursorIndexOfHasGpsSubscriptionTillTime = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "has_subscription");
      final int _cursorIndexOfHasGps = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "has_gps");
      final int _cursorIndexOfVehiclePermissionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_permission_code");
      final int _cursorIndexOfEvvelinType = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "evvelin_type");
      final int _cursorIndexOfDtcFaultCount = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "dtc_fault_count");
      // vehicle_make is a plain text column that becomes the manufacturer string. It is distinct
      // from the manufacturer_name, vehicle_type and model_name columns, which build the
      // VehicleMake object.
      final int _cursorIndexOfVehicleMake = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
      final int _cursorIndexOfUsesImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "uses_immobilization");
      final int _cursorIndexOfIsMobilized = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "is_mobilized");
      final int _cursorIndexOfMobilizationRequestStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "mobilization_request_status");
      final int _cursorIndexOfVehicleExpiryTs = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_expiry_ts");
      final int _cursorIndexOfAssignedDrivers = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "assigned_drivers");
      final int _cursorIndexOfRenewalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "renewal_status");
      final int _cursorIndexOfSupportsVt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "supports_vt");
      final int _cursorIndexOfExpiring = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "is_expiring");
      final int _cursorIndexOfSensorsData = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "sensor_data_list");
      final int _cursorIndexOfVehicleUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_updated_at");
      final int _cursorIndexOfIsEv = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "is_ev");
      final int _cursorIndexOfUsesBmsImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "usesBmsImmobilization");
      final int _cursorIndexOfIsBmsMobilizedCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "bmsMobilizationCharging");
      final int _cursorIndexOfIsBmsMobilizedDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "bmsMobilizationDischarging");
      // dataExpiryTime belongs to the vehicle row itself. vehicle_dataExpiryTime, a few lines
      // down, belongs to the icon detail. The two must not be crossed.
      final int _cursorIndexOfDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "dataExpiryTime");
      final int _cursorIndexOfMovementStatusValue = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "movement_status");
      final int _cursorIndexOfMovementStatusSince = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "movement_status_since");
      final int _cursorIndexOfMovementStatusLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfKind = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_kind");
      final int _cursorIndexOfId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_icon_id");
      final int _cursorIndexOfIsCustom = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_is_custom");
      final int _cursorIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_service_url");
      final int _cursorIndexOfDataExpiryTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_dataExpiryTime");
      final int _cursorIndexOfRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_running_url");
      final int _cursorIndexOfStopped = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_stopped_url");
      final int _cursorIndexOfDeviceOffline = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_device_offline_url");
      final int _cursorIndexOfIdle = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_idling_url");
      final int _cursorIndexOfLowGps = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_low_gps_url");
      final int _cursorIndexOfId_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "fastag_id");
      final int _cursorIndexOfTollName = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "fastag_toll_name");
      final int _cursorIndexOfTollReaderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "fastag_toll_reader_time");
      final int _cursorIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "fastag_toll_amount");
      final int _cursorIndexOfManufactureName = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
      final int _cursorIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfModelName = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceivedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "location_received_ts");
      final int _cursorIndexOfOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfShortAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "address");
      // The text column "state" is part of the address. It differs from the integer column
      // vehicle_state read into _tmpState.
      final int _cursorIndexOfState_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfPolygonId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "polygon_id");
      final int _cursorIndexOfSpeedValue = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "loc_speed_value");
      final int _cursorIndexOfSpeedUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "loc_speed_unit");
      final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfId_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "running_time");
      final int _cursorIndexOfStopTime = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "stoppage_time");
      final int _cursorIndexOfIdleTime = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "idling_time");
      final int _cursorIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "dist_value");
      final int _cursorIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "dist_unit");
      final int _cursorIndexOfRunningTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_1h_running_time");
      final int _cursorIndexOfStopTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_1h_stoppage_time");
      final int _cursorIndexOfIdleTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_1h_idling_time");
      final int _cursorIndexOfValue_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_value");
      final int _cursorIndexOfUnit_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_1h_dist_unit");
      // The unsuffixed Status, CreatedAt and Enable indices are the charging columns. The _1
      // indices are the discharging ones.
      final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_charging_status");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_charging_created_at");
      final int _cursorIndexOfEnable = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_charging_value");
      final int _cursorIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_discharging_status");
      final int _cursorIndexOfCreatedAt_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_discharging_created_at");
      final int _cursorIndexOfEnable_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_discharging_value");
      final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>();
      // Each step() moves to the next row and returns false after the last, so zero rows means the
      // loop body never runs.
      while (_cursor.step()) {
        final Long _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpVehicleNumber;
        if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
          _tmpVehicleNumber = null;
        } else {
          _tmpVehicleNumber = _cursor.getText(_cursorIndexOfVehicleNumber);
        }
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          // Integer columns are read as long and narrowed with an int cast. A stored value outside
          // the int range wraps instead of failing; for example, 4294967297 becomes 1.
          _tmpState = (int) _cursor.getLong(_cursorIndexOfState);
        }
        final Integer _tmpIsExpiredCard;
        if (_cursor.isNull(_cursorIndexOfIsExpiredCard)) {
          _tmpIsExpiredCard = null;
        } else {
          _tmpIsExpiredCard = (int) _cursor.getLong(_cursorIndexOfIsExpiredCard);
        }
        final Boolean _tmpIsExpiredCard_1;
        // NULL stays null; any non-zero value is true and only 0 is false. For example, a stored 2
        // reads as true.
        _tmpIsExpiredCard_1 = _tmpIsExpiredCard == null ? null : _tmpIsExpiredCard != 0;
        final Integer _tmpHasGps;
        if (_cursor.isNull(_cursorIndexOfHasGpsSubscriptionTillTime)) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = (int) _cursor.getLong(_cursorIndexOfHasGpsSubscriptionTillTime);
        }
        final Boolean _tmpHasGps_1;
        _tmpHasGps_1 = _tmpHasGps == null ? null : _tmpHasGps != 0;
        final Integer _tmpHasGps_2;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmpHasGps_2 = null;
        } else {
          _tmpHasGps_2 = (int) _cursor.getLong(_cursorIndexOfHasGps);
        }
        final Boolean _tmpHasGps_3;
        _tmpHasGps_3 = _tmpHasGps_2 == null ? null : _tmpHasGps_2 != 0;
        final Long _tmpVehiclePermissionCode;
        if (_cursor.isNull(_cursorIndexOfVehiclePermissionCode)) {
          _tmpVehiclePermissionCode = null;
        } else {
          _tmpVehiclePermissionCode = _cursor.getLong(_cursorIndexOfVehiclePermissionCode);
        }
        final String _tmpEvvelinType;
        if (_cursor.isNull(_cursorIndexOfEvvelinType)) {
          _tmpEvvelinType = null;
        } else {
          _tmpEvvelinType = _cursor.getText(_cursorIndexOfEvvelinType);
        }
        final Integer _tmpDtcFaultCount;
        if (_cursor.isNull(_cursorIndexOfDtcFaultCount)) {
          _tmpDtcFaultCount = null;
        } else {
          _tmpDtcFaultCount = (int) _cursor.getLong(_cursorIndexOfDtcFaultCount);
        }
        final String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getText(_cursorIndexOfVehicleMake);
        }
        final Integer _tmpUsesImmobilization;
        if (_cursor.isNull(_cursorIndexOfUsesImmobilization)) {
          _tmpUsesImmobilization = null;
        } else {
          _tmpUsesImmobilization = (int) _cursor.getLong(_cursorIndexOfUsesImmobilization);
        }
        final Boolean _tmpUsesImmobilization_1;
        _tmpUsesImmobilization_1 = _tmpUsesImmobilization == null ? null : _tmpUsesImmobilization != 0;
        final Integer _tmpIsMobilized;
        if (_cursor.isNull(_cursorIndexOfIsMobilized)) {
          _tmpIsMobilized = null;
        } else {
          _tmpIsMobilized = (int) _cursor.getLong(_cursorIndexOfIsMobilized);
        }
        final Boolean _tmpIsMobilized_1;
        _tmpIsMobilized_1 = _tmpIsMobilized == null ? null : _tmpIsMobilized != 0;
        final Integer _tmpMobilizationRequestStatus;
        if (_cursor.isNull(_cursorIndexOfMobilizationRequestStatus)) {
          _tmpMobilizationRequestStatus = null;
        } else {
          _tmpMobilizationRequestStatus = (int) _cursor.getLong(_cursorIndexOfMobilizationRequestStatus);
        }
        final Long _tmpVehicleExpiryTs;
        if (_cursor.isNull(_cursorIndexOfVehicleExpiryTs)) {
          _tmpVehicleExpiryTs = null;
        } else {
          _tmpVehicleExpiryTs = _cursor.getLong(_cursorIndexOfVehicleExpiryTs);
        }
        final List<Long> _tmpAssignedDrivers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAssignedDrivers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getText(_cursorIndexOfAssignedDrivers);
        }
        // The converter receives the raw JSON text, or null when the column is NULL. What it
        // returns for null or malformed text is entirely up to the converter.
        _tmpAssignedDrivers = __longTypeConverter.jsonLongToList(_tmp);
        final Integer _tmpRenewalStatus;
        if (_cursor.isNull(_cursorIndexOfRenewalStatus)) {
          _tmpRenewalStatus = null;
        } else {
          _tmpRenewalStatus = (int) _cursor.getLong(_cursorIndexOfRenewalStatus);
        }
        final Integer _tmpSupportsVt;
        if (_cursor.isNull(_cursorIndexOfSupportsVt)) {
          _tmpSupportsVt = null;
        } else {
          _tmpSupportsVt = (int) _cursor.getLong(_cursorIndexOfSupportsVt);
        }
        final Boolean _tmpSupportsVt_1;
        _tmpSupportsVt_1 = _tmpSupportsVt == null ? null : _tmpSupportsVt != 0;
        final Integer _tmpIsExpiring;
        if (_cursor.isNull(_cursorIndexOfExpiring)) {
          _tmpIsExpiring = null;
        } else {
          _tmpIsExpiring = (int) _cursor.getLong(_cursorIndexOfExpiring);
        }
        final Boolean _tmpIsExpiring_1;
        _tmpIsExpiring_1 = _tmpIsExpiring == null ? null : _tmpIsExpiring != 0;
        final String _tmpSensorDataList;
        if (_cursor.isNull(_cursorIndexOfSensorsData)) {
          _tmpSensorDataList = null;
        } else {
          _tmpSensorDataList = _cursor.getText(_cursorIndexOfSensorsData);
        }
        final List<SensorData> _tmpSensorsData;
        // Sensor data is stored as one text column and expanded to a list here, so null text is
        // passed straight to the converter.
        _tmpSensorsData = __sensorDataListTypeConverter.fromString(_tmpSensorDataList);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfVehicleUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfVehicleUpdatedAt);
        }
        final Integer _tmpIsEv;
        if (_cursor.isNull(_cursorIndexOfIsEv)) {
          _tmpIsEv = null;
        } else {
          _tmpIsEv = (int) _cursor.getLong(_cursorIndexOfIsEv);
        }
        final Boolean _tmpIsEv_1;
        _tmpIsEv_1 = _tmpIsEv == null ? null : _tmpIsEv != 0;
        final Integer _tmpUsesBmsImmobilization;
        if (_cursor.isNull(_cursorIndexOfUsesBmsImmobilization)) {
          _tmpUsesBmsImmobilization = null;
        } else {
          _tmpUsesBmsImmobilization = (int) _cursor.getLong(_cursorIndexOfUsesBmsImmobilization);
        }
        final Boolean _tmpUsesBmsImmobilization_1;
        _tmpUsesBmsImmobilization_1 = _tmpUsesBmsImmobilization == null ? null : _tmpUsesBmsImmobilization != 0;
        final Integer _tmpIsBmsMobilizedCharging;
        if (_cursor.isNull(_cursorIndexOfIsBmsMobilizedCharging)) {
          _tmpIsBmsMobilizedCharging = null;
        } else {
          _tmpIsBmsMobilizedCharging = (int) _cursor.getLong(_cursorIndexOfIsBmsMobilizedCharging);
        }
        final Boolean _tmpIsBmsMobilizedCharging_1;
        _tmpIsBmsMobilizedCharging_1 = _tmpIsBmsMobilizedCharging == null ? null : _tmpIsBmsMobilizedCharging != 0;
        final Integer _tmpIsBmsMobilizedDischarging;
        if (_cursor.isNull(_cursorIndexOfIsBmsMobilizedDischarging)) {
          _tmpIsBmsMobilizedDischarging = null;
        } else {
          _tmpIsBmsMobilizedDischarging = (int) _cursor.getLong(_cursorIndexOfIsBmsMobilizedDischarging);
        }
        final Boolean _tmpIsBmsMobilizedDischarging_1;
        _tmpIsBmsMobilizedDischarging_1 = _tmpIsBmsMobilizedDischarging == null ? null : _tmpIsBmsMobilizedDischarging != 0;
        final VehicleMovementStatus _tmpMovementStatus;
        // An embedded object is rebuilt only if at least one of its columns is non-null. When all
        // three are NULL the whole movement status is null rather than an object full of nulls.
        final boolean _cursorIndexOfMovementStatusValueIsNull = _cursor.isNull(_cursorIndexOfMovementStatusValue);
        final boolean _cursorIndexOfMovementStatusSinceIsNull = _cursor.isNull(_cursorIndexOfMovementStatusSince);
        final boolean _cursorIndexOfMovementStatusLastUpdatedIsNull = _cursor.isNull(_cursorIndexOfMovementStatusLastUpdated);
        // If only some of these columns are set, the object is still built, with nulls in the
        // missing fields.
        if (!(_cursorIndexOfMovementStatusValueIsNull && _cursorIndexOfMovementStatusSinceIsNull && _cursorIndexOfMovementStatusLastUpdatedIsNull)) {
          final Integer _tmpValue;
          if (_cursor.isNull(_cursorIndexOfMovementStatusValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = (int) _cursor.getLong(_cursorIndexOfMovementStatusValue);
          }
          final Long _tmpSince;
          if (_cursor.isNull(_cursorIndexOfMovementStatusSince)) {
            _tmpSince = null;
          } else {
            _tmpSince = _cursor.getLong(_cursorIndexOfMovementStatusSince);
          }
          final Long _tmpLastUpdated;
          if (_cursor.isNull(_cursorIndexOfMovementStatusLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfMovementStatusLastUpdated);
          }
          _tmpMovementStatus = new VehicleMovementStatus(_tmpValue,_tmpSince,_tmpLastUpdated);
        } else {
          _tmpMovementStatus = null;
        }
        final VehicleIconDetail _tmpVehicleIconDetail;
        final boolean _cursorIndexOfKindIsNull = _cursor.isNull(_cursorIndexOfKind);
        final boolean _cursorIndexOfId_1IsNull = _cursor.isNull(_cursorIndexOfId_1);
        final boolean _cursorIndexOfIsCustomIsNull = _cursor.isNull(_cursorIndexOfIsCustom);
        final boolean _cursorIndexOfIconUrlIsNull = _cursor.isNull(_cursorIndexOfIconUrl);
        final boolean _cursorIndexOfDataExpiryTime_1IsNull = _cursor.isNull(_cursorIndexOfDataExpiryTime_1);
        final boolean _cursorIndexOfRunningIsNull = _cursor.isNull(_cursorIndexOfRunning);
        final boolean _cursorIndexOfStoppedIsNull = _cursor.isNull(_cursorIndexOfStopped);
        final boolean _cursorIndexOfDeviceOfflineIsNull = _cursor.isNull(_cursorIndexOfDeviceOffline);
        final boolean _cursorIndexOfIdleIsNull = _cursor.isNull(_cursorIndexOfIdle);
        final boolean _cursorIndexOfLowGpsIsNull = _cursor.isNull(_cursorIndexOfLowGps);
        // The icon detail counts as present if any of its ten columns is non-null, including the
        // expiry and the five movement-icon URLs. A row with only an icon URL for "running" still
        // produces a VehicleIconDetail.
        if (!(_cursorIndexOfKindIsNull && _cursorIndexOfId_1IsNull && _cursorIndexOfIsCustomIsNull && _cursorIndexOfIconUrlIsNull && _cursorIndexOfDataExpiryTime_1IsNull && _cursorIndexOfRunningIsNull && _cursorIndexOfStoppedIsNull && _cursorIndexOfDeviceOfflineIsNull && _cursorIndexOfIdleIsNull && _cursorIndexOfLowGpsIsNull)) {
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getText(_cursorIndexOfKind);
          }
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId = null;
          } else {
            _tmpId = (int) _cursor.getLong(_cursorIndexOfId_1);
          }
          final boolean _tmpIsCustom;
          final int _tmp_1;
          // is_custom is read as a primitive without a NULL check. SQLite reports NULL as 0 for
          // integer reads, so a NULL here becomes false.
          _tmp_1 = (int) _cursor.getLong(_cursorIndexOfIsCustom);
          _tmpIsCustom = _tmp_1 != 0;
          final String _tmpIconUrl;
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _cursor.getText(_cursorIndexOfIconUrl);
          }
          final MovementStatusIcon _tmpMovementStatusIcon;
          final boolean _cursorIndexOfRunningIsNull_1 = _cursor.isNull(_cursorIndexOfRunning);
          final boolean _cursorIndexOfStoppedIsNull_1 = _cursor.isNull(_cursorIndexOfStopped);
          final boolean _cursorIndexOfDeviceOfflineIsNull_1 = _cursor.isNull(_cursorIndexOfDeviceOffline);
          final boolean _cursorIndexOfIdleIsNull_1 = _cursor.isNull(_cursorIndexOfIdle);
          final boolean _cursorIndexOfLowGpsIsNull_1 = _cursor.isNull(_cursorIndexOfLowGps);
          // The nested icon set has its own all-null test. The detail object can exist while its
          // MovementStatusIcon is null.
          if (!(_cursorIndexOfRunningIsNull_1 && _cursorIndexOfStoppedIsNull_1 && _cursorIndexOfDeviceOfflineIsNull_1 && _cursorIndexOfIdleIsNull_1 && _cursorIndexOfLowGpsIsNull_1)) {
            // MovementStatusIcon is filled through setters after construction, unlike
            // VehicleIconDetail, which takes its fields in the constructor.
            _tmpMovementStatusIcon = new MovementStatusIcon();
            final String _tmpRunning;
            if (_cursor.isNull(_cursorIndexOfRunning)) {
              _tmpRunning = null;
            } else {
              _tmpRunning = _cursor.getText(_cursorIndexOfRunning);
            }
            _tmpMovementStatusIcon.setRunning(_tmpRunning);
            final String _tmpStopped;
            if (_cursor.isNull(_cursorIndexOfStopped)) {
              _tmpStopped = null;
            } else {
              _tmpStopped = _cursor.getText(_cursorIndexOfStopped);
            }
            _tmpMovementStatusIcon.setStopped(_tmpStopped);
            final String _tmpDeviceOffline;
            if (_cursor.isNull(_cursorIndexOfDeviceOffline)) {
              _tmpDeviceOffline = null;
            } else {
              _tmpDeviceOffline = _cursor.getText(_cursorIndexOfDeviceOffline);
            }
            _tmpMovementStatusIcon.setDeviceOffline(_tmpDeviceOffline);
            final String _tmpIdle;
            if (_cursor.isNull(_cursorIndexOfIdle)) {
              _tmpIdle = null;
            } else {
              _tmpIdle = _cursor.getText(_cursorIndexOfIdle);
            }
            _tmpMovementStatusIcon.setIdle(_tmpIdle);
            final String _tmpLowGps;
            if (_cursor.isNull(_cursorIndexOfLowGps)) {
              _tmpLowGps = null;
            } else {
              _tmpLowGps = _cursor.getText(_cursorIndexOfLowGps);
            }
            _tmpMovementStatusIcon.setLowGps(_tmpLowGps);
          } else {
            _tmpMovementStatusIcon = null;
          }
          _tmpVehicleIconDetail = new VehicleIconDetail(_tmpKind,_tmpId,_tmpIsCustom,_tmpIconUrl,_tmpMovementStatusIcon);
          // The icon expiry is set after construction and read as a primitive long, so a NULL
          // column yields 0 rather than null.
          _tmpVehicleIconDetail.setDataExpiryTime(_cursor.getLong(_cursorIndexOfDataExpiryTime_1));
        } else {
          _tmpVehicleIconDetail = null;
        }
        final FastagTransactionDetail _tmpFastagTransactionDetail;
        final boolean _cursorIndexOfId_2IsNull = _cursor.isNull(_cursorIndexOfId_2);
        final boolean _cursorIndexOfTollNameIsNull = _cursor.isNull(_cursorIndexOfTollName);
        final boolean _cursorIndexOfTollReaderTimeIsNull = _cursor.isNull(_cursorIndexOfTollReaderTime);
        final boolean _cursorIndexOfAmountIsNull = _cursor.isNull(_cursorIndexOfAmount);
        // The outer test includes the toll columns, so a row with only toll data still creates a
        // FastagTransactionDetail, with a null id.
        if (!(_cursorIndexOfId_2IsNull && _cursorIndexOfTollNameIsNull && _cursorIndexOfTollReaderTimeIsNull && _cursorIndexOfAmountIsNull)) {
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_2)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = (int) _cursor.getLong(_cursorIndexOfId_2);
          }
          final FastagTransaction _tmpDetails;
          final boolean _cursorIndexOfTollNameIsNull_1 = _cursor.isNull(_cursorIndexOfTollName);
          final boolean _cursorIndexOfTollReaderTimeIsNull_1 = _cursor.isNull(_cursorIndexOfTollReaderTime);
          final boolean _cursorIndexOfAmountIsNull_1 = _cursor.isNull(_cursorIndexOfAmount);
          // The inner transaction is null when name, reader time and amount are all NULL, even if
          // fastag_id is set.
          if (!(_cursorIndexOfTollNameIsNull_1 && _cursorIndexOfTollReaderTimeIsNull_1 && _cursorIndexOfAmountIsNull_1)) {
            final String _tmpTollName;
            if (_cursor.isNull(_cursorIndexOfTollName)) {
              _tmpTollName = null;
            } else {
              _tmpTollName = _cursor.getText(_cursorIndexOfTollName);
            }
            final Long _tmpTollReaderTime;
            if (_cursor.isNull(_cursorIndexOfTollReaderTime)) {
              _tmpTollReaderTime = null;
            } else {
              _tmpTollReaderTime = _cursor.getLong(_cursorIndexOfTollReaderTime);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              // The toll amount is stored as a real and kept as a Double.
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _tmpDetails = new FastagTransaction(_tmpTollName,_tmpTollReaderTime,_tmpAmount);
          } else {
            _tmpDetails = null;
          }
          _tmpFastagTransactionDetail = new FastagTransactionDetail(_tmpId_1,_tmpDetails);
        } else {
          _tmpFastagTransactionDetail = null;
        }
        final VehicleMake _tmpVehicleMake;
        final boolean _cursorIndexOfManufactureNameIsNull = _cursor.isNull(_cursorIndexOfManufactureName);
        final boolean _cursorIndexOfVehicleTypeIsNull = _cursor.isNull(_cursorIndexOfVehicleType);
        final boolean _cursorIndexOfModelNameIsNull = _cursor.isNull(_cursorIndexOfModelName);
        // VehicleMake is built from the three make columns only. The separate vehicle_make text
        // column plays no part in this check.
        if (!(_cursorIndexOfManufactureNameIsNull && _cursorIndexOfVehicleTypeIsNull && _cursorIndexOfModelNameIsNull)) {
          _tmpVehicleMake = new VehicleMake();
          final String _tmpManufactureName;
          if (_cursor.isNull(_cursorIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _cursor.getText(_cursorIndexOfManufactureName);
          }
          _tmpVehicleMake.setManufactureName(_tmpManufactureName);
          final String _tmpVehicleType;
          if (_cursor.isNull(_cursorIndexOfVehicleType)) {
            _tmpVehicleType = null;
          } else {
            _tmpVehicleType = _cursor.getText(_cursorIndexOfVehicleType);
          }
          _tmpVehicleMake.setVehicleType(_tmpVehicleType);
          final String _tmpModelName;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _cursor.getText(_cursorIndexOfModelName);
          }
          _tmpVehicleMake.setModelName(_tmpModelName);
        } else {
          _tmpVehicleMake = null;
        }
        final Location _tmpLocation;
        final boolean _cursorIndexOfLatitudeIsNull = _cursor.isNull(_cursorIndexOfLatitude);
        final boolean _cursorIndexOfLongitudeIsNull = _cursor.isNull(_cursorIndexOfLongitude);
        final boolean _cursorIndexOfReceivedTsIsNull = _cursor.isNull(_cursorIndexOfReceivedTs);
        final boolean _cursorIndexOfOrientationIsNull = _cursor.isNull(_cursorIndexOfOrientation);
        final boolean _cursorIndexOfShortAddressIsNull = _cursor.isNull(_cursorIndexOfShortAddress);
        final boolean _cursorIndexOfState_1IsNull = _cursor.isNull(_cursorIndexOfState_1);
        final boolean _cursorIndexOfSourceIsNull = _cursor.isNull(_cursorIndexOfSource);
        final boolean _cursorIndexOfPolygonIdIsNull = _cursor.isNull(_cursorIndexOfPolygonId);
        final boolean _cursorIndexOfSpeedValueIsNull = _cursor.isNull(_cursorIndexOfSpeedValue);
        final boolean _cursorIndexOfSpeedUnitIsNull = _cursor.isNull(_cursorIndexOfSpeedUnit);
        // Location counts as present if any of its own columns or any address or speed column is
        // non-null. An address alone is enough to produce a Location with null coordinates.
        if (!(_cursorIndexOfLatitudeIsNull && _cursorIndexOfLongitudeIsNull && _cursorIndexOfReceivedTsIsNull && _cursorIndexOfOrientationIsNull && _cursorIndexOfShortAddressIsNull && _cursorIndexOfState_1IsNull && _cursorIndexOfSourceIsNull && _cursorIndexOfPolygonIdIsNull && _cursorIndexOfSpeedValueIsNull && _cursorIndexOfSpeedUnitIsNull)) {
          // The address and speed sub-objects are each rebuilt first, under their own all-null
          // tests, and attached to the Location afterwards.
          final VehicleAddress _tmpAddress;
          final boolean _cursorIndexOfShortAddressIsNull_1 = _cursor.isNull(_cursorIndexOfShortAddress);
          final boolean _cursorIndexOfState_1IsNull_1 = _cursor.isNull(_cursorIndexOfState_1);
          final boolean _cursorIndexOfSourceIsNull_1 = _cursor.isNull(_cursorIndexOfSource);
          final boolean _cursorIndexOfPolygonIdIsNull_1 = _cursor.isNull(_cursorIndexOfPolygonId);
          // Polygon id alone is enough to build a VehicleAddress, with the text fields null.
          if (!(_cursorIndexOfShortAddressIsNull_1 && _cursorIndexOfState_1IsNull_1 && _cursorIndexOfSourceIsNull_1 && _cursorIndexOfPolygonIdIsNull_1)) {
            final String _tmpShortAddress;
            if (_cursor.isNull(_cursorIndexOfShortAddress)) {
              _tmpShortAddress = null;
            } else {
              _tmpShortAddress = _cursor.getText(_cursorIndexOfShortAddress);
            }
            final String _tmpState_1;
            if (_cursor.isNull(_cursorIndexOfState_1)) {
              _tmpState_1 = null;
            } else {
              _tmpState_1 = _cursor.getText(_cursorIndexOfState_1);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getText(_cursorIndexOfSource);
            }
            final Long _tmpPolygonId;
            if (_cursor.isNull(_cursorIndexOfPolygonId)) {
              _tmpPolygonId = null;
            } else {
              _tmpPolygonId = _cursor.getLong(_cursorIndexOfPolygonId);
            }
            _tmpAddress = new VehicleAddress(_tmpShortAddress,_tmpState_1,_tmpSource,_tmpPolygonId);
          } else {
            _tmpAddress = null;
          }
          final UnitModel _tmpSpeed;
          final boolean _cursorIndexOfSpeedValueIsNull_1 = _cursor.isNull(_cursorIndexOfSpeedValue);
          final boolean _cursorIndexOfSpeedUnitIsNull_1 = _cursor.isNull(_cursorIndexOfSpeedUnit);
          // Speed is null only when both value and unit are NULL. A unit without a value still
          // yields a UnitModel with a null value.
          if (!(_cursorIndexOfSpeedValueIsNull_1 && _cursorIndexOfSpeedUnitIsNull_1)) {
            final Double _tmpValue_1;
            if (_cursor.isNull(_cursorIndexOfSpeedValue)) {
              _tmpValue_1 = null;
            } else {
              _tmpValue_1 = _cursor.getDouble(_cursorIndexOfSpeedValue);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfSpeedUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getText(_cursorIndexOfSpeedUnit);
            }
            _tmpSpeed = new UnitModel(_tmpValue_1,_tmpUnit);
          } else {
            _tmpSpeed = null;
          }
          _tmpLocation = new Location();
          final String _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            // Latitude and longitude are kept as text, not numbers, so no parsing or range check
            // happens during the read.
            _tmpLatitude = _cursor.getText(_cursorIndexOfLatitude);
          }
          _tmpLocation.setLatitude(_tmpLatitude);
          final String _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getText(_cursorIndexOfLongitude);
          }
          _tmpLocation.setLongitude(_tmpLongitude);
          final Long _tmpReceivedTs;
          if (_cursor.isNull(_cursorIndexOfReceivedTs)) {
            _tmpReceivedTs = null;
          } else {
            _tmpReceivedTs = _cursor.getLong(_cursorIndexOfReceivedTs);
          }
          _tmpLocation.setReceivedTs(_tmpReceivedTs);
          final float _tmpOrientation;
          // Orientation is read as a primitive double and narrowed to float without a NULL check.
          // A NULL column gives 0.0, which is indistinguishable from a real heading of zero.
          _tmpOrientation = (float) _cursor.getDouble(_cursorIndexOfOrientation);
          _tmpLocation.setOrientation(_tmpOrientation);
          // The address goes straight into the field rather than through a setter, unlike the
          // other Location members.
          _tmpLocation.address = _tmpAddress;
          _tmpLocation.setSpeed(_tmpSpeed);
        } else {
          _tmpLocation = null;
        }
        final Company _tmpCompanyDetail;
        final boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
        final boolean _cursorIndexOfId_3IsNull = _cursor.isNull(_cursorIndexOfId_3);
        // Company is null only when both name and id are NULL. The id is narrowed to int like the
        // other integer columns.
        if (!(_cursorIndexOfNameIsNull && _cursorIndexOfId_3IsNull)) {
          _tmpCompanyDetail = new Company();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getText(_cursorIndexOfName);
          }
          _tmpCompanyDetail.setName(_tmpName);
          final Integer _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_3)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = (int) _cursor.getLong(_cursorIndexOfId_3);
          }
          _tmpCompanyDetail.setId(_tmpId_2);
        } else {
          _tmpCompanyDetail = null;
        }
        final TodayReport _tmpReport;
        final boolean _cursorIndexOfRunningTimeIsNull = _cursor.isNull(_cursorIndexOfRunningTime);
        final boolean _cursorIndexOfStopTimeIsNull = _cursor.isNull(_cursorIndexOfStopTime);
        final boolean _cursorIndexOfIdleTimeIsNull = _cursor.isNull(_cursorIndexOfIdleTime);
        final boolean _cursorIndexOfValueIsNull = _cursor.isNull(_cursorIndexOfValue);
        final boolean _cursorIndexOfUnitIsNull = _cursor.isNull(_cursorIndexOfUnit);
        // Today's report is present if any of its times or distance columns is set. Its distance
        // has a separate all-null test and may be null inside a non-null report.
        if (!(_cursorIndexOfRunningTimeIsNull && _cursorIndexOfStopTimeIsNull && _cursorIndexOfIdleTimeIsNull && _cursorIndexOfValueIsNull && _cursorIndexOfUnitIsNull)) {
          final Long _tmpRunningTime;
          if (_cursor.isNull(_cursorIndexOfRunningTime)) {
            _tmpRunningTime = null;
          } else {
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
          }
          final Long _tmpStopTime;
          if (_cursor.isNull(_cursorIndexOfStopTime)) {
            _tmpStopTime = null;
          } else {
            _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
          }
          final Long _tmpIdleTime;
          if (_cursor.isNull(_cursorIndexOfIdleTime)) {
            _tmpIdleTime = null;
          } else {
            _tmpIdleTime = _cursor.getLong(_cursorIndexOfIdleTime);
          }
          final UnitModel _tmpDistance;
          final boolean _cursorIndexOfValueIsNull_1 = _cursor.isNull(_cursorIndexOfValue);
          final boolean _cursorIndexOfUnitIsNull_1 = _cursor.isNull(_cursorIndexOfUnit);
          if (!(_cursorIndexOfValueIsNull_1 && _cursorIndexOfUnitIsNull_1)) {
            final Double _tmpValue_2;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue_2 = null;
            } else {
              _tmpValue_2 = _cursor.getDouble(_cursorIndexOfValue);
            }
            final String _tmpUnit_1;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit_1 = null;
            } else {
              _tmpUnit_1 = _cursor.getText(_cursorIndexOfUnit);
            }
            _tmpDistance = new UnitModel(_tmpValue_2,_tmpUnit_1);
          } else {
            _tmpDistance = null;
          }
          _tmpReport = new TodayReport(_tmpRunningTime,_tmpStopTime,_tmpIdleTime,_tmpDistance);
        } else {
          _tmpReport = null;
        }
        final VehicleStats _tmpStats;
        final boolean _cursorIndexOfRunningTimeIsNull_1 = _cursor.isNull(_cursorIndexOfRunningTime_1);
        final boolean _cursorIndexOfStopTimeIsNull_1 = _cursor.isNull(_cursorIndexOfStopTime_1);
        final boolean _cursorIndexOfIdleTimeIsNull_1 = _cursor.isNull(_cursorIndexOfIdleTime_1);
        final boolean _cursorIndexOfValueIsNull_2 = _cursor.isNull(_cursorIndexOfValue_1);
        final boolean _cursorIndexOfUnitIsNull_2 = _cursor.isNull(_cursorIndexOfUnit_1);
        // The outer test for VehicleStats covers exactly the same five columns as the inner test
        // for the last-hour report. A non-null VehicleStats therefore always carries a non-null
        // last-hour report.
        if (!(_cursorIndexOfRunningTimeIsNull_1 && _cursorIndexOfStopTimeIsNull_1 && _cursorIndexOfIdleTimeIsNull_1 && _cursorIndexOfValueIsNull_2 && _cursorIndexOfUnitIsNull_2)) {
          final TodayReport _tmpLast1h;
          final boolean _cursorIndexOfRunningTimeIsNull_2 = _cursor.isNull(_cursorIndexOfRunningTime_1);
          final boolean _cursorIndexOfStopTimeIsNull_2 = _cursor.isNull(_cursorIndexOfStopTime_1);
          final boolean _cursorIndexOfIdleTimeIsNull_2 = _cursor.isNull(_cursorIndexOfIdleTime_1);
          final boolean _cursorIndexOfValueIsNull_3 = _cursor.isNull(_cursorIndexOfValue_1);
          final boolean _cursorIndexOfUnitIsNull_3 = _cursor.isNull(_cursorIndexOfUnit_1);
          if (!(_cursorIndexOfRunningTimeIsNull_2 && _cursorIndexOfStopTimeIsNull_2 && _cursorIndexOfIdleTimeIsNull_2 && _cursorIndexOfValueIsNull_3 && _cursorIndexOfUnitIsNull_3)) {
            final Long _tmpRunningTime_1;
            if (_cursor.isNull(_cursorIndexOfRunningTime_1)) {
              _tmpRunningTime_1 = null;
            } else {
              _tmpRunningTime_1 = _cursor.getLong(_cursorIndexOfRunningTime_1);
            }
            final Long _tmpStopTime_1;
            if (_cursor.isNull(_cursorIndexOfStopTime_1)) {
              _tmpStopTime_1 = null;
            } else {
              _tmpStopTime_1 = _cursor.getLong(_cursorIndexOfStopTime_1);
            }
            final Long _tmpIdleTime_1;
            if (_cursor.isNull(_cursorIndexOfIdleTime_1)) {
              _tmpIdleTime_1 = null;
            } else {
              _tmpIdleTime_1 = _cursor.getLong(_cursorIndexOfIdleTime_1);
            }
            final UnitModel _tmpDistance_1;
            final boolean _cursorIndexOfValueIsNull_4 = _cursor.isNull(_cursorIndexOfValue_1);
            final boolean _cursorIndexOfUnitIsNull_4 = _cursor.isNull(_cursorIndexOfUnit_1);
            if (!(_cursorIndexOfValueIsNull_4 && _cursorIndexOfUnitIsNull_4)) {
              final Double _tmpValue_3;
              if (_cursor.isNull(_cursorIndexOfValue_1)) {
                _tmpValue_3 = null;
              } else {
                _tmpValue_3 = _cursor.getDouble(_cursorIndexOfValue_1);
              }
              final String _tmpUnit_2;
              if (_cursor.isNull(_cursorIndexOfUnit_1)) {
                _tmpUnit_2 = null;
              } else {
                _tmpUnit_2 = _cursor.getText(_cursorIndexOfUnit_1);
              }
              _tmpDistance_1 = new UnitModel(_tmpValue_3,_tmpUnit_2);
            } else {
              _tmpDistance_1 = null;
            }
            _tmpLast1h = new TodayReport(_tmpRunningTime_1,_tmpStopTime_1,_tmpIdleTime_1,_tmpDistance_1);
          } else {
            _tmpLast1h = null;
          }
          _tmpStats = new VehicleStats(_tmpLast1h);
        } else {
          _tmpStats = null;
        }
        final BmsChargingData _tmpBmsChargingData;
        final boolean _cursorIndexOfStatusIsNull = _cursor.isNull(_cursorIndexOfStatus);
        final boolean _cursorIndexOfCreatedAtIsNull = _cursor.isNull(_cursorIndexOfCreatedAt);
        final boolean _cursorIndexOfEnableIsNull = _cursor.isNull(_cursorIndexOfEnable);
        // Charging data is built if status, created time or the enable flag is set. The flag keeps
        // the NULL, 0 and non-zero rules of the other booleans.
        if (!(_cursorIndexOfStatusIsNull && _cursorIndexOfCreatedAtIsNull && _cursorIndexOfEnableIsNull)) {
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getText(_cursorIndexOfStatus);
          }
          final Long _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Integer _tmpEnable;
          if (_cursor.isNull(_cursorIndexOfEnable)) {
            _tmpEnable = null;
          } else {
            _tmpEnable = (int) _cursor.getLong(_cursorIndexOfEnable);
          }
          final Boolean _tmpEnable_1;
          _tmpEnable_1 = _tmpEnable == null ? null : _tmpEnable != 0;
          _tmpBmsChargingData = new BmsChargingData(_tmpStatus,_tmpCreatedAt,_tmpEnable_1);
        } else {
          _tmpBmsChargingData = null;
        }
        final BmsDischargingData _tmpBmsDischargingData;
        final boolean _cursorIndexOfStatus_1IsNull = _cursor.isNull(_cursorIndexOfStatus_1);
        final boolean _cursorIndexOfCreatedAt_1IsNull = _cursor.isNull(_cursorIndexOfCreatedAt_1);
        final boolean _cursorIndexOfEnable_1IsNull = _cursor.isNull(_cursorIndexOfEnable_1);
        // Discharging data mirrors the charging block, using the last_discharging columns.
        if (!(_cursorIndexOfStatus_1IsNull && _cursorIndexOfCreatedAt_1IsNull && _cursorIndexOfEnable_1IsNull)) {
          final String _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus_1)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getText(_cursorIndexOfStatus_1);
          }
          final Long _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getLong(_cursorIndexOfCreatedAt_1);
          }
          final Integer _tmpEnable_2;
          if (_cursor.isNull(_cursorIndexOfEnable_1)) {
            _tmpEnable_2 = null;
          } else {
            _tmpEnable_2 = (int) _cursor.getLong(_cursorIndexOfEnable_1);
          }
          final Boolean _tmpEnable_3;
          _tmpEnable_3 = _tmpEnable_2 == null ? null : _tmpEnable_2 != 0;
          _tmpBmsDischargingData = new BmsDischargingData(_tmpStatus_1,_tmpCreatedAt_1,_tmpEnable_3);
        } else {
          _tmpBmsDischargingData = null;
        }
        final VehicleDataModel _tmpVehicle;
        // Arguments are positional and many share a type: Boolean, Long, Integer and String each
        // appear several times. Their order must match the VehicleDataModel constructor exactly,
        // or values land in the wrong fields without any compile error.
        _tmpVehicle = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpIsExpiredCard_1,_tmpHasGps_1,_tmpHasGps_3,_tmpVehiclePermissionCode,_tmpEvvelinType,_tmpMovementStatus,_tmpVehicleIconDetail,_tmpFastagTransactionDetail,_tmpDtcFaultCount,_tmpVehicleMake,_tmpManufacturer,_tmpLocation,_tmpCompanyDetail,_tmpUsesImmobilization_1,_tmpIsMobilized_1,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTs,_tmpAssignedDrivers,_tmpReport,_tmpRenewalStatus,_tmpSupportsVt_1,_tmpIsExpiring_1,_tmpStats,_tmpSensorsData,_tmpUpdatedAt,_tmpIsEv_1,_tmpUsesBmsImmobilization_1,_tmpIsBmsMobilizedCharging_1,_tmpIsBmsMobilizedDischarging_1,_tmpBmsChargingData,_tmpBmsDischargingData);
        final long _tmpDataExpiryTime_2;
        // The vehicle's own expiry is read as a primitive and applied after construction. A NULL
        // column becomes 0 rather than null.
        _tmpDataExpiryTime_2 = _cursor.getLong(_cursorIndexOfDataExpiryTime);
        _tmpVehicle.setDataExpiryTime(_tmpDataExpiryTime_2);
        _result.add(_tmpVehicle);
      }
      return _result;
    } finally {
      // Closing here releases the prepared statement on every path, including a throw from a
      // column lookup, a converter or a constructor partway through the rows. Any rows already
      // built are discarded in that case.
      _cursor.close();
    }
  }
}
