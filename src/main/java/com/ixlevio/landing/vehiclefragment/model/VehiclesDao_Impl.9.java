package com.ixlevio.landing.vehiclefragment.model;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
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
 * Room DAO for the vehicle_data table. It maps rows to VehicleDataModel and back, with embedded
 * objects flattened into prefixed columns.
 */
public final class VehiclesDao_Impl implements VehiclesDao {
  /**
   * One converter instance per DAO is reused for every row read.
   */
  private final LongTypeConverter __longTypeConverter = new LongTypeConverter();
  private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();
  /**
   * Final, so set once per DAO instance and shared by all insert calls.
   */
  private final EntityInsertAdapter __insertAdapterOfVehicleDataModel;
  /**
   * Final, so set once per DAO instance and shared by all update calls.
   */
  private final EntityDeleteOrUpdateAdapter __updateAdapterOfVehicleDataModel;

  /**
   * Reads one page of unexpired vehicles and rebuilds each row into a VehicleDataModel, including
   * all nested embedded objects. An empty table or a page past the end gives an empty list, never
   * null. SQLite treats a negative LIMIT as no limit.
   */
  private List _lambda$getUnexpiredVehicleList$10(final int limit, final int offset,
      final SQLiteConnection _connection) {
    // "is_expired = 0" is false for NULL, so rows whose flag was never stored are left out along
    // with expired ones. With limit 20 and offset 40 this returns at most the 41st to 60th
    // matching rows.
    final String _sql = "SELECT * FROM vehicle_data WHERE is_expired = 0 LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bind indices start at 1 and follow the order of the ? markers: LIMIT first, then OFFSET.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      // Indices are looked up by column name once, before the loop, so the order of columns in
      // SELECT * does not matter. A renamed or dropped column makes this throw before any row is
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
      final int _columnIndexOfRenewalStatusType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "renewal_status");
      final int _columnIndexOfSupportsVt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supports_vt");
      final int _columnIndexOfIsExpiring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expiring");
      // The column name here is sensor_data_list while the index is named for sensorData. The
      // lookup is by the column string, so that string must match the table.
      final int _columnIndexOfSensorData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensor_data_list");
      final int _columnIndexOfVehicleUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_updated_at");
      final int _columnIndexOfIsEv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_ev");
      // These four columns are camelCase in the table. The lookup is exact, so they must keep that
      // spelling.
      final int _columnIndexOfUsesBmsImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usesBmsImmobilization");
      final int _columnIndexOfBmsMobilizationCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmsMobilizationCharging");
      final int _columnIndexOfBmsMobilizationDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmsMobilizationDischarging");
      final int _columnIndexOfDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataExpiryTime");
      final int _columnIndexOfMovementStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movement_status");
      final int _columnIndexOfMovementStatusSince = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movement_status_since");
      final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_updated");
      final int _columnIndexOfIconKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_icon_kind");
      final int _columnIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_icon_id");
      final int _columnIndexOfIsCustom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_is_custom");
      final int _columnIndexOfServiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_service_url");
      // The icon detail's expiry column carries the vehicle_ prefix, which keeps it apart from the
      // row-level dataExpiryTime column.
      final int _columnIndexOfVehicleIconDetailDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_dataExpiryTime");
      final int _columnIndexOfRunning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_running_url");
      final int _columnIndexOfStopped = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_stopped_url");
      final int _columnIndexOfDeviceOffline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_device_offline_url");
      final int _columnIndexOfIdle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_idling_url");
      final int _columnIndexOfLowGps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_low_gps_url");
      final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_id");
      final int _columnIndexOfTollName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_name");
      final int _columnIndexOfTollReaderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_reader_time");
      final int _columnIndexOfTollAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_amount");
      final int _columnIndexOfManufactureName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacturer_name");
      final int _columnIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_type");
      final int _columnIndexOfModelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model_name");
      final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
      final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
      final int _columnIndexOfReceivedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location_received_ts");
      final int _columnIndexOfOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientation");
      // The address column feeds the address text value, while the speed and distance value
      // columns feed UnitModel values further down.
      final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
      final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
      final int _columnIndexOfPolygonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polygon_id");
      final int _columnIndexOfValue_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc_speed_value");
      final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc_speed_unit");
      final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_name");
      final int _columnIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_id");
      final int _columnIndexOfRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "running_time");
      final int _columnIndexOfStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stoppage_time");
      final int _columnIndexOfIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idling_time");
      final int _columnIndexOfValue_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dist_value");
      final int _columnIndexOfUnit_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dist_unit");
      final int _columnIndexOfRunningTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_running_time");
      final int _columnIndexOfStoppageTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_stoppage_time");
      final int _columnIndexOfIdlingTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_idling_time");
      final int _columnIndexOfValue_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_dist_value");
      final int _columnIndexOfUnit_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_dist_unit");
      final int _columnIndexOfChargingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_status");
      final int _columnIndexOfChargingCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_created_at");
      final int _columnIndexOfChargingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_value");
      final int _columnIndexOfDischargingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_status");
      final int _columnIndexOfDischargingCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_created_at");
      final int _columnIndexOfDischargingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_value");
      final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>();
      // step returns false as soon as there are no more rows, so each loop pass builds exactly one
      // model.
      while (_stmt.step()) {
        final VehicleDataModel _item;
        final Long _tmpVehicleId;
        if (_stmt.isNull(_columnIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = (long) (_stmt.getLong(_columnIndexOfVehicleId));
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
          // The stored long is narrowed to int. A value outside the int range wraps instead of
          // failing, and the same holds for every (int) read below.
          _tmpVehicleState = (int) (_stmt.getLong(_columnIndexOfVehicleState));
        }
        final Boolean _tmpIsExpired;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfIsExpired)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsExpired));
        }
        // Booleans are stored as integers. NULL stays null, 0 is false, and any other value, e.g.
        // 2 or -1, is true.
        _tmpIsExpired = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpHasSubscription;
        final Integer _tmp_1;
        if (_stmt.isNull(_columnIndexOfHasSubscription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfHasSubscription));
        }
        _tmpHasSubscription = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpHasGps;
        final Integer _tmp_2;
        if (_stmt.isNull(_columnIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasGps));
        }
        _tmpHasGps = _tmp_2 == null ? null : _tmp_2 != 0;
        final Long _tmpVehiclePermissionCode;
        if (_stmt.isNull(_columnIndexOfVehiclePermissionCode)) {
          _tmpVehiclePermissionCode = null;
        } else {
          _tmpVehiclePermissionCode = (long) (_stmt.getLong(_columnIndexOfVehiclePermissionCode));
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
        final Boolean _tmpUsesImmobilization;
        final Integer _tmp_3;
        if (_stmt.isNull(_columnIndexOfUsesImmobilization)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUsesImmobilization));
        }
        _tmpUsesImmobilization = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsMobilized;
        final Integer _tmp_4;
        if (_stmt.isNull(_columnIndexOfIsMobilized)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsMobilized));
        }
        _tmpIsMobilized = _tmp_4 == null ? null : _tmp_4 != 0;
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
          _tmpVehicleExpiryTs = (long) (_stmt.getLong(_columnIndexOfVehicleExpiryTs));
        }
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfAssignedDrivers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfAssignedDrivers);
        }
        // The raw JSON text, or null for a NULL column, is handed to the converter as is. Whatever
        // it returns for null is what the model receives.
        final List<Long> _tmpAssignedDrivers = __longTypeConverter.jsonLongToList(_tmp_5);
        final Integer _tmpRenewalStatusType;
        if (_stmt.isNull(_columnIndexOfRenewalStatusType)) {
          _tmpRenewalStatusType = null;
        } else {
          _tmpRenewalStatusType = (int) (_stmt.getLong(_columnIndexOfRenewalStatusType));
        }
        final Boolean _tmpSupportsVt;
        final Integer _tmp_6;
        if (_stmt.isNull(_columnIndexOfSupportsVt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfSupportsVt));
        }
        _tmpSupportsVt = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpIsExpiring;
        final Integer _tmp_7;
        if (_stmt.isNull(_columnIndexOfIsExpiring)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsExpiring));
        }
        _tmpIsExpiring = _tmp_7 == null ? null : _tmp_7 != 0;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfSensorData)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfSensorData);
        }
        // sensor_data_list is parsed through the shared converter instance, the same
        // text-to-object path the insert side is expected to mirror.
        final List<SensorData> _tmpSensorDataList = __sensorDataListTypeConverter.fromString(_tmp_8);
        final Long _tmpVehicleUpdatedAt;
        if (_stmt.isNull(_columnIndexOfVehicleUpdatedAt)) {
          _tmpVehicleUpdatedAt = null;
        } else {
          _tmpVehicleUpdatedAt = (long) (_stmt.getLong(_columnIndexOfVehicleUpdatedAt));
        }
        final Boolean _tmpIsEv;
        final Integer _tmp_9;
        if (_stmt.isNull(_columnIndexOfIsEv)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsEv));
        }
        _tmpIsEv = _tmp_9 == null ? null : _tmp_9 != 0;
        final Boolean _tmpUsesBmsImmobilization;
        final Integer _tmp_10;
        if (_stmt.isNull(_columnIndexOfUsesBmsImmobilization)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfUsesBmsImmobilization));
        }
        _tmpUsesBmsImmobilization = _tmp_10 == null ? null : _tmp_10 != 0;
        final Boolean _tmpBmsMobilizationCharging;
        final Integer _tmp_11;
        if (_stmt.isNull(_columnIndexOfBmsMobilizationCharging)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfBmsMobilizationCharging));
        }
        _tmpBmsMobilizationCharging = _tmp_11 == null ? null : _tmp_11 != 0;
        final Boolean _tmpBmsMobilizationDischarging;
        final Integer _tmp_12;
        if (_stmt.isNull(_columnIndexOfBmsMobilizationDischarging)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfBmsMobilizationDischarging));
        }
        _tmpBmsMobilizationDischarging = _tmp_12 == null ? null : _tmp_12 != 0;
        // Each embedded object stays null when all of its columns are null.
        final VehicleMovementStatus _tmpMovementStatusEntity;
        // A row with only last_updated set still produces a VehicleMovementStatus, with null
        // status and since.
        if (!_stmt.isNull(_columnIndexOfMovementStatus) || !_stmt.isNull(_columnIndexOfMovementStatusSince) || !_stmt.isNull(_columnIndexOfLastUpdated)) {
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
            _tmpSince = (long) (_stmt.getLong(_columnIndexOfMovementStatusSince));
          }
          final Long _tmpLastUpdated;
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated);
          }
          _tmpMovementStatusEntity = new VehicleMovementStatus(_tmpStatus,_tmpSince,_tmpLastUpdated);
        } else {
          _tmpMovementStatusEntity = null;
        }
        final VehicleIconDetail _tmpVehicleIconDetail;
        if (!_stmt.isNull(_columnIndexOfIconKind) || !_stmt.isNull(_columnIndexOfIconId) || !_stmt.isNull(_columnIndexOfIsCustom) || !_stmt.isNull(_columnIndexOfServiceUrl) || !_stmt.isNull(_columnIndexOfVehicleIconDetailDataExpiryTime) || !_stmt.isNull(_columnIndexOfRunning) || !_stmt.isNull(_columnIndexOfStopped) || !_stmt.isNull(_columnIndexOfDeviceOffline) || !_stmt.isNull(_columnIndexOfIdle) || !_stmt.isNull(_columnIndexOfLowGps)) {
          final String _tmpKind;
          if (_stmt.isNull(_columnIndexOfIconKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _stmt.getText(_columnIndexOfIconKind);
          }
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfIconId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfIconId));
          }
          final boolean _tmpCustom;
          // vehicle_is_custom is read with no NULL check into a primitive boolean. SQLite returns
          // 0 for getLong on NULL, so an icon row whose custom flag is NULL comes back as not
          // custom rather than failing.
          _tmpCustom = (int) (_stmt.getLong(_columnIndexOfIsCustom)) != 0;
          final String _tmpServiceUrl;
          if (_stmt.isNull(_columnIndexOfServiceUrl)) {
            _tmpServiceUrl = null;
          } else {
            _tmpServiceUrl = _stmt.getText(_columnIndexOfServiceUrl);
          }
          final MovementStatusIcon _tmpMovementStatusIcon;
          // The nested icon set exists only when at least one of its five URL columns is set.
          // Otherwise the icon detail carries a null MovementStatusIcon.
          if (!_stmt.isNull(_columnIndexOfRunning) || !_stmt.isNull(_columnIndexOfStopped) || !_stmt.isNull(_columnIndexOfDeviceOffline) || !_stmt.isNull(_columnIndexOfIdle) || !_stmt.isNull(_columnIndexOfLowGps)) {
            _tmpMovementStatusIcon = new MovementStatusIcon();
            final String _tmpRunning;
            if (_stmt.isNull(_columnIndexOfRunning)) {
              _tmpRunning = null;
            } else {
              _tmpRunning = _stmt.getText(_columnIndexOfRunning);
            }
            _tmpMovementStatusIcon.setRunning(_tmpRunning);
            final String _tmpStopped;
            if (_stmt.isNull(_columnIndexOfStopped)) {
              _tmpStopped = null;
            } else {
              _tmpStopped = _stmt.getText(_columnIndexOfStopped);
            }
            _tmpMovementStatusIcon.setStopped(_tmpStopped);
            final String _tmpDeviceOffline;
            if (_stmt.isNull(_columnIndexOfDeviceOffline)) {
              _tmpDeviceOffline = null;
            } else {
              _tmpDeviceOffline = _stmt.getText(_columnIndexOfDeviceOffline);
            }
            _tmpMovementStatusIcon.setDeviceOffline(_tmpDeviceOffline);
            final String _tmpIdle;
            if (_stmt.isNull(_columnIndexOfIdle)) {
              _tmpIdle = null;
            } else {
              _tmpIdle = _stmt.getText(_columnIndexOfIdle);
            }
            _tmpMovementStatusIcon.setIdle(_tmpIdle);
            final String _tmpLowGps;
            if (_stmt.isNull(_columnIndexOfLowGps)) {
              _tmpLowGps = null;
            } else {
              _tmpLowGps = _stmt.getText(_columnIndexOfLowGps);
            }
            _tmpMovementStatusIcon.setLowGps(_tmpLowGps);
          } else {
            _tmpMovementStatusIcon = null;
          }
          _tmpVehicleIconDetail = new VehicleIconDetail(_tmpKind,_tmpId,_tmpCustom,_tmpServiceUrl,_tmpMovementStatusIcon);
          // The icon's expiry time is read even when vehicle_dataExpiryTime is NULL, in which case
          // getLong yields 0. So an icon built only from, say, a kind column gets expiry 0.
          _tmpVehicleIconDetail.setDataExpiryTime(_stmt.getLong(_columnIndexOfVehicleIconDetailDataExpiryTime));
        } else {
          _tmpVehicleIconDetail = null;
        }
        final FastagTransactionDetail _tmpLastFastagTransactionEntity;
        // The transaction detail is built when the id or any toll column is set. Its inner
        // FastagTransaction is built only when a toll column is set, so a row with just fastag_id
        // gives a detail whose transaction is null.
        if (!_stmt.isNull(_columnIndexOfTransactionId) || !_stmt.isNull(_columnIndexOfTollName) || !_stmt.isNull(_columnIndexOfTollReaderTime) || !_stmt.isNull(_columnIndexOfTollAmount)) {
          final Integer _tmpTransactionId;
          if (_stmt.isNull(_columnIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = (int) (_stmt.getLong(_columnIndexOfTransactionId));
          }
          final FastagTransaction _tmpTransactionDetail;
          if (!_stmt.isNull(_columnIndexOfTollName) || !_stmt.isNull(_columnIndexOfTollReaderTime) || !_stmt.isNull(_columnIndexOfTollAmount)) {
            final String _tmpTollName;
            if (_stmt.isNull(_columnIndexOfTollName)) {
              _tmpTollName = null;
            } else {
              _tmpTollName = _stmt.getText(_columnIndexOfTollName);
            }
            final Long _tmpTollReaderTime;
            if (_stmt.isNull(_columnIndexOfTollReaderTime)) {
              _tmpTollReaderTime = null;
            } else {
              _tmpTollReaderTime = _stmt.getLong(_columnIndexOfTollReaderTime);
            }
            final Double _tmpTollAmount;
            if (_stmt.isNull(_columnIndexOfTollAmount)) {
              _tmpTollAmount = null;
            } else {
              _tmpTollAmount = _stmt.getDouble(_columnIndexOfTollAmount);
            }
            _tmpTransactionDetail = new FastagTransaction(_tmpTollName,_tmpTollReaderTime,_tmpTollAmount);
          } else {
            _tmpTransactionDetail = null;
          }
          _tmpLastFastagTransactionEntity = new FastagTransactionDetail(_tmpTransactionId,_tmpTransactionDetail);
        } else {
          _tmpLastFastagTransactionEntity = null;
        }
        final VehicleMake _tmpMake;
        if (!_stmt.isNull(_columnIndexOfManufactureName) || !_stmt.isNull(_columnIndexOfVehicleType) || !_stmt.isNull(_columnIndexOfModelName)) {
          _tmpMake = new VehicleMake();
          final String _tmpManufactureName;
          if (_stmt.isNull(_columnIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _stmt.getText(_columnIndexOfManufactureName);
          }
          _tmpMake.setManufactureName(_tmpManufactureName);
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
        } else {
          _tmpMake = null;
        }
        final Location _tmpLocation;
        // Location is created when any of its own columns, or any address or speed column, is
        // non-null. So a row holding only loc_speed_value still yields a Location with null
        // coordinates.
        if (!_stmt.isNull(_columnIndexOfLatitude) || !_stmt.isNull(_columnIndexOfLongitude) || !_stmt.isNull(_columnIndexOfReceivedTs) || !_stmt.isNull(_columnIndexOfOrientation) || !_stmt.isNull(_columnIndexOfValue) || !_stmt.isNull(_columnIndexOfState) || !_stmt.isNull(_columnIndexOfSource) || !_stmt.isNull(_columnIndexOfPolygonId) || !_stmt.isNull(_columnIndexOfValue_1) || !_stmt.isNull(_columnIndexOfUnit)) {
          final VehicleAddress _tmpAddress;
          // Address is built only from its four columns. A Location created from speed or
          // coordinates alone keeps a null address.
          if (!_stmt.isNull(_columnIndexOfValue) || !_stmt.isNull(_columnIndexOfState) || !_stmt.isNull(_columnIndexOfSource) || !_stmt.isNull(_columnIndexOfPolygonId)) {
            final String _tmpValue;
            if (_stmt.isNull(_columnIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _stmt.getText(_columnIndexOfValue);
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
            _tmpAddress = new VehicleAddress(_tmpValue,_tmpState,_tmpSource,_tmpPolygonId);
          } else {
            _tmpAddress = null;
          }
          final UnitModel _tmpLocSpeed;
          if (!_stmt.isNull(_columnIndexOfValue_1) || !_stmt.isNull(_columnIndexOfUnit)) {
            final Double _tmpValue_1;
            if (_stmt.isNull(_columnIndexOfValue_1)) {
              _tmpValue_1 = null;
            } else {
              _tmpValue_1 = _stmt.getDouble(_columnIndexOfValue_1);
            }
            final String _tmpUnit;
            if (_stmt.isNull(_columnIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _stmt.getText(_columnIndexOfUnit);
            }
            _tmpLocSpeed = new UnitModel(_tmpValue_1,_tmpUnit);
          } else {
            _tmpLocSpeed = null;
          }
          _tmpLocation = new Location();
          final String _tmpLatitude;
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude);
          }
          _tmpLocation.setLatitude(_tmpLatitude);
          final String _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude);
          }
          _tmpLocation.setLongitude(_tmpLongitude);
          final Long _tmpReceivedTs;
          if (_stmt.isNull(_columnIndexOfReceivedTs)) {
            _tmpReceivedTs = null;
          } else {
            _tmpReceivedTs = _stmt.getLong(_columnIndexOfReceivedTs);
          }
          _tmpLocation.setReceivedTs(_tmpReceivedTs);
          final float _tmpOrientation;
          // Orientation is a primitive float with no NULL check. A NULL column reads as 0.0, and
          // the stored double is narrowed to float, so extra precision is lost.
          _tmpOrientation = (float) (_stmt.getDouble(_columnIndexOfOrientation));
          _tmpLocation.setOrientation(_tmpOrientation);
          // Address is assigned through the field, unlike the other parts, which go through
          // setters.
          _tmpLocation.address = _tmpAddress;
          _tmpLocation.setSpeed(_tmpLocSpeed);
        } else {
          _tmpLocation = null;
        }
        final Company _tmpCompanyEntity;
        // A company is created when either its name or its id is non-null. The other field is then
        // left null.
        if (!_stmt.isNull(_columnIndexOfCompanyName) || !_stmt.isNull(_columnIndexOfCompanyId)) {
          _tmpCompanyEntity = new Company();
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfCompanyName);
          }
          _tmpCompanyEntity.setName(_tmpName);
          final Integer _tmpId_1;
          if (_stmt.isNull(_columnIndexOfCompanyId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = (int) (_stmt.getLong(_columnIndexOfCompanyId));
          }
          _tmpCompanyEntity.setId(_tmpId_1);
        } else {
          _tmpCompanyEntity = null;
        }
        final TodayReport _tmpTodayReport;
        // The today report exists when any of its times or its distance columns are set. Its
        // distance UnitModel is null unless dist_value or dist_unit is set.
        if (!_stmt.isNull(_columnIndexOfRunningTime) || !_stmt.isNull(_columnIndexOfStoppageTime) || !_stmt.isNull(_columnIndexOfIdlingTime) || !_stmt.isNull(_columnIndexOfValue_2) || !_stmt.isNull(_columnIndexOfUnit_1)) {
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
          if (!_stmt.isNull(_columnIndexOfValue_2) || !_stmt.isNull(_columnIndexOfUnit_1)) {
            final Double _tmpValue_2;
            if (_stmt.isNull(_columnIndexOfValue_2)) {
              _tmpValue_2 = null;
            } else {
              _tmpValue_2 = _stmt.getDouble(_columnIndexOfValue_2);
            }
            final String _tmpUnit_1;
            if (_stmt.isNull(_columnIndexOfUnit_1)) {
              _tmpUnit_1 = null;
            } else {
              _tmpUnit_1 = _stmt.getText(_columnIndexOfUnit_1);
            }
            _tmpDistance = new UnitModel(_tmpValue_2,_tmpUnit_1);
          } else {
            _tmpDistance = null;
          }
          _tmpTodayReport = new TodayReport(_tmpRunningTime,_tmpStoppageTime,_tmpIdlingTime,_tmpDistance);
        } else {
          _tmpTodayReport = null;
        }
        final VehicleStats _tmpLastHourReport;
        // VehicleStats wraps only the last-hour report. It is null when all five last_1h columns
        // are NULL.
        if (!_stmt.isNull(_columnIndexOfRunningTime_1) || !_stmt.isNull(_columnIndexOfStoppageTime_1) || !_stmt.isNull(_columnIndexOfIdlingTime_1) || !_stmt.isNull(_columnIndexOfValue_3) || !_stmt.isNull(_columnIndexOfUnit_2)) {
          final TodayReport _tmpLast1h;
          if (!_stmt.isNull(_columnIndexOfRunningTime_1) || !_stmt.isNull(_columnIndexOfStoppageTime_1) || !_stmt.isNull(_columnIndexOfIdlingTime_1) || !_stmt.isNull(_columnIndexOfValue_3) || !_stmt.isNull(_columnIndexOfUnit_2)) {
            final Long _tmpRunningTime_1;
            if (_stmt.isNull(_columnIndexOfRunningTime_1)) {
              _tmpRunningTime_1 = null;
            } else {
              _tmpRunningTime_1 = _stmt.getLong(_columnIndexOfRunningTime_1);
            }
            final Long _tmpStoppageTime_1;
            if (_stmt.isNull(_columnIndexOfStoppageTime_1)) {
              _tmpStoppageTime_1 = null;
            } else {
              _tmpStoppageTime_1 = _stmt.getLong(_columnIndexOfStoppageTime_1);
            }
            final Long _tmpIdlingTime_1;
            if (_stmt.isNull(_columnIndexOfIdlingTime_1)) {
              _tmpIdlingTime_1 = null;
            } else {
              _tmpIdlingTime_1 = _stmt.getLong(_columnIndexOfIdlingTime_1);
            }
            final UnitModel _tmpDistance_1;
            if (!_stmt.isNull(_columnIndexOfValue_3) || !_stmt.isNull(_columnIndexOfUnit_2)) {
              final Double _tmpValue_3;
              if (_stmt.isNull(_columnIndexOfValue_3)) {
                _tmpValue_3 = null;
              } else {
                _tmpValue_3 = _stmt.getDouble(_columnIndexOfValue_3);
              }
              final String _tmpUnit_2;
              if (_stmt.isNull(_columnIndexOfUnit_2)) {
                _tmpUnit_2 = null;
              } else {
                _tmpUnit_2 = _stmt.getText(_columnIndexOfUnit_2);
              }
              _tmpDistance_1 = new UnitModel(_tmpValue_3,_tmpUnit_2);
            } else {
              _tmpDistance_1 = null;
            }
            _tmpLast1h = new TodayReport(_tmpRunningTime_1,_tmpStoppageTime_1,_tmpIdlingTime_1,_tmpDistance_1);
          } else {
            _tmpLast1h = null;
          }
          _tmpLastHourReport = new VehicleStats(_tmpLast1h);
        } else {
          _tmpLastHourReport = null;
        }
        final BmsChargingData _tmpLastChargingDataEntity;
        // Charging data needs only one of its three columns to be non-null. Its boolean value
        // follows the 0/non-zero rule, with NULL kept as null.
        if (!_stmt.isNull(_columnIndexOfChargingStatus) || !_stmt.isNull(_columnIndexOfChargingCreatedAt) || !_stmt.isNull(_columnIndexOfChargingValue)) {
          final String _tmpStatus_1;
          if (_stmt.isNull(_columnIndexOfChargingStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _stmt.getText(_columnIndexOfChargingStatus);
          }
          final Long _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfChargingCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = (long) (_stmt.getLong(_columnIndexOfChargingCreatedAt));
          }
          final Boolean _tmpValue_4;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfChargingValue)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfChargingValue));
          }
          _tmpValue_4 = _tmp_13 == null ? null : _tmp_13 != 0;
          _tmpLastChargingDataEntity = new BmsChargingData(_tmpStatus_1,_tmpCreatedAt,_tmpValue_4);
        } else {
          _tmpLastChargingDataEntity = null;
        }
        final BmsDischargingData _tmpLastDischargingEntity;
        // Discharging data follows the same rules as charging data, using the last_discharging
        // columns.
        if (!_stmt.isNull(_columnIndexOfDischargingStatus) || !_stmt.isNull(_columnIndexOfDischargingCreatedAt) || !_stmt.isNull(_columnIndexOfDischargingValue)) {
          final String _tmpStatus_2;
          if (_stmt.isNull(_columnIndexOfDischargingStatus)) {
            _tmpStatus_2 = null;
          } else {
            _tmpStatus_2 = _stmt.getText(_columnIndexOfDischargingStatus);
          }
          final Long _tmpCreatedAt_1;
          if (_stmt.isNull(_columnIndexOfDischargingCreatedAt)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _stmt.getLong(_columnIndexOfDischargingCreatedAt);
          }
          final Boolean _tmpValue_5;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfDischargingValue)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfDischargingValue));
          }
          _tmpValue_5 = _tmp_14 == null ? null : _tmp_14 != 0;
          _tmpLastDischargingEntity = new BmsDischargingData(_tmpStatus_2,_tmpCreatedAt_1,_tmpValue_5);
        } else {
          _tmpLastDischargingEntity = null;
        }
        // Arguments are positional and must follow the VehicleDataModel constructor exactly.
        // Adding or moving a field there means updating this list in the same order.
        _item = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpVehiclePermissionCode,_tmpEvvelinType,_tmpMovementStatusEntity,_tmpVehicleIconDetail,_tmpLastFastagTransactionEntity,_tmpDtcFaultCount,_tmpMake,_tmpVehicleMake,_tmpLocation,_tmpCompanyEntity,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTs,_tmpAssignedDrivers,_tmpTodayReport,_tmpRenewalStatusType,_tmpSupportsVt,_tmpIsExpiring,_tmpLastHourReport,_tmpSensorDataList,_tmpVehicleUpdatedAt,_tmpIsEv,_tmpUsesBmsImmobilization,_tmpBmsMobilizationCharging,_tmpBmsMobilizationDischarging,_tmpLastChargingDataEntity,_tmpLastDischargingEntity);
        // The row-level dataExpiryTime is set after construction and read without a NULL check, so
        // a NULL column gives 0 rather than null.
        _item.setDataExpiryTime(_stmt.getLong(_columnIndexOfDataExpiryTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Inserts every model in the list on the given connection. It returns null because the caller
   * expects an Object result.
   */
  private Object _lambda$insertAllData$1(final List data, final SQLiteConnection _connection) {
    __insertAdapterOfVehicleDataModel.insert(_connection, data);
    return null;
  }

  /**
   * Array form of the insert, using the same adapter and the same conflict handling as the list
   * form.
   */
  private Object _lambda$insertOrUpdateData$0(final VehicleDataModel[] data,
      final SQLiteConnection _connection) {
    __insertAdapterOfVehicleDataModel.insert(_connection, data);
    return null;
  }

  /**
   * Single-model insert through the same adapter as the bulk forms.
   */
  private Object _lambda$insert$2(final VehicleDataModel data, final SQLiteConnection _connection) {
    __insertAdapterOfVehicleDataModel.insert(_connection, data);
    return null;
  }

  /**
   * Updates each model in the array through the update adapter. The result count is not returned
   * to the caller.
   */
  private Object _lambda$updateData$5(final VehicleDataModel[] data,
      final SQLiteConnection _connection) {
    __updateAdapterOfVehicleDataModel.handleMultiple(_connection, data);
    return null;
  }

  /**
   * Static bridge that takes the DAO explicitly and forwards the list and the connection
   * unchanged.
   */
  public static Object lambda$made$12(final VehiclesDao_Impl self, final List p0,
      final SQLiteConnection p1) {
    return self._lambda$insertAllData$1(p0,p1);
  }

  public static List lambda$made$13(final VehiclesDao_Impl self,
      final SQLiteConnection p0) {
    return self._lambda$getAllData$6(p0);
  }

  /**
   * Forwards the three int arguments in the same order they were received, followed by the
   * connection.
   */
  public static List lambda$made$14(final VehiclesDao_Impl self, final int p0, final int p1,
      final int p2, final SQLiteConnection p3) {
    return self._lambda$getFilteredVehiclesByMovementStatus$15(p0,p1,p2,p3);
  }
}
