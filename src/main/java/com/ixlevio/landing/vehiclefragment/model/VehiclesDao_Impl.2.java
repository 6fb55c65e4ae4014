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
import java.util.Collections;
import java.util.List;

/**
 * Implements VehiclesDao over a SQLiteConnection supplied by the caller. No method here opens,
 * commits or closes the connection, so transactions and connection lifetime belong to the caller.
 */
@SuppressWarnings("unchecked")
public final class VehiclesDao_Impl implements VehiclesDao {
  /**
   * Converters are per instance, and only the row-mapping method below uses them. The static query
   * methods need no instance.
   */
  private final LongTypeConverter __longTypeConverter = new LongTypeConverter();

  private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

  /**
   * The static call methods forward to the matching instance method on the given dao with the same
   * connection. They add no logic and no transaction of their own.
   */
  public static List callGetListOfAllVehicle(final VehiclesDao_Impl dao, final int limit,
      final int offset, final SQLiteConnection _connection) {
    return dao.performGetListOfAllVehicle(limit, offset, _connection);
  }

  /**
   * Inserts or updates the given models by forwarding the array and the connection unchanged.
   */
  public static Object callInsertOrUpdateData(final VehiclesDao_Impl dao,
      final VehicleDataModel[] models, final SQLiteConnection _connection) {
    return dao.performInsertOrUpdateData(models, _connection);
  }

  /**
   * Returns one entry per row in the order SQLite produces, with a NULL vehicle_number kept as a
   * null element. If no rows match, the list is empty, not null.
   */
  public static List queryVehicleNumbers(final int limit, final int offset,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT vehicle_number FROM vehicle_data LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bind indexes start at 1 and follow the placeholder order: limit first, then offset.
      // Swapping them would page incorrectly without any error.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      final List _result;
      _result = new ArrayList();
      // Only column 0 exists because the query selects a single column.
      while (_stmt.step()) {
        final String _item;
        if (_stmt.isNull(0)) {
          _item = null;
        } else {
          _item = _stmt.getText(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when step or getText throws.
      _stmt.close();
    }
  }

  /**
   * Forwards paging arguments unchanged; limit and offset keep the order in which they are passed.
   */
  public static List callGetNonGpsVehicleList(final VehiclesDao_Impl dao, final int limit,
      final int offset, final SQLiteConnection _connection) {
    return dao.performGetNonGpsVehicleList(limit, offset, _connection);
  }

  /**
   * Forwards limit, offset and the connection unchanged.
   */
  public static List callGetUnexpiredVehicleList(final VehiclesDao_Impl dao, final int limit,
      final int offset, final SQLiteConnection _connection) {
    return dao.performGetUnexpiredVehicleList(limit, offset, _connection);
  }

  /**
   * Forwards limit, offset and the connection unchanged.
   */
  public static List callGetActiveGpsVehicleList(final VehiclesDao_Impl dao, final int limit,
      final int offset, final SQLiteConnection _connection) {
    return dao.performGetActiveGpsVehicleList(limit, offset, _connection);
  }

  public static Boolean queryHasGpsVehicle(final SQLiteConnection _connection) {
    // Only rows with has_gps stored as exactly 1 are counted. The row readers treat any nonzero
    // value as true, and a NULL has_gps is never counted here.
    final String _sql = "SELECT EXISTS(SELECT * FROM vehicle_data WHERE has_gps = 1)";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Boolean _result;
      // EXISTS always yields exactly one row holding 0 or 1. The false branch covers the case
      // where step returns no row.
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns no converters because both converters are created directly as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Forwards an update of the given models on the caller's connection.
   */
  public static Object callUpdateData(final VehiclesDao_Impl dao, final VehicleDataModel[] models,
      final SQLiteConnection _connection) {
    return dao.performUpdateData(models, _connection);
  }

  /**
   * Forwards to the first-row reader below. The result is null when vehicle_data is empty.
   */
  public static VehicleDataModel callAnyVehicleExist(final VehiclesDao_Impl dao,
      final SQLiteConnection _connection) {
    return dao.performAnyVehicleExist(_connection);
  }

  /**
   * A single step runs the delete. The result of step is not used, and null is returned only to
   * fit the Object return type.
   */
  public static Object deleteAllRows(final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM vehicle_data";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Forwards a single-model insert on the caller's connection.
   */
  public static Object callInsert(final VehiclesDao_Impl dao, final VehicleDataModel model,
      final SQLiteConnection _connection) {
    return dao.performInsert(model, _connection);
  }

  /**
   * Reports whether any row exists without reading columns, unlike the method that builds a full
   * model from the first row.
   */
  public static Boolean queryAnyVehicleExists(final SQLiteConnection _connection) {
    final String _sql = "SELECT EXISTS(SELECT * FROM vehicle_data)";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Boolean _result;
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads the first row of vehicle_data into a model, or null when the table is empty.
  private VehicleDataModel performAnyVehicleExist(final SQLiteConnection _connection) {
    // With no ORDER BY, SQLite may return any row first. Callers can rely only on whether a row
    // exists, not on which vehicle it is.
    final String _sql = "SELECT * FROM vehicle_data LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Every index is resolved by name before the first step, so the SELECT * column order does
      // not matter. A column that is missing from the table throws here, before any row is read.
      final int _cursorIndexOfVehicleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_id");
      final int _cursorIndexOfVehicleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_number");
      final int _cursorIndexOfVehicleState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_state");
      final int _cursorIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expired");
      final int _cursorIndexOfHasSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_subscription");
      final int _cursorIndexOfHasGps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_gps");
      final int _cursorIndexOfPermissionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_permission_code");
      final int _cursorIndexOfEflockType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evvelin_type");
      final int _cursorIndexOfDtcFaultCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dtc_fault_count");
      final int _cursorIndexOfVehicleMake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_make");
      final int _cursorIndexOfUsesImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uses_immobilization");
      final int _cursorIndexOfIsMobilized = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_mobilized");
      final int _cursorIndexOfMobilizationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobilization_request_status");
      final int _cursorIndexOfExpiryTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_expiry_ts");
      final int _cursorIndexOfAssignedDrivers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_drivers");
      final int _cursorIndexOfRenewalStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "renewal_status");
      final int _cursorIndexOfSupportsVt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supports_vt");
      final int _cursorIndexOfIsExpiring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expiring");
      final int _cursorIndexOfSensorDataList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensor_data_list");
      final int _cursorIndexOfVehicleUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_updated_at");
      final int _cursorIndexOfIsEvDevice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_ev");
      final int _cursorIndexOfUsesBmsImmobilization = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usesBmsImmobilization");
      final int _cursorIndexOfBmsMobilizationCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmsMobilizationCharging");
      final int _cursorIndexOfBmsMobilizationDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmsMobilizationDischarging");
      final int _cursorIndexOfDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataExpiryTime");
      final int _cursorIndexOfStatusMovementStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movement_status");
      final int _cursorIndexOfStatusMovementStatusSince = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movement_status_since");
      final int _cursorIndexOfStatusLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_updated");
      final int _cursorIndexOfVehicleIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_icon_kind");
      final int _cursorIndexOfIconId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_icon_id");
      final int _cursorIndexOfIsCustom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_is_custom");
      final int _cursorIndexOfServiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_service_url");
      final int _cursorIndexOfIconDataExpiryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_dataExpiryTime");
      final int _cursorIndexOfRunningUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_running_url");
      final int _cursorIndexOfStoppedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_stopped_url");
      final int _cursorIndexOfDeviceOfflineUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_device_offline_url");
      final int _cursorIndexOfIdleUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_idling_url");
      final int _cursorIndexOfLowGpsUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_low_gps_url");
      final int _cursorIndexOfFastagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_id");
      final int _cursorIndexOfTransName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_name");
      final int _cursorIndexOfReaderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_reader_time");
      final int _cursorIndexOfTollAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastag_toll_amount");
      final int _cursorIndexOfManufactureName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacturer_name");
      final int _cursorIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_type");
      final int _cursorIndexOfModelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model_name");
      final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
      final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
      final int _cursorIndexOfReceivedTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location_received_ts");
      final int _cursorIndexOfOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientation");
      final int _cursorIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
      final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
      final int _cursorIndexOfPolygonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polygon_id");
      final int _cursorIndexOfSpeedValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc_speed_value");
      final int _cursorIndexOfSpeedUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc_speed_unit");
      final int _cursorIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_name");
      final int _cursorIndexOfCompanyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_id");
      final int _cursorIndexOfRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "running_time");
      final int _cursorIndexOfStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stoppage_time");
      final int _cursorIndexOfIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idling_time");
      final int _cursorIndexOfTodayDistValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dist_value");
      final int _cursorIndexOfTodayDistUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dist_unit");
      final int _cursorIndexOfLhRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_running_time");
      final int _cursorIndexOfLhStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_stoppage_time");
      final int _cursorIndexOfLhIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_idling_time");
      final int _cursorIndexOfLhDistValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_dist_value");
      final int _cursorIndexOfLhDistUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_dist_unit");
      final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_status");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_created_at");
      final int _cursorIndexOfChargingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_value");
      final int _cursorIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_status");
      final int _cursorIndexOfCreatedAt_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_created_at");
      final int _cursorIndexOfDischargingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_value");
      final VehicleDataModel _result;
      if (_stmt.step()) {
        final Long _tmpVehicleId;
        if (_stmt.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _stmt.getLong(_cursorIndexOfVehicleId);
        }
        final String _tmpVehicleNumber;
        if (_stmt.isNull(_cursorIndexOfVehicleNumber)) {
          _tmpVehicleNumber = null;
        } else {
          _tmpVehicleNumber = _stmt.getText(_cursorIndexOfVehicleNumber);
        }
        final Integer _tmpVehicleState;
        if (_stmt.isNull(_cursorIndexOfVehicleState)) {
          _tmpVehicleState = null;
        } else {
          // The (int) cast keeps only the low 32 bits of the stored long. For example, 4294967297
          // becomes 1.
          _tmpVehicleState = (int) (_stmt.getLong(_cursorIndexOfVehicleState));
        }
        final Boolean _tmpIsExpired;
        // The flag is tri-state: NULL gives null, 0 gives false, and any other value gives true,
        // so 2 reads as true. The cast to int happens before the comparison, so a stored
        // 4294967296 (2^32) becomes 0 and reads as false.
        final Integer _tmp;
        if (_stmt.isNull(_cursorIndexOfIsExpired)) {
          _tmp = null;
        } else {
          _tmp = (int) _stmt.getLong(_cursorIndexOfIsExpired);
        }
        if (_tmp == null) {
          _tmpIsExpired = null;
        } else {
          _tmpIsExpired = _tmp != 0;
        }
        final Boolean _tmpHasSubscription;
        final Integer _tmp_1;
        if (_stmt.isNull(_cursorIndexOfHasSubscription)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) _stmt.getLong(_cursorIndexOfHasSubscription);
        }
        if (_tmp_1 == null) {
          _tmpHasSubscription = null;
        } else {
          _tmpHasSubscription = _tmp_1 != 0;
        }
        final Boolean _tmpHasGps;
        final Integer _tmp_2;
        if (_stmt.isNull(_cursorIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = (int) _stmt.getLong(_cursorIndexOfHasGps);
        }
        if (_tmp_2 == null) {
          _tmpHasGps = null;
        } else {
          _tmpHasGps = _tmp_2 != 0;
        }
        final Long _tmpPermissionCode;
        if (_stmt.isNull(_cursorIndexOfPermissionCode)) {
          _tmpPermissionCode = null;
        } else {
          _tmpPermissionCode = _stmt.getLong(_cursorIndexOfPermissionCode);
        }
        final String _tmpEflockType;
        if (_stmt.isNull(_cursorIndexOfEflockType)) {
          _tmpEflockType = null;
        } else {
          _tmpEflockType = _stmt.getText(_cursorIndexOfEflockType);
        }
        final Integer _tmpMIL;
        if (_stmt.isNull(_cursorIndexOfDtcFaultCount)) {
          _tmpMIL = null;
        } else {
          _tmpMIL = (int) (_stmt.getLong(_cursorIndexOfDtcFaultCount));
        }
        final String _tmpVehicleMake;
        if (_stmt.isNull(_cursorIndexOfVehicleMake)) {
          _tmpVehicleMake = null;
        } else {
          _tmpVehicleMake = _stmt.getText(_cursorIndexOfVehicleMake);
        }
        final Boolean _tmpUsesImmobilization;
        final Integer _tmp_3;
        if (_stmt.isNull(_cursorIndexOfUsesImmobilization)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = (int) _stmt.getLong(_cursorIndexOfUsesImmobilization);
        }
        if (_tmp_3 == null) {
          _tmpUsesImmobilization = null;
        } else {
          _tmpUsesImmobilization = _tmp_3 != 0;
        }
        final Boolean _tmpIsMobilized;
        final Integer _tmp_4;
        if (_stmt.isNull(_cursorIndexOfIsMobilized)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = (int) _stmt.getLong(_cursorIndexOfIsMobilized);
        }
        if (_tmp_4 == null) {
          _tmpIsMobilized = null;
        } else {
          _tmpIsMobilized = _tmp_4 != 0;
        }
        final Integer _tmpMobilizationStatus;
        if (_stmt.isNull(_cursorIndexOfMobilizationStatus)) {
          _tmpMobilizationStatus = null;
        } else {
          _tmpMobilizationStatus = (int) (_stmt.getLong(_cursorIndexOfMobilizationStatus));
        }
        final Long _tmpExpiryTime;
        if (_stmt.isNull(_cursorIndexOfExpiryTs)) {
          _tmpExpiryTime = null;
        } else {
          _tmpExpiryTime = _stmt.getLong(_cursorIndexOfExpiryTs);
        }
        final String _tmpAssignedDrivers;
        if (_stmt.isNull(_cursorIndexOfAssignedDrivers)) {
          _tmpAssignedDrivers = null;
        } else {
          _tmpAssignedDrivers = _stmt.getText(_cursorIndexOfAssignedDrivers);
        }
        final List<Long> _tmpAssignedDriversList;
        // The raw text, which may be null, is always handed to the converter, and the converter
        // decides the list for a NULL column. This is why the text is read separately from the
        // list.
        _tmpAssignedDriversList = __longTypeConverter.jsonLongToList(_tmpAssignedDrivers);
        final Integer _tmpRenewalStatus;
        if (_stmt.isNull(_cursorIndexOfRenewalStatus)) {
          _tmpRenewalStatus = null;
        } else {
          _tmpRenewalStatus = (int) (_stmt.getLong(_cursorIndexOfRenewalStatus));
        }
        final Boolean _tmpVtSupported;
        final Integer _tmp_5;
        if (_stmt.isNull(_cursorIndexOfSupportsVt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) _stmt.getLong(_cursorIndexOfSupportsVt);
        }
        if (_tmp_5 == null) {
          _tmpVtSupported = null;
        } else {
          _tmpVtSupported = _tmp_5 != 0;
        }
        final Boolean _tmpIsExpiring;
        final Integer _tmp_6;
        if (_stmt.isNull(_cursorIndexOfIsExpiring)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) _stmt.getLong(_cursorIndexOfIsExpiring);
        }
        if (_tmp_6 == null) {
          _tmpIsExpiring = null;
        } else {
          _tmpIsExpiring = _tmp_6 != 0;
        }
        final String _tmpSensorDataList;
        if (_stmt.isNull(_cursorIndexOfSensorDataList)) {
          _tmpSensorDataList = null;
        } else {
          _tmpSensorDataList = _stmt.getText(_cursorIndexOfSensorDataList);
        }
        final List<SensorData> _tmpSenserDataList;
        // Sensor data follows the same pattern: the nullable text is read first and the converter
        // turns it into the list.
        _tmpSenserDataList = __sensorDataListTypeConverter.fromString(_tmpSensorDataList);
        final Long _tmpVehicleUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfVehicleUpdatedAt)) {
          _tmpVehicleUpdatedAt = null;
        } else {
          _tmpVehicleUpdatedAt = _stmt.getLong(_cursorIndexOfVehicleUpdatedAt);
        }
        final Boolean _tmpIsEvDevice;
        final Integer _tmp_7;
        if (_stmt.isNull(_cursorIndexOfIsEvDevice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = (int) _stmt.getLong(_cursorIndexOfIsEvDevice);
        }
        if (_tmp_7 == null) {
          _tmpIsEvDevice = null;
        } else {
          _tmpIsEvDevice = _tmp_7 != 0;
        }
        final Boolean _tmpUsesBmsImmobilization;
        final Integer _tmp_8;
        if (_stmt.isNull(_cursorIndexOfUsesBmsImmobilization)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (int) _stmt.getLong(_cursorIndexOfUsesBmsImmobilization);
        }
        if (_tmp_8 == null) {
          _tmpUsesBmsImmobilization = null;
        } else {
          _tmpUsesBmsImmobilization = _tmp_8 != 0;
        }
        final Boolean _tmpBmsMobilizationCharging;
        final Integer _tmp_9;
        if (_stmt.isNull(_cursorIndexOfBmsMobilizationCharging)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = (int) _stmt.getLong(_cursorIndexOfBmsMobilizationCharging);
        }
        if (_tmp_9 == null) {
          _tmpBmsMobilizationCharging = null;
        } else {
          _tmpBmsMobilizationCharging = _tmp_9 != 0;
        }
        final Boolean _tmpBmsMobilizationDischarging;
        final Integer _tmp_10;
        if (_stmt.isNull(_cursorIndexOfBmsMobilizationDischarging)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (int) _stmt.getLong(_cursorIndexOfBmsMobilizationDischarging);
        }
        if (_tmp_10 == null) {
          _tmpBmsMobilizationDischarging = null;
        } else {
          _tmpBmsMobilizationDischarging = _tmp_10 != 0;
        }
        final VehicleMovementStatus _tmpStatus;
        // A nested group is built only when at least one of its columns is non-NULL. A movement
        // status saved with all three fields null therefore reads back as a null object, not an
        // empty one.
        if (!(_stmt.isNull(_cursorIndexOfStatusMovementStatus) && _stmt.isNull(_cursorIndexOfStatusMovementStatusSince) && _stmt.isNull(_cursorIndexOfStatusLastUpdated))) {
          final Integer _tmp_11;
          if (_stmt.isNull(_cursorIndexOfStatusMovementStatus)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfStatusMovementStatus));
          }
          final Long _tmpMovementStatusSince;
          if (_stmt.isNull(_cursorIndexOfStatusMovementStatusSince)) {
            _tmpMovementStatusSince = null;
          } else {
            _tmpMovementStatusSince = _stmt.getLong(_cursorIndexOfStatusMovementStatusSince);
          }
          final Long _tmpStatusLastUpdated;
          if (_stmt.isNull(_cursorIndexOfStatusLastUpdated)) {
            _tmpStatusLastUpdated = null;
          } else {
            _tmpStatusLastUpdated = _stmt.getLong(_cursorIndexOfStatusLastUpdated);
          }
          _tmpStatus = new VehicleMovementStatus(_tmp_11,_tmpMovementStatusSince,_tmpStatusLastUpdated);
        }  else  {
          _tmpStatus = null;
        }
        final VehicleIconDetail _tmpVehicleIcon;
        // The icon exists if any of its ten columns is set, including only the expiry time or only
        // one URL. Kind, id and service URL may still be null inside it.
        if (!(_stmt.isNull(_cursorIndexOfVehicleIcon) && _stmt.isNull(_cursorIndexOfIconId) && _stmt.isNull(_cursorIndexOfIsCustom) && _stmt.isNull(_cursorIndexOfServiceUrl) && _stmt.isNull(_cursorIndexOfIconDataExpiryTime) && _stmt.isNull(_cursorIndexOfRunningUrl) && _stmt.isNull(_cursorIndexOfStoppedUrl) && _stmt.isNull(_cursorIndexOfDeviceOfflineUrl) && _stmt.isNull(_cursorIndexOfIdleUrl) && _stmt.isNull(_cursorIndexOfLowGpsUrl))) {
          final String _tmpKind;
          if (_stmt.isNull(_cursorIndexOfVehicleIcon)) {
            _tmpKind = null;
          } else {
            _tmpKind = _stmt.getText(_cursorIndexOfVehicleIcon);
          }
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfIconId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfIconId));
          }
          // is_custom feeds a primitive boolean, so there is no null check. A NULL column goes
          // through getLong like any other value, and only zero versus nonzero survives.
          final boolean _tmpIsCustom;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfIsCustom));
          _tmpIsCustom = _tmp_12 != 0;
          final String _tmpServiceUrl;
          if (_stmt.isNull(_cursorIndexOfServiceUrl)) {
            _tmpServiceUrl = null;
          } else {
            _tmpServiceUrl = _stmt.getText(_cursorIndexOfServiceUrl);
          }
          final MovementStatusIcon _tmpMovementStatusIcon;
          // The movement icon is nested inside the icon and depends only on the five URL columns.
          // An icon row with kind or id but no URLs gets a null MovementStatusIcon.
          if (!(_stmt.isNull(_cursorIndexOfRunningUrl) && _stmt.isNull(_cursorIndexOfStoppedUrl) && _stmt.isNull(_cursorIndexOfDeviceOfflineUrl) && _stmt.isNull(_cursorIndexOfIdleUrl) && _stmt.isNull(_cursorIndexOfLowGpsUrl))) {
            _tmpMovementStatusIcon = new MovementStatusIcon();
            final String _tmpRunning;
            if (_stmt.isNull(_cursorIndexOfRunningUrl)) {
              _tmpRunning = null;
            } else {
              _tmpRunning = _stmt.getText(_cursorIndexOfRunningUrl);
            }
            _tmpMovementStatusIcon.setRunning(_tmpRunning);
            final String _tmpStopped;
            if (_stmt.isNull(_cursorIndexOfStoppedUrl)) {
              _tmpStopped = null;
            } else {
              _tmpStopped = _stmt.getText(_cursorIndexOfStoppedUrl);
            }
            _tmpMovementStatusIcon.setStopped(_tmpStopped);
            final String _tmpDeviceOffline;
            if (_stmt.isNull(_cursorIndexOfDeviceOfflineUrl)) {
              _tmpDeviceOffline = null;
            } else {
              _tmpDeviceOffline = _stmt.getText(_cursorIndexOfDeviceOfflineUrl);
            }
            _tmpMovementStatusIcon.setDeviceOffline(_tmpDeviceOffline);
            final String _tmpIdle;
            if (_stmt.isNull(_cursorIndexOfIdleUrl)) {
              _tmpIdle = null;
            } else {
              _tmpIdle = _stmt.getText(_cursorIndexOfIdleUrl);
            }
            _tmpMovementStatusIcon.setIdle(_tmpIdle);
            final String _tmpLowGps;
            if (_stmt.isNull(_cursorIndexOfLowGpsUrl)) {
              _tmpLowGps = null;
            } else {
              _tmpLowGps = _stmt.getText(_cursorIndexOfLowGpsUrl);
            }
            _tmpMovementStatusIcon.setLowGps(_tmpLowGps);
          }  else  {
            _tmpMovementStatusIcon = null;
          }
          _tmpVehicleIcon = new VehicleIconDetail(_tmpKind,_tmpId,_tmpIsCustom,_tmpServiceUrl,_tmpMovementStatusIcon);
          // The icon expiry time is read with getLong and no null check. It is applied after
          // construction because the constructor does not take it.
          _tmpVehicleIcon.setDataExpiryTime(_stmt.getLong(_cursorIndexOfIconDataExpiryTime));
        }  else  {
          _tmpVehicleIcon = null;
        }
        final FastagTransactionDetail _tmpFastagDetail;
        // The detail object is created if the id or any transaction column is set. When only
        // fastag_id is present, the transaction inside it is null.
        if (!(_stmt.isNull(_cursorIndexOfFastagId) && _stmt.isNull(_cursorIndexOfTransName) && _stmt.isNull(_cursorIndexOfReaderTime) && _stmt.isNull(_cursorIndexOfTollAmount))) {
          final Integer _tmpFastagId;
          if (_stmt.isNull(_cursorIndexOfFastagId)) {
            _tmpFastagId = null;
          } else {
            _tmpFastagId = (int) (_stmt.getLong(_cursorIndexOfFastagId));
          }
          final FastagTransaction _tmpTransaction;
          if (!(_stmt.isNull(_cursorIndexOfTransName) && _stmt.isNull(_cursorIndexOfReaderTime) && _stmt.isNull(_cursorIndexOfTollAmount))) {
            final String _tmpTransName;
            if (_stmt.isNull(_cursorIndexOfTransName)) {
              _tmpTransName = null;
            } else {
              _tmpTransName = _stmt.getText(_cursorIndexOfTransName);
            }
            final Long _tmpReaderTime;
            if (_stmt.isNull(_cursorIndexOfReaderTime)) {
              _tmpReaderTime = null;
            } else {
              _tmpReaderTime = _stmt.getLong(_cursorIndexOfReaderTime);
            }
            final Double _tmpAmount;
            if (_stmt.isNull(_cursorIndexOfTollAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _stmt.getDouble(_cursorIndexOfTollAmount);
            }
            _tmpTransaction = new FastagTransaction(_tmpTransName,_tmpReaderTime,_tmpAmount);
          }  else  {
            _tmpTransaction = null;
          }
          _tmpFastagDetail = new FastagTransactionDetail(_tmpFastagId,_tmpTransaction);
        }  else  {
          _tmpFastagDetail = null;
        }
        final VehicleMake _tmpMake;
        // Make is built when any of manufacturer, type or model name is set. Each setter then
        // receives a value that may be null.
        if (!(_stmt.isNull(_cursorIndexOfManufactureName) && _stmt.isNull(_cursorIndexOfVehicleType) && _stmt.isNull(_cursorIndexOfModelName))) {
          _tmpMake = new VehicleMake();
          final String _tmpManufactureName;
          if (_stmt.isNull(_cursorIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _stmt.getText(_cursorIndexOfManufactureName);
          }
          _tmpMake.setManufactureName(_tmpManufactureName);
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfVehicleType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfVehicleType);
          }
          _tmpMake.setVehicleType(_tmpType);
          final String _tmpModel;
          if (_stmt.isNull(_cursorIndexOfModelName)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_cursorIndexOfModelName);
          }
          _tmpMake.setModelName(_tmpModel);
        }  else  {
          _tmpMake = null;
        }
        final Location _tmpLocation;
        if (!(_stmt.isNull(_cursorIndexOfLatitude) && _stmt.isNull(_cursorIndexOfLongitude) && _stmt.isNull(_cursorIndexOfReceivedTs) && _stmt.isNull(_cursorIndexOfOrientation) && _stmt.isNull(_cursorIndexOfAddress) && _stmt.isNull(_cursorIndexOfState) && _stmt.isNull(_cursorIndexOfSource) && _stmt.isNull(_cursorIndexOfPolygonId) && _stmt.isNull(_cursorIndexOfSpeedValue) && _stmt.isNull(_cursorIndexOfSpeedUnit))) {
          final VehicleAddress _tmpAddress;
          // The address is built only from its four columns. A location with coordinates but no
          // address columns gets a null address.
          if (!(_stmt.isNull(_cursorIndexOfAddress) && _stmt.isNull(_cursorIndexOfState) && _stmt.isNull(_cursorIndexOfSource) && _stmt.isNull(_cursorIndexOfPolygonId))) {
            final String _tmpAddress_1;
            if (_stmt.isNull(_cursorIndexOfAddress)) {
              _tmpAddress_1 = null;
            } else {
              _tmpAddress_1 = _stmt.getText(_cursorIndexOfAddress);
            }
            final String _tmpState;
            if (_stmt.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _stmt.getText(_cursorIndexOfState);
            }
            final String _tmpSource;
            if (_stmt.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _stmt.getText(_cursorIndexOfSource);
            }
            final Long _tmpPolygonId;
            if (_stmt.isNull(_cursorIndexOfPolygonId)) {
              _tmpPolygonId = null;
            } else {
              _tmpPolygonId = _stmt.getLong(_cursorIndexOfPolygonId);
            }
            _tmpAddress = new VehicleAddress(_tmpAddress_1,_tmpState,_tmpSource,_tmpPolygonId);
          }  else  {
            _tmpAddress = null;
          }
          final UnitModel _tmpSpeed;
          // Speed is null only when both value and unit are NULL. If only one is stored, a
          // UnitModel is built with the other one null.
          if (_stmt.isNull(_cursorIndexOfSpeedValue) && _stmt.isNull(_cursorIndexOfSpeedUnit)) {
            _tmpSpeed = null;
          }  else  {
            final Double _tmpValue;
            if (_stmt.isNull(_cursorIndexOfSpeedValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _stmt.getDouble(_cursorIndexOfSpeedValue);
            }
            final String _tmpUnit;
            if (_stmt.isNull(_cursorIndexOfSpeedUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _stmt.getText(_cursorIndexOfSpeedUnit);
            }
            _tmpSpeed = new UnitModel(_tmpValue,_tmpUnit);
          }
          _tmpLocation = new Location();
          final String _tmpLatitude;
          if (_stmt.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            // Latitude and longitude are stored and read as text, not as numbers, and are passed
            // to Location unparsed.
            _tmpLatitude = _stmt.getText(_cursorIndexOfLatitude);
          }
          _tmpLocation.setLatitude(_tmpLatitude);
          final String _tmpLongitude;
          if (_stmt.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getText(_cursorIndexOfLongitude);
          }
          _tmpLocation.setLongitude(_tmpLongitude);
          final Long _tmpReceivedTs;
          if (_stmt.isNull(_cursorIndexOfReceivedTs)) {
            _tmpReceivedTs = null;
          } else {
            _tmpReceivedTs = _stmt.getLong(_cursorIndexOfReceivedTs);
          }
          _tmpLocation.setReceivedTs(_tmpReceivedTs);
          final float _tmpOrientation;
          // Orientation is a primitive float read without a null check, so NULL is not preserved.
          // The stored double is also narrowed to float precision.
          _tmpOrientation = (float) (_stmt.getDouble(_cursorIndexOfOrientation));
          _tmpLocation.setOrientation(_tmpOrientation);
          // Address is assigned to the field directly, while every other Location value goes
          // through a setter.
          _tmpLocation.address = _tmpAddress;
          _tmpLocation.setSpeed(_tmpSpeed);
        }  else  {
          _tmpLocation = null;
        }
        final Company _tmpCompany;
        // Company is built when either the name or the id is set. The id is narrowed to int like
        // the other integer columns.
        if (!(_stmt.isNull(_cursorIndexOfCompanyName) && _stmt.isNull(_cursorIndexOfCompanyId))) {
          _tmpCompany = new Company();
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfCompanyName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfCompanyName);
          }
          _tmpCompany.setName(_tmpName);
          final Integer _tmpId_1;
          if (_stmt.isNull(_cursorIndexOfCompanyId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = (int) (_stmt.getLong(_cursorIndexOfCompanyId));
          }
          _tmpCompany.setId(_tmpId_1);
        }  else  {
          _tmpCompany = null;
        }
        final TodayReport _tmpReport;
        // The today report exists if any of its five columns is set. Its distance may still be
        // null inside it.
        if (!(_stmt.isNull(_cursorIndexOfRunningTime) && _stmt.isNull(_cursorIndexOfStoppageTime) && _stmt.isNull(_cursorIndexOfIdlingTime) && _stmt.isNull(_cursorIndexOfTodayDistValue) && _stmt.isNull(_cursorIndexOfTodayDistUnit))) {
          final Long _tmpRunningTime;
          if (_stmt.isNull(_cursorIndexOfRunningTime)) {
            _tmpRunningTime = null;
          } else {
            _tmpRunningTime = _stmt.getLong(_cursorIndexOfRunningTime);
          }
          final Long _tmpStoppageTime;
          if (_stmt.isNull(_cursorIndexOfStoppageTime)) {
            _tmpStoppageTime = null;
          } else {
            _tmpStoppageTime = _stmt.getLong(_cursorIndexOfStoppageTime);
          }
          final Long _tmpIdlingTime;
          if (_stmt.isNull(_cursorIndexOfIdlingTime)) {
            _tmpIdlingTime = null;
          } else {
            _tmpIdlingTime = _stmt.getLong(_cursorIndexOfIdlingTime);
          }
          final UnitModel _tmpTodayDist;
          // The distance UnitModel follows the same rule as speed: it is null only when both value
          // and unit are NULL.
          if (_stmt.isNull(_cursorIndexOfTodayDistValue) && _stmt.isNull(_cursorIndexOfTodayDistUnit)) {
            _tmpTodayDist = null;
          }  else  {
            final Double _tmpDist;
            if (_stmt.isNull(_cursorIndexOfTodayDistValue)) {
              _tmpDist = null;
            } else {
              _tmpDist = _stmt.getDouble(_cursorIndexOfTodayDistValue);
            }
            final String _tmpDistUnit;
            if (_stmt.isNull(_cursorIndexOfTodayDistUnit)) {
              _tmpDistUnit = null;
            } else {
              _tmpDistUnit = _stmt.getText(_cursorIndexOfTodayDistUnit);
            }
            _tmpTodayDist = new UnitModel(_tmpDist,_tmpDistUnit);
          }
          _tmpReport = new TodayReport(_tmpRunningTime,_tmpStoppageTime,_tmpIdlingTime,_tmpTodayDist);
        }  else  {
          _tmpReport = null;
        }
        final VehicleStats _tmpStat;
        // Stats wrap a last-hour report built from the last_1h_ columns. They follow the same
        // all-NULL-gives-null rule as the today report.
        if (!(_stmt.isNull(_cursorIndexOfLhRunningTime) && _stmt.isNull(_cursorIndexOfLhStoppageTime) && _stmt.isNull(_cursorIndexOfLhIdlingTime) && _stmt.isNull(_cursorIndexOfLhDistValue) && _stmt.isNull(_cursorIndexOfLhDistUnit))) {
          final TodayReport _tmpLhReport;
          if (!(_stmt.isNull(_cursorIndexOfLhRunningTime) && _stmt.isNull(_cursorIndexOfLhStoppageTime) && _stmt.isNull(_cursorIndexOfLhIdlingTime) && _stmt.isNull(_cursorIndexOfLhDistValue) && _stmt.isNull(_cursorIndexOfLhDistUnit))) {
            final Long _tmpRunningTime_1;
            if (_stmt.isNull(_cursorIndexOfLhRunningTime)) {
              _tmpRunningTime_1 = null;
            } else {
              _tmpRunningTime_1 = _stmt.getLong(_cursorIndexOfLhRunningTime);
            }
            final Long _tmpStoppageTime_1;
            if (_stmt.isNull(_cursorIndexOfLhStoppageTime)) {
              _tmpStoppageTime_1 = null;
            } else {
              _tmpStoppageTime_1 = _stmt.getLong(_cursorIndexOfLhStoppageTime);
            }
            final Long _tmpIdlingTime_1;
            if (_stmt.isNull(_cursorIndexOfLhIdlingTime)) {
              _tmpIdlingTime_1 = null;
            } else {
              _tmpIdlingTime_1 = _stmt.getLong(_cursorIndexOfLhIdlingTime);
            }
            final UnitModel _tmpTodayDist_1;
            if (_stmt.isNull(_cursorIndexOfLhDistValue) && _stmt.isNull(_cursorIndexOfLhDistUnit)) {
              _tmpTodayDist_1 = null;
            }  else  {
              final Double _tmpDist_1;
              if (_stmt.isNull(_cursorIndexOfLhDistValue)) {
                _tmpDist_1 = null;
              } else {
                _tmpDist_1 = _stmt.getDouble(_cursorIndexOfLhDistValue);
              }
              final String _tmpDistUnit_1;
              if (_stmt.isNull(_cursorIndexOfLhDistUnit)) {
                _tmpDistUnit_1 = null;
              } else {
                _tmpDistUnit_1 = _stmt.getText(_cursorIndexOfLhDistUnit);
              }
              _tmpTodayDist_1 = new UnitModel(_tmpDist_1,_tmpDistUnit_1);
            }
            _tmpLhReport = new TodayReport(_tmpRunningTime_1,_tmpStoppageTime_1,_tmpIdlingTime_1,_tmpTodayDist_1);
          }  else  {
            _tmpLhReport = null;
          }
          _tmpStat = new VehicleStats(_tmpLhReport);
        }  else  {
          _tmpStat = null;
        }
        // The charging value is tri-state like the other flags: NULL gives null, 0 gives false,
        // and nonzero gives true. Status and creation time are kept as read.
        final BmsChargingData _tmpLastCharging;
        if (!(_stmt.isNull(_cursorIndexOfStatus) && _stmt.isNull(_cursorIndexOfCreatedAt) && _stmt.isNull(_cursorIndexOfChargingValue))) {
          final String _tmpStatus_1;
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _stmt.getText(_cursorIndexOfStatus);
          }
          final Long _tmpCreatedAt;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          }
          final Boolean _tmpValue_1;
          final Integer _tmp_13;
          if (_stmt.isNull(_cursorIndexOfChargingValue)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) _stmt.getLong(_cursorIndexOfChargingValue);
          }
          if (_tmp_13 == null) {
            _tmpValue_1 = null;
          } else {
            _tmpValue_1 = _tmp_13 != 0;
          }
          _tmpLastCharging = new BmsChargingData(_tmpStatus_1,_tmpCreatedAt,_tmpValue_1);
        }  else  {
          _tmpLastCharging = null;
        }
        final BmsDischargingData _tmpLastDischarging;
        // The discharging group mirrors the charging group: it uses the same tri-state flag and is
        // null when all three of its columns are NULL.
        if (!(_stmt.isNull(_cursorIndexOfStatus_1) && _stmt.isNull(_cursorIndexOfCreatedAt_1) && _stmt.isNull(_cursorIndexOfDischargingValue))) {
          final String _tmpStatus_2;
          if (_stmt.isNull(_cursorIndexOfStatus_1)) {
            _tmpStatus_2 = null;
          } else {
            _tmpStatus_2 = _stmt.getText(_cursorIndexOfStatus_1);
          }
          final Long _tmpCreatedAt_1;
          if (_stmt.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _stmt.getLong(_cursorIndexOfCreatedAt_1);
          }
          final Boolean _tmpValue_2;
          final Integer _tmp_14;
          if (_stmt.isNull(_cursorIndexOfDischargingValue)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) _stmt.getLong(_cursorIndexOfDischargingValue);
          }
          if (_tmp_14 == null) {
            _tmpValue_2 = null;
          } else {
            _tmpValue_2 = _tmp_14 != 0;
          }
          _tmpLastDischarging = new BmsDischargingData(_tmpStatus_2,_tmpCreatedAt_1,_tmpValue_2);
        }  else  {
          _tmpLastDischarging = null;
        }
        // Arguments are matched by position only. Many neighbours share a type (Boolean, Long,
        // Integer, String), so reordering the VehicleDataModel constructor parameters would still
        // compile but silently move values into the wrong fields; this call must change whenever
        // that constructor does.
        _result = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpPermissionCode,_tmpEflockType,_tmpStatus,_tmpVehicleIcon,_tmpFastagDetail,_tmpMIL,_tmpMake,_tmpVehicleMake,_tmpLocation,_tmpCompany,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationStatus,_tmpExpiryTime,_tmpAssignedDriversList,_tmpReport,_tmpRenewalStatus,_tmpVtSupported,_tmpIsExpiring,_tmpStat,_tmpSenserDataList,_tmpVehicleUpdatedAt,_tmpIsEvDevice,_tmpUsesBmsImmobilization,_tmpBmsMobilizationCharging,_tmpBmsMobilizationDischarging,_tmpLastCharging,_tmpLastDischarging);
        // dataExpiryTime is not a constructor parameter, so it is set afterwards. It is read with
        // getLong and no null check.
        _result.setDataExpiryTime(_stmt.getLong(_cursorIndexOfDataExpiryTime));
      } else {
        // An empty table yields null. A non-null result means at least one row was present.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

}
