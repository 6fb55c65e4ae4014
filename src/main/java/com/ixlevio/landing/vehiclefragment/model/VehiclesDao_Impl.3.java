package com.ixlevio.landing.vehiclefragment.model;

import B2.e_2;

import H2.j_2;

import J2.b_2;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehiclesDao_Impl implements VehiclesDao {
  // The converters are created once per DAO instance and reused for every row.
  private final LongTypeConverter __longTypeConverter = new LongTypeConverter();

  private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

  // The same adapter is shared by both delete helpers below.
  private final e_2 __deleteAdapterOfVehicleDataModel;

  // Both delete helpers go through the same delete adapter with the given connection. They always
  // return null, which carries no result.
  private Object deleteDataWith(final VehicleDataModel data,
      final b_2 _connection) {
    __deleteAdapterOfVehicleDataModel.c(_connection, data);
    return null;
  }

  private Object deleteVehiclesWith(final VehicleDataModel vehiclesDataModel,
      final b_2 _connection) {
    __deleteAdapterOfVehicleDataModel.c(_connection, vehiclesDataModel);
    return null;
  }

  private List getActiveGpsVehicleListWith(final int limit, final int offset,
      final b_2 _connection) {
    // Only rows whose has_gps column equals exactly 1 are returned. A row storing 2 in has_gps is
    // skipped here, even though the boolean mapping below would read 2 as true. Limit and offset
    // are bound as the first and second parameters, in that order.
    final String _sql = "SELECT * FROM vehicle_data WHERE has_gps = 1 LIMIT ? OFFSET ?";
    final J2.e_2 _stmt = _connection.B1(_sql);
    try {
      int _argIndex = 1;
      _stmt.m(_argIndex, limit);
      _argIndex = 2;
      _stmt.m(_argIndex, offset);
      // Every column index is resolved by name once before the loop, not per row. The row mapping
      // therefore does not depend on the column order that SELECT * produces.
      final int _columnIndexOfVehicleId = j_2.c(_stmt, "vehicle_id");
      final int _columnIndexOfVehicleNumber = j_2.c(_stmt, "vehicle_number");
      final int _columnIndexOfVehicleState = j_2.c(_stmt, "vehicle_state");
      final int _columnIndexOfIsExpired = j_2.c(_stmt, "is_expired");
      final int _columnIndexOfHasSubscription = j_2.c(_stmt, "has_subscription");
      final int _columnIndexOfHasGps = j_2.c(_stmt, "has_gps");
      final int _columnIndexOfVehiclePermissionCode = j_2.c(_stmt, "vehicle_permission_code");
      final int _columnIndexOfEvvelinType = j_2.c(_stmt, "evvelin_type");
      final int _columnIndexOfDtcFaultCount = j_2.c(_stmt, "dtc_fault_count");
      final int _columnIndexOfVehicleMake = j_2.c(_stmt, "vehicle_make");
      final int _columnIndexOfUsesImmobilization = j_2.c(_stmt, "uses_immobilization");
      final int _columnIndexOfIsMobilized = j_2.c(_stmt, "is_mobilized");
      final int _columnIndexOfMobilizationRequestStatus = j_2.c(_stmt, "mobilization_request_status");
      final int _columnIndexOfVehicleExpiryTs = j_2.c(_stmt, "vehicle_expiry_ts");
      final int _columnIndexOfAssignedDrivers = j_2.c(_stmt, "assigned_drivers");
      final int _columnIndexOfRenewalStatus = j_2.c(_stmt, "renewal_status");
      final int _columnIndexOfSupportsVt = j_2.c(_stmt, "supports_vt");
      final int _columnIndexOfIsExpiring = j_2.c(_stmt, "is_expiring");
      final int _columnIndexOfSensorDataList = j_2.c(_stmt, "sensor_data_list");
      final int _columnIndexOfVehicleUpdatedAt = j_2.c(_stmt, "vehicle_updated_at");
      final int _columnIndexOfIsEv = j_2.c(_stmt, "is_ev");
      final int _columnIndexOfUsesBmsImmobilization = j_2.c(_stmt, "usesBmsImmobilization");
      final int _columnIndexOfBMSMobilizationCharging = j_2.c(_stmt, "bmsMobilizationCharging");
      final int _columnIndexOfBMSMobilizationDischarging = j_2.c(_stmt, "bmsMobilizationDischarging");
      final int _columnIndexOfDataExpiryTime = j_2.c(_stmt, "dataExpiryTime");
      final int _columnIndexOfMovementStatus = j_2.c(_stmt, "movement_status");
      final int _columnIndexOfMovementStatusSince = j_2.c(_stmt, "movement_status_since");
      final int _columnIndexOfLastUpdated = j_2.c(_stmt, "last_updated");
      final int _columnIndexOfVehicleIconKind = j_2.c(_stmt, "vehicle_icon_kind");
      final int _columnIndexOfVehicleIconId = j_2.c(_stmt, "vehicle_icon_id");
      final int _columnIndexOfVehicleIsCustom = j_2.c(_stmt, "vehicle_is_custom");
      final int _columnIndexOfVehicleServiceUrl = j_2.c(_stmt, "vehicle_service_url");
      final int _columnIndexOfVehicleDataExpiryTime = j_2.c(_stmt, "vehicle_dataExpiryTime");
      final int _columnIndexOfVehicleRunningUrl = j_2.c(_stmt, "vehicle_running_url");
      final int _columnIndexOfVehicleStoppedUrl = j_2.c(_stmt, "vehicle_stopped_url");
      final int _columnIndexOfVehicleDeviceOfflineUrl = j_2.c(_stmt, "vehicle_device_offline_url");
      final int _columnIndexOfVehicleIdlingUrl = j_2.c(_stmt, "vehicle_idling_url");
      final int _columnIndexOfVehicleLowGpsUrl = j_2.c(_stmt, "vehicle_low_gps_url");
      final int _columnIndexOfFastagId = j_2.c(_stmt, "fastag_id");
      final int _columnIndexOfTollName = j_2.c(_stmt, "fastag_toll_name");
      final int _columnIndexOfTollReaderTime = j_2.c(_stmt, "fastag_toll_reader_time");
      final int _columnIndexOfTollAmount = j_2.c(_stmt, "fastag_toll_amount");
      final int _columnIndexOfManufactureName = j_2.c(_stmt, "manufacturer_name");
      final int _columnIndexOfVehicleType = j_2.c(_stmt, "vehicle_type");
      final int _columnIndexOfModelName = j_2.c(_stmt, "model_name");
      final int _columnIndexOfLatitude = j_2.c(_stmt, "latitude");
      final int _columnIndexOfLongitude = j_2.c(_stmt, "longitude");
      final int _columnIndexOfReceivedTs = j_2.c(_stmt, "location_received_ts");
      final int _columnIndexOfOrientation = j_2.c(_stmt, "orientation");
      final int _columnIndexOfAddress = j_2.c(_stmt, "address");
      final int _columnIndexOfState = j_2.c(_stmt, "state");
      final int _columnIndexOfSource = j_2.c(_stmt, "source");
      final int _columnIndexOfPolygonId = j_2.c(_stmt, "polygon_id");
      final int _columnIndexOfValue = j_2.c(_stmt, "loc_speed_value");
      final int _columnIndexOfUnit = j_2.c(_stmt, "loc_speed_unit");
      final int _columnIndexOfName = j_2.c(_stmt, "company_name");
      final int _columnIndexOfId = j_2.c(_stmt, "company_id");
      final int _columnIndexOfRunningTime = j_2.c(_stmt, "running_time");
      final int _columnIndexOfStoppageTime = j_2.c(_stmt, "stoppage_time");
      final int _columnIndexOfIdlingTime = j_2.c(_stmt, "idling_time");
      final int _columnIndexOfValue_1 = j_2.c(_stmt, "dist_value");
      final int _columnIndexOfUnit_1 = j_2.c(_stmt, "dist_unit");
      final int _columnIndexOfLast1hRunningTime = j_2.c(_stmt, "last_1h_running_time");
      final int _columnIndexOfLast1hStoppageTime = j_2.c(_stmt, "last_1h_stoppage_time");
      final int _columnIndexOfLast1hIdlingTime = j_2.c(_stmt, "last_1h_idling_time");
      final int _columnIndexOfValue_2 = j_2.c(_stmt, "last_1h_dist_value");
      final int _columnIndexOfUnit_2 = j_2.c(_stmt, "last_1h_dist_unit");
      final int _columnIndexOfLastChargingStatus = j_2.c(_stmt, "last_charging_status");
      final int _columnIndexOfLastChargingCreatedAt = j_2.c(_stmt, "last_charging_created_at");
      final int _columnIndexOfLastChargingValue = j_2.c(_stmt, "last_charging_value");
      final int _columnIndexOfLastDischargingStatus = j_2.c(_stmt, "last_discharging_status");
      final int _columnIndexOfLastDischargingCreatedAt = j_2.c(_stmt, "last_discharging_created_at");
      final int _columnIndexOfLastDischargingValue = j_2.c(_stmt, "last_discharging_value");
      // An empty page returns an empty list, never null. The list is fully built before it is
      // returned.
      final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>();
      // One item is built per row, and rows are added in the order the statement returns them.
      while(_stmt.u1()) {
        final VehicleDataModel _item;
        final Long _tmpVehicleId;
        if (_stmt.isNull(_columnIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _stmt.getLong(_columnIndexOfVehicleId);
        }
        final String _tmpVehicleNumber;
        if (_stmt.isNull(_columnIndexOfVehicleNumber)) {
          _tmpVehicleNumber = null;
        } else {
          _tmpVehicleNumber = _stmt.L0(_columnIndexOfVehicleNumber);
        }
        final Integer _tmpVehicleState;
        if (_stmt.isNull(_columnIndexOfVehicleState)) {
          _tmpVehicleState = null;
        } else {
          // Integer columns are read as long and cast to int, which keeps only the low 32 bits.
          // For example, a stored 4294967297 becomes 1. The same cast applies to every Integer
          // field read in this loop.
          _tmpVehicleState = (int) (_stmt.getLong(_columnIndexOfVehicleState));
        }
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfIsExpired)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsExpired));
        }
        final Boolean _tmpIsExpired;
        // Booleans are stored as integers and keep three states. SQL NULL stays null, 0 becomes
        // false, and any other value, such as 2 or -1, becomes true. Every Boolean field below
        // follows this same rule.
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
        final Long _tmpPermissionCode;
        if (_stmt.isNull(_columnIndexOfVehiclePermissionCode)) {
          _tmpPermissionCode = null;
        } else {
          _tmpPermissionCode = _stmt.getLong(_columnIndexOfVehiclePermissionCode);
        }
        final String _tmpEvvelinType;
        if (_stmt.isNull(_columnIndexOfEvvelinType)) {
          _tmpEvvelinType = null;
        } else {
          _tmpEvvelinType = _stmt.L0(_columnIndexOfEvvelinType);
        }
        final Integer _tmpDtcCount;
        if (_stmt.isNull(_columnIndexOfDtcFaultCount)) {
          _tmpDtcCount = null;
        } else {
          _tmpDtcCount = (int) (_stmt.getLong(_columnIndexOfDtcFaultCount));
        }
        final String _tmpMakeType;
        if (_stmt.isNull(_columnIndexOfVehicleMake)) {
          _tmpMakeType = null;
        } else {
          _tmpMakeType = _stmt.L0(_columnIndexOfVehicleMake);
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
        final Long _tmpVehicleExpiryTime;
        if (_stmt.isNull(_columnIndexOfVehicleExpiryTs)) {
          _tmpVehicleExpiryTime = null;
        } else {
          _tmpVehicleExpiryTime = _stmt.getLong(_columnIndexOfVehicleExpiryTs);
        }
        final String _tmpDriversList;
        if (_stmt.isNull(_columnIndexOfAssignedDrivers)) {
          _tmpDriversList = null;
        } else {
          _tmpDriversList = _stmt.L0(_columnIndexOfAssignedDrivers);
        }
        // The raw text, which may be null, is always handed to the converter. Whether a null or
        // empty column becomes null or an empty list is left to the converter.
        final List<Long> _tmpDrivers = __longTypeConverter.jsonLongToList(_tmpDriversList);
        final Integer _tmpRenewalStatus;
        if (_stmt.isNull(_columnIndexOfRenewalStatus)) {
          _tmpRenewalStatus = null;
        } else {
          _tmpRenewalStatus = (int) (_stmt.getLong(_columnIndexOfRenewalStatus));
        }
        final Integer _tmp_5;
        if (_stmt.isNull(_columnIndexOfSupportsVt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfSupportsVt));
        }
        final Boolean _tmpSupportsVt;
        if (_tmp_5 == null) {
          _tmpSupportsVt = null;
        } else {
          _tmpSupportsVt = _tmp_5 != 0;
        }
        final Integer _tmp_6;
        if (_stmt.isNull(_columnIndexOfIsExpiring)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsExpiring));
        }
        final Boolean _tmpIsExpiring;
        if (_tmp_6 == null) {
          _tmpIsExpiring = null;
        } else {
          _tmpIsExpiring = _tmp_6 != 0;
        }
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfSensorDataList)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.L0(_columnIndexOfSensorDataList);
        }
        // As with the drivers list, the sensor text is passed on even when it is null, and the
        // converter decides what a null column yields.
        final List<SensorData> _tmpSensorDataList = __sensorDataListTypeConverter.fromString(_tmp_7);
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
        if (_stmt.isNull(_columnIndexOfBMSMobilizationCharging)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfBMSMobilizationCharging));
        }
        final Boolean _tmpBmsMobilizationCharging;
        if (_tmp_10 == null) {
          _tmpBmsMobilizationCharging = null;
        } else {
          _tmpBmsMobilizationCharging = _tmp_10 != 0;
        }
        final Integer _tmp_11;
        if (_stmt.isNull(_columnIndexOfBMSMobilizationDischarging)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfBMSMobilizationDischarging));
        }
        final Boolean _tmpBmsMobilizationDischarging;
        if (_tmp_11 == null) {
          _tmpBmsMobilizationDischarging = null;
        } else {
          _tmpBmsMobilizationDischarging = _tmp_11 != 0;
        }
        final VehicleMovementStatus _tmpMovementStatus;
        // Each embedded object is built only if at least one of its columns is non-null. When all
        // of them are null, the whole object is null rather than an object with null fields. The
        // same rule governs every grouped field that follows.
        if (!(_stmt.isNull(_columnIndexOfMovementStatus) && _stmt.isNull(_columnIndexOfMovementStatusSince) && _stmt.isNull(_columnIndexOfLastUpdated))) {
          final Integer _tmpStatusCode;
          if (_stmt.isNull(_columnIndexOfMovementStatus)) {
            _tmpStatusCode = null;
          } else {
            _tmpStatusCode = (int) (_stmt.getLong(_columnIndexOfMovementStatus));
          }
          final Long _tmpStatusSince;
          if (_stmt.isNull(_columnIndexOfMovementStatusSince)) {
            _tmpStatusSince = null;
          } else {
            _tmpStatusSince = _stmt.getLong(_columnIndexOfMovementStatusSince);
          }
          final Long _tmpLastUpdated;
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated);
          }
          _tmpMovementStatus = new VehicleMovementStatus(_tmpStatusCode, _tmpStatusSince, _tmpLastUpdated);
        } else  {
          _tmpMovementStatus = null;
        }
        final VehicleIconDetail _tmpVehicleIconDetail;
        if (!(_stmt.isNull(_columnIndexOfVehicleIconKind) && _stmt.isNull(_columnIndexOfVehicleIconId) && _stmt.isNull(_columnIndexOfVehicleIsCustom) && _stmt.isNull(_columnIndexOfVehicleServiceUrl) && _stmt.isNull(_columnIndexOfVehicleDataExpiryTime) && _stmt.isNull(_columnIndexOfVehicleRunningUrl) && _stmt.isNull(_columnIndexOfVehicleStoppedUrl) && _stmt.isNull(_columnIndexOfVehicleDeviceOfflineUrl) && _stmt.isNull(_columnIndexOfVehicleIdlingUrl) && _stmt.isNull(_columnIndexOfVehicleLowGpsUrl))) {
          final String _tmpDisplayType;
          if (_stmt.isNull(_columnIndexOfVehicleIconKind)) {
            _tmpDisplayType = null;
          } else {
            _tmpDisplayType = _stmt.L0(_columnIndexOfVehicleIconKind);
          }
          final Integer _tmpResourceId;
          if (_stmt.isNull(_columnIndexOfVehicleIconId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = (int) (_stmt.getLong(_columnIndexOfVehicleIconId));
          }
          final boolean _tmpIsCustom;
          // The icon flag is a primitive boolean read with no null check, unlike the nullable
          // fields around it. It is evaluated whenever any one of the ten icon columns is set, so
          // a row with only a running URL still produces an isCustom value. Any nonzero integer
          // counts as true.
          _tmpIsCustom = (int) (_stmt.getLong(_columnIndexOfVehicleIsCustom)) != 0;
          final String _tmpServiceUrl;
          if (_stmt.isNull(_columnIndexOfVehicleServiceUrl)) {
            _tmpServiceUrl = null;
          } else {
            _tmpServiceUrl = _stmt.L0(_columnIndexOfVehicleServiceUrl);
          }
          final MovementStatusIcon _tmpMovStatusIcon;
          // The status icon set is null only when all five URL columns are null. If any one URL is
          // set, a MovementStatusIcon is created and the missing URLs are set to null.
          if (_stmt.isNull(_columnIndexOfVehicleRunningUrl) && _stmt.isNull(_columnIndexOfVehicleStoppedUrl) && _stmt.isNull(_columnIndexOfVehicleDeviceOfflineUrl) && _stmt.isNull(_columnIndexOfVehicleIdlingUrl) && _stmt.isNull(_columnIndexOfVehicleLowGpsUrl)) {
            _tmpMovStatusIcon = null;
          } else {
            _tmpMovStatusIcon = new MovementStatusIcon();
            final String _tmpRunningIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleRunningUrl)) {
              _tmpRunningIconUrl = null;
            } else {
              _tmpRunningIconUrl = _stmt.L0(_columnIndexOfVehicleRunningUrl);
            }
            _tmpMovStatusIcon.setRunning(_tmpRunningIconUrl);
            final String _tmpStoppedIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleStoppedUrl)) {
              _tmpStoppedIconUrl = null;
            } else {
              _tmpStoppedIconUrl = _stmt.L0(_columnIndexOfVehicleStoppedUrl);
            }
            _tmpMovStatusIcon.setStopped(_tmpStoppedIconUrl);
            final String _tmpDeviceOfflineIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleDeviceOfflineUrl)) {
              _tmpDeviceOfflineIconUrl = null;
            } else {
              _tmpDeviceOfflineIconUrl = _stmt.L0(_columnIndexOfVehicleDeviceOfflineUrl);
            }
            _tmpMovStatusIcon.setDeviceOffline(_tmpDeviceOfflineIconUrl);
            final String _tmpIdleIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleIdlingUrl)) {
              _tmpIdleIconUrl = null;
            } else {
              _tmpIdleIconUrl = _stmt.L0(_columnIndexOfVehicleIdlingUrl);
            }
            _tmpMovStatusIcon.setIdle(_tmpIdleIconUrl);
            final String _tmpLowGpsIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleLowGpsUrl)) {
              _tmpLowGpsIconUrl = null;
            } else {
              _tmpLowGpsIconUrl = _stmt.L0(_columnIndexOfVehicleLowGpsUrl);
            }
            _tmpMovStatusIcon.setLowGps(_tmpLowGpsIconUrl);
          }
          _tmpVehicleIconDetail = new VehicleIconDetail(_tmpDisplayType, _tmpResourceId, _tmpIsCustom, _tmpServiceUrl, _tmpMovStatusIcon);
          final long _tmpDataExpiryTime;
          // The icon's expiry time is likewise a primitive long with no null check, set after
          // construction. It is also one of the ten columns that decide whether the icon exists,
          // so a row where it is the only non-null icon column still yields an icon detail.
          _tmpDataExpiryTime = _stmt.getLong(_columnIndexOfVehicleDataExpiryTime);
          _tmpVehicleIconDetail.setDataExpiryTime(_tmpDataExpiryTime);
        } else  {
          _tmpVehicleIconDetail = null;
        }
        final FastagTransactionDetail _tmpFastagDetail;
        // The fastag detail exists if any of the four columns is set. Its nested transaction is
        // null when the three toll columns are all null, so a row with only fastag_id set gives a
        // detail with an id and no transaction.
        if (!(_stmt.isNull(_columnIndexOfFastagId) && _stmt.isNull(_columnIndexOfTollName) && _stmt.isNull(_columnIndexOfTollReaderTime) && _stmt.isNull(_columnIndexOfTollAmount))) {
          final Integer _tmpFastagId;
          if (_stmt.isNull(_columnIndexOfFastagId)) {
            _tmpFastagId = null;
          } else {
            _tmpFastagId = (int) (_stmt.getLong(_columnIndexOfFastagId));
          }
          final FastagTransaction _tmpFastagTransactionDetail;
          if (_stmt.isNull(_columnIndexOfTollName) && _stmt.isNull(_columnIndexOfTollReaderTime) && _stmt.isNull(_columnIndexOfTollAmount)) {
            _tmpFastagTransactionDetail = null;
          } else {
            final String _tmpTollName;
            if (_stmt.isNull(_columnIndexOfTollName)) {
              _tmpTollName = null;
            } else {
              _tmpTollName = _stmt.L0(_columnIndexOfTollName);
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
            _tmpFastagTransactionDetail = new FastagTransaction(_tmpTollName, _tmpTollReaderTime, _tmpTollAmount);
          }
          _tmpFastagDetail = new FastagTransactionDetail(_tmpFastagId, _tmpFastagTransactionDetail);
        } else  {
          _tmpFastagDetail = null;
        }
        final VehicleMake _tmpVehicleMake;
        // The VehicleMake object comes from the manufacturer, type and model columns. It is
        // separate from the vehicle_make string read earlier, and both are passed to the
        // constructor.
        if (!(_stmt.isNull(_columnIndexOfManufactureName) && _stmt.isNull(_columnIndexOfVehicleType) && _stmt.isNull(_columnIndexOfModelName))) {
          _tmpVehicleMake = new VehicleMake();
          final String _tmpManufactureName;
          if (_stmt.isNull(_columnIndexOfManufactureName)) {
            _tmpManufactureName = null;
          } else {
            _tmpManufactureName = _stmt.L0(_columnIndexOfManufactureName);
          }
          _tmpVehicleMake.setManufactureName(_tmpManufactureName);
          final String _tmpVehicleType;
          if (_stmt.isNull(_columnIndexOfVehicleType)) {
            _tmpVehicleType = null;
          } else {
            _tmpVehicleType = _stmt.L0(_columnIndexOfVehicleType);
          }
          _tmpVehicleMake.setVehicleType(_tmpVehicleType);
          final String _tmpModelName;
          if (_stmt.isNull(_columnIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _stmt.L0(_columnIndexOfModelName);
          }
          _tmpVehicleMake.setModelName(_tmpModelName);
        } else  {
          _tmpVehicleMake = null;
        }
        final Location _tmpLocation;
        // Location is built when any of these ten columns is non-null, including the address and
        // speed columns. So a Location can exist with null latitude and longitude when only, say,
        // the state column is filled.
        if (!(_stmt.isNull(_columnIndexOfLatitude) && _stmt.isNull(_columnIndexOfLongitude) && _stmt.isNull(_columnIndexOfReceivedTs) && _stmt.isNull(_columnIndexOfOrientation) && _stmt.isNull(_columnIndexOfAddress) && _stmt.isNull(_columnIndexOfState) && _stmt.isNull(_columnIndexOfSource) && _stmt.isNull(_columnIndexOfPolygonId) && _stmt.isNull(_columnIndexOfValue) && _stmt.isNull(_columnIndexOfUnit))) {
          final VehicleAddress _tmpVehicleAddress;
          // The address is nested inside Location and uses only four of the ten Location columns.
          // Its own all-null check runs independently of the outer check.
          if (!(_stmt.isNull(_columnIndexOfAddress) && _stmt.isNull(_columnIndexOfState) && _stmt.isNull(_columnIndexOfSource) && _stmt.isNull(_columnIndexOfPolygonId))) {
            final String _tmpAddress;
            if (_stmt.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _stmt.L0(_columnIndexOfAddress);
            }
            final String _tmpState;
            if (_stmt.isNull(_columnIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _stmt.L0(_columnIndexOfState);
            }
            final String _tmpSource;
            if (_stmt.isNull(_columnIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _stmt.L0(_columnIndexOfSource);
            }
            final Long _tmpPolygonId;
            if (_stmt.isNull(_columnIndexOfPolygonId)) {
              _tmpPolygonId = null;
            } else {
              _tmpPolygonId = _stmt.getLong(_columnIndexOfPolygonId);
            }
            _tmpVehicleAddress = new VehicleAddress(_tmpAddress, _tmpState, _tmpSource, _tmpPolygonId);
          } else  {
            _tmpVehicleAddress = null;
          }
          final UnitModel _tmpSpeed;
          // Speed becomes null only when both value and unit are null. A value without a unit, or
          // a unit without a value, still produces a UnitModel with one null side.
          if (!(_stmt.isNull(_columnIndexOfValue) && _stmt.isNull(_columnIndexOfUnit))) {
            final Double _tmpValue;
            if (_stmt.isNull(_columnIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _stmt.getDouble(_columnIndexOfValue);
            }
            final String _tmpUnit;
            if (_stmt.isNull(_columnIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _stmt.L0(_columnIndexOfUnit);
            }
            _tmpSpeed = new UnitModel(_tmpValue, _tmpUnit);
          } else  {
            _tmpSpeed = null;
          }
          _tmpLocation = new Location();
          // Latitude and longitude are read as text, not as numbers, and passed to the setters
          // unchanged.
          final String _tmpLatitude;
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.L0(_columnIndexOfLatitude);
          }
          _tmpLocation.setLatitude(_tmpLatitude);
          final String _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.L0(_columnIndexOfLongitude);
          }
          _tmpLocation.setLongitude(_tmpLongitude);
          final Long _tmpTimeStamp;
          if (_stmt.isNull(_columnIndexOfReceivedTs)) {
            _tmpTimeStamp = null;
          } else {
            _tmpTimeStamp = _stmt.getLong(_columnIndexOfReceivedTs);
          }
          _tmpLocation.setReceivedTs(_tmpTimeStamp);
          final float _tmpOrientation;
          // Orientation is read as a double and narrowed to a primitive float, with no null check.
          // Values keep only float precision, for example 123.456789012 comes back near 123.45679.
          _tmpOrientation = (float) (_stmt.getDouble(_columnIndexOfOrientation));
          _tmpLocation.setOrientation(_tmpOrientation);
          // The address is assigned straight to the field rather than through a setter. It may be
          // null when all four address columns are null, even though the Location itself exists.
          _tmpLocation.address = _tmpVehicleAddress;
          _tmpLocation.setSpeed(_tmpSpeed);
        } else  {
          _tmpLocation = null;
        }
        final Company _tmpCompany;
        // A company exists if either its name or its id is set. The id is narrowed from long to
        // int.
        if (!(_stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfId))) {
          _tmpCompany = new Company();
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.L0(_columnIndexOfName);
          }
          _tmpCompany.setName(_tmpName);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _tmpCompany.setId(_tmpId);
        } else  {
          _tmpCompany = null;
        }
        final TodayReport _tmpTodayReport;
        // The distance check below only looks at the two distance columns. A report with times but
        // no distance therefore carries a null distance.
        if (!(_stmt.isNull(_columnIndexOfRunningTime) && _stmt.isNull(_columnIndexOfStoppageTime) && _stmt.isNull(_columnIndexOfIdlingTime) && _stmt.isNull(_columnIndexOfValue_1) && _stmt.isNull(_columnIndexOfUnit_1))) {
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
          if (!(_stmt.isNull(_columnIndexOfValue_1) && _stmt.isNull(_columnIndexOfUnit_1))) {
            final Double _tmpValue_1;
            if (_stmt.isNull(_columnIndexOfValue_1)) {
              _tmpValue_1 = null;
            } else {
              _tmpValue_1 = _stmt.getDouble(_columnIndexOfValue_1);
            }
            final String _tmpUnit_1;
            if (_stmt.isNull(_columnIndexOfUnit_1)) {
              _tmpUnit_1 = null;
            } else {
              _tmpUnit_1 = _stmt.L0(_columnIndexOfUnit_1);
            }
            _tmpDistance = new UnitModel(_tmpValue_1, _tmpUnit_1);
          } else  {
            _tmpDistance = null;
          }
          _tmpTodayReport = new TodayReport(_tmpRunningTime, _tmpStoppageTime, _tmpIdlingTime, _tmpDistance);
        } else  {
          _tmpTodayReport = null;
        }
        final VehicleStats _tmpVehicleStats;
        // The last-hour figures reuse the TodayReport type and are wrapped in a VehicleStats
        // object. When all five last-hour columns are null, the stats object is null.
        if (!(_stmt.isNull(_columnIndexOfLast1hRunningTime) && _stmt.isNull(_columnIndexOfLast1hStoppageTime) && _stmt.isNull(_columnIndexOfLast1hIdlingTime) && _stmt.isNull(_columnIndexOfValue_2) && _stmt.isNull(_columnIndexOfUnit_2))) {
          final TodayReport _tmpLast1HourReport;
          // This test repeats the outer test exactly, so the inner else branch cannot run. A
          // non-null VehicleStats therefore always carries a non-null last-hour report. If either
          // condition is edited alone, that rule stops holding.
          if (!(_stmt.isNull(_columnIndexOfLast1hRunningTime) && _stmt.isNull(_columnIndexOfLast1hStoppageTime) && _stmt.isNull(_columnIndexOfLast1hIdlingTime) && _stmt.isNull(_columnIndexOfValue_2) && _stmt.isNull(_columnIndexOfUnit_2))) {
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
            if (!(_stmt.isNull(_columnIndexOfValue_2) && _stmt.isNull(_columnIndexOfUnit_2))) {
              final Double _tmpValue_2;
              if (_stmt.isNull(_columnIndexOfValue_2)) {
                _tmpValue_2 = null;
              } else {
                _tmpValue_2 = _stmt.getDouble(_columnIndexOfValue_2);
              }
              final String _tmpUnit_2;
              if (_stmt.isNull(_columnIndexOfUnit_2)) {
                _tmpUnit_2 = null;
              } else {
                _tmpUnit_2 = _stmt.L0(_columnIndexOfUnit_2);
              }
              _tmpLast1hDistance = new UnitModel(_tmpValue_2, _tmpUnit_2);
            } else  {
              _tmpLast1hDistance = null;
            }
            _tmpLast1HourReport = new TodayReport(_tmpLast1hRunningTime, _tmpLast1hStoppageTime, _tmpLast1hIdlingTime, _tmpLast1hDistance);
          } else  {
            _tmpLast1HourReport = null;
          }
          _tmpVehicleStats = new VehicleStats(_tmpLast1HourReport);
        } else  {
          _tmpVehicleStats = null;
        }
        final BmsChargingData _tmpBmsChargingData;
        // The charging value is a Boolean stored as an integer, under the same null, zero and
        // nonzero rule as the top-level flags.
        if (!(_stmt.isNull(_columnIndexOfLastChargingStatus) && _stmt.isNull(_columnIndexOfLastChargingCreatedAt) && _stmt.isNull(_columnIndexOfLastChargingValue))) {
          final String _tmpLastChargingStatus;
          if (_stmt.isNull(_columnIndexOfLastChargingStatus)) {
            _tmpLastChargingStatus = null;
          } else {
            _tmpLastChargingStatus = _stmt.L0(_columnIndexOfLastChargingStatus);
          }
          final Long _tmpLastChargingCreatedAt;
          if (_stmt.isNull(_columnIndexOfLastChargingCreatedAt)) {
            _tmpLastChargingCreatedAt = null;
          } else {
            _tmpLastChargingCreatedAt = _stmt.getLong(_columnIndexOfLastChargingCreatedAt);
          }
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfLastChargingValue)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfLastChargingValue));
          }
          final Boolean _tmpLastChargingValue;
          if (_tmp_12 == null) {
            _tmpLastChargingValue = null;
          } else {
            _tmpLastChargingValue = _tmp_12 != 0;
          }
          _tmpBmsChargingData = new BmsChargingData(_tmpLastChargingStatus, _tmpLastChargingCreatedAt, _tmpLastChargingValue);
        } else  {
          _tmpBmsChargingData = null;
        }
        final BmsDischargingData _tmpBmsDischargingData;
        // Discharging data mirrors charging data, with its own three columns and the same all-null
        // rule.
        if (!(_stmt.isNull(_columnIndexOfLastDischargingStatus) && _stmt.isNull(_columnIndexOfLastDischargingCreatedAt) && _stmt.isNull(_columnIndexOfLastDischargingValue))) {
          final String _tmpLastDischargingStatus;
          if (_stmt.isNull(_columnIndexOfLastDischargingStatus)) {
            _tmpLastDischargingStatus = null;
          } else {
            _tmpLastDischargingStatus = _stmt.L0(_columnIndexOfLastDischargingStatus);
          }
          final Long _tmpLastDischargingCreatedAt;
          if (_stmt.isNull(_columnIndexOfLastDischargingCreatedAt)) {
            _tmpLastDischargingCreatedAt = null;
          } else {
            _tmpLastDischargingCreatedAt = _stmt.getLong(_columnIndexOfLastDischargingCreatedAt);
          }
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfLastDischargingValue)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfLastDischargingValue));
          }
          final Boolean _tmpLastDischargingValue;
          if (_tmp_13 == null) {
            _tmpLastDischargingValue = null;
          } else {
            _tmpLastDischargingValue = _tmp_13 != 0;
          }
          _tmpBmsDischargingData = new BmsDischargingData(_tmpLastDischargingStatus, _tmpLastDischargingCreatedAt, _tmpLastDischargingValue);
        } else  {
          _tmpBmsDischargingData = null;
        }
        // The constructor is positional and its argument order differs from the order the columns
        // are read above. For example, the movement status, icon detail and fastag detail come
        // right after the element lock type, and the DTC count comes after them. When adding or
        // reordering columns, match this argument list rather than the read order.
        _item = new VehicleDataModel(_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleState,_tmpIsExpired,_tmpHasSubscription,_tmpHasGps,_tmpPermissionCode,_tmpEvvelinType,_tmpMovementStatus,_tmpVehicleIconDetail,_tmpFastagDetail,_tmpDtcCount,_tmpVehicleMake,_tmpMakeType,_tmpLocation,_tmpCompany,_tmpUsesImmobilization,_tmpIsMobilized,_tmpMobilizationRequestStatus,_tmpVehicleExpiryTime,_tmpDrivers,_tmpTodayReport,_tmpRenewalStatus,_tmpSupportsVt,_tmpIsExpiring,_tmpVehicleStats,_tmpSensorDataList,_tmpVehicleUpdatedAt,_tmpIsEv,_tmpUsesBmsImmobilization,_tmpBmsMobilizationCharging,_tmpBmsMobilizationDischarging,_tmpBmsChargingData,_tmpBmsDischargingData);
        // The top-level data expiry time is a primitive long read with no null check, and it is
        // applied through a setter after construction. It is not a constructor argument, so it
        // must be set here for every row before the item is added.
        final long _tmpDataExpiryTime;
        _tmpDataExpiryTime = _stmt.getLong(_columnIndexOfDataExpiryTime);
        _item.setDataExpiryTime(_tmpDataExpiryTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
