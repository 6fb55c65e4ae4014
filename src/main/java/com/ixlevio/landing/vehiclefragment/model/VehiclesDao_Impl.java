package com.ixlevio.landing.vehiclefragment.model;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.lifecycle.LiveData;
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

// Holds the database adapters that bind vehicle data for insert, delete and update.
@SuppressWarnings("unchecked")
public final class VehiclesDao_Impl implements VehiclesDao {
  /**
   * The database these three adapters belong to.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<VehicleDataModel> __insertAdapterOfVehicleDataModel;

  private final EntityDeleteOrUpdateAdapter<VehicleDataModel> __deleteAdapterOfVehicleDataModel;

  private final EntityDeleteOrUpdateAdapter<VehicleDataModel> __updateAdapterOfVehicleDataModel;

  /**
   * One converter instance serves both the insert and update bindings for assigned_drivers (column
   * 15).
   */
  private final LongTypeConverter __longTypeConverter = new LongTypeConverter();

  /**
   * One converter instance serves both the insert and update bindings for sensor_data_list (column
   * 19).
   */
  private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

  /**
   * Each adapter's placeholder order is set by its SQL string. Any change to a column list must be
   * mirrored in every bind index that follows, or values land in the wrong columns.
   */
  public VehiclesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes a whole VehicleDataModel as one row of vehicle_data. Top-level fields fill columns
    // 1–25, and nested objects are flattened into columns 26–73.
    this.__insertAdapterOfVehicleDataModel = new EntityInsertAdapter<VehicleDataModel>() {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides on a unique constraint removes the old row and
        // inserts this one. Every column is overwritten, including ones the caller left null. The
        // 73 column names and 73 placeholders must keep the same count and order, because the bind
        // indices 1 to 73 follow this list.
        return "INSERT OR REPLACE INTO `vehicle_data` (`vehicle_id`,`vehicle_number`,`vehicle_state`,`is_expired`,`has_subscription`,`has_gps`,`vehicle_permission_code`,`evvelin_type`,`dtc_fault_count`,`vehicle_make`,`uses_immobilization`,`is_mobilized`,`mobilization_request_status`,`vehicle_expiry_ts`,`assigned_drivers`,`renewal_status`,`supports_vt`,`is_expiring`,`sensor_data_list`,`vehicle_updated_at`,`is_ev`,`usesBmsImmobilization`,`bmsMobilizationCharging`,`bmsMobilizationDischarging`,`dataExpiryTime`,`movement_status`,`movement_status_since`,`last_updated`,`vehicle_icon_kind`,`vehicle_icon_id`,`vehicle_is_custom`,`vehicle_service_url`,`vehicle_dataExpiryTime`,`vehicle_running_url`,`vehicle_stopped_url`,`vehicle_device_offline_url`,`vehicle_idling_url`,`vehicle_low_gps_url`,`fastag_id`,`fastag_toll_name`,`fastag_toll_reader_time`,`fastag_toll_amount`,`manufacturer_name`,`vehicle_type`,`model_name`,`latitude`,`longitude`,`location_received_ts`,`orientation`,`address`,`state`,`source`,`polygon_id`,`loc_speed_value`,`loc_speed_unit`,`company_name`,`company_id`,`running_time`,`stoppage_time`,`idling_time`,`dist_value`,`dist_unit`,`last_1h_running_time`,`last_1h_stoppage_time`,`last_1h_idling_time`,`last_1h_dist_value`,`last_1h_dist_unit`,`last_charging_status`,`last_charging_created_at`,`last_charging_value`,`last_discharging_status`,`last_discharging_created_at`,`last_discharging_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SQLiteStatement stmt, VehicleDataModel value) {
        // Placeholders are 1-based. A null id is bound as NULL rather than skipped, so every index
        // always receives a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getNumber());
        }
        if (value.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getState());
        }
        // A nullable Boolean is stored as 1 for true, 0 for false and NULL when unknown, so all
        // three states survive. The same pattern is used for every Boolean column below.
        final Integer _tmp;
        if (value.isExpired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isExpired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHasSubscription() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasSubscription() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isGpsInstalled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isGpsInstalled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getVehiclePermissions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVehiclePermissions());
        }
        if (value.getEvvelinType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getEvvelinType());
        }
        if (value.getDtcFaultCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDtcFaultCount());
        }
        // Column 10 takes the plain string form of the make. The structured make (manufacturer,
        // type, model) is written separately to columns 43–45.
        if (value.getVehicleMakeString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, value.getVehicleMakeString());
        }
        final Integer _tmp_3;
        if (value.isUsesImmobilization() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isUsesImmobilization() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isMobilized() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isMobilized() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        if (value.getMobilizationRequestStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMobilizationRequestStatus());
        }
        if (value.getExpiresAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getExpiresAt());
        }
        // The driver id list is turned into a single text value by the converter. A null result
        // stores NULL in assigned_drivers.
        final String _tmp_5 = __longTypeConverter.jsonListToLong(value.getDriverIdList());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, _tmp_5);
        }
        if (value.getRenewalStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRenewalStatus());
        }
        final Integer _tmp_6;
        if (value.isVtSupported() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isVtSupported() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isExpiring() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isExpiring() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        // The sensor list is stored as one text value, and a null from the converter becomes NULL.
        final String _tmp_8 = __sensorDataListTypeConverter.fromArrayList(value.getSensorDataList());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindText(19, _tmp_8);
        }
        if (value.getVehicleUpdatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVehicleUpdatedAt());
        }
        final Integer _tmp_9;
        if (value.isElectricVehicle() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isElectricVehicle() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getUsesBmsImmobilization() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getUsesBmsImmobilization() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getBmsMobilizationCharging() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getBmsMobilizationCharging() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getBmsMobilizationDischarging() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getBmsMobilizationDischarging() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_12);
        }
        // There is no null branch here, so this adapter never writes NULL to column 25.
        stmt.bindLong(25, value.getDataExpiryTime());
        // This embedded movement status owns columns 26–28. When it is null, all three are bound
        // NULL so every placeholder still gets a value.
        final VehicleMovementStatus _tmpVehicleMovementStatus = value.getVehicleMovementStatus();
        if (_tmpVehicleMovementStatus != null) {
          if (_tmpVehicleMovementStatus.getMovementStatus() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpVehicleMovementStatus.getMovementStatus());
          }
          if (_tmpVehicleMovementStatus.getMovementSince() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpVehicleMovementStatus.getMovementSince());
          }
          if (_tmpVehicleMovementStatus.getLastUpdatedAt() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpVehicleMovementStatus.getLastUpdatedAt());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The icon fills columns 29–38: five of its own, then five from the nested movement-status
        // icon. A null icon writes NULL to all ten. A null nested icon writes NULL to 34–38 only.
        final VehicleIconDetail _tmpVehicleIcon = value.getVehicleIcon();
        if (_tmpVehicleIcon != null) {
          if (_tmpVehicleIcon.getIconKind() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindText(29, _tmpVehicleIcon.getIconKind());
          }
          if (_tmpVehicleIcon.getVehicleIconId() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpVehicleIcon.getVehicleIconId());
          }
          // There is no null check, so with an icon present column 31 is always 0 or 1. It is NULL
          // only when the icon itself is null.
          final int _tmp_13 = _tmpVehicleIcon.isCustom() ? 1 : 0;
          stmt.bindLong(31, _tmp_13);
          if (_tmpVehicleIcon.getServiceUrl() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindText(32, _tmpVehicleIcon.getServiceUrl());
          }
          // The icon's own expiry is written whenever the icon exists. It is a separate column
          // from dataExpiryTime at 25.
          stmt.bindLong(33, _tmpVehicleIcon.getDataExpiryTime());
          final MovementStatusIcon _tmpMovementStatusIcon = _tmpVehicleIcon.getMovementStatusIcon();
          if (_tmpMovementStatusIcon != null) {
            if (_tmpMovementStatusIcon.getRunning() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindText(34, _tmpMovementStatusIcon.getRunning());
            }
            if (_tmpMovementStatusIcon.getStopped() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindText(35, _tmpMovementStatusIcon.getStopped());
            }
            if (_tmpMovementStatusIcon.getDeviceOffline() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindText(36, _tmpMovementStatusIcon.getDeviceOffline());
            }
            if (_tmpMovementStatusIcon.getIdle() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindText(37, _tmpMovementStatusIcon.getIdle());
            }
            if (_tmpMovementStatusIcon.getLowGps() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindText(38, _tmpMovementStatusIcon.getLowGps());
            }
          } else {
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        // The fastag detail covers 39–42. Its id sits outside the nested transaction, so a detail
        // with no transaction keeps the id and writes NULL to 40–42 only.
        final FastagTransactionDetail _tmpLastFastagTransaction = value.getLastFastagTransaction();
        if (_tmpLastFastagTransaction != null) {
          if (_tmpLastFastagTransaction.getFastagId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpLastFastagTransaction.getFastagId());
          }
          final FastagTransaction _tmpLastTransactionInfo = _tmpLastFastagTransaction.getLastTransactionInfo();
          if (_tmpLastTransactionInfo != null) {
            if (_tmpLastTransactionInfo.getTollName() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindText(40, _tmpLastTransactionInfo.getTollName());
            }
            if (_tmpLastTransactionInfo.getTollReaderTime() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmpLastTransactionInfo.getTollReaderTime());
            }
            if (_tmpLastTransactionInfo.getAmount() == null) {
              stmt.bindNull(42);
            } else {
              // The toll amount is bound as a floating-point value.
              stmt.bindDouble(42, _tmpLastTransactionInfo.getAmount());
            }
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
          }
        } else {
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
        final VehicleMake _tmpVehicleMake = value.getVehicleMake();
        if (_tmpVehicleMake != null) {
          if (_tmpVehicleMake.getManufactureName() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindText(43, _tmpVehicleMake.getManufactureName());
          }
          if (_tmpVehicleMake.getVehicleType() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindText(44, _tmpVehicleMake.getVehicleType());
          }
          if (_tmpVehicleMake.getModelName() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindText(45, _tmpVehicleMake.getModelName());
          }
        } else {
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
        // The location spans ten columns, 46–55, including the nested address at 50–53 and speed
        // at 54–55. For example, a null location writes NULL to all ten, while a location with a
        // null address writes NULL to 50–53 only.
        final Location _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getLatitude() == null) {
            stmt.bindNull(46);
          } else {
            // Latitude and longitude are bound as text, not numbers, so they are stored exactly as
            // the strings given.
            stmt.bindText(46, _tmpLocation.getLatitude());
          }
          if (_tmpLocation.getLongitude() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindText(47, _tmpLocation.getLongitude());
          }
          if (_tmpLocation.getReceivedTs() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmpLocation.getReceivedTs());
          }
          // Orientation has no null check, so with a location present column 49 always gets a
          // number.
          stmt.bindDouble(49, _tmpLocation.getOrientation());
          // The address is read through the field directly rather than a getter.
          final VehicleAddress _tmpAddress = _tmpLocation.address;
          if (_tmpAddress != null) {
            if (_tmpAddress.getAddress() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindText(50, _tmpAddress.getAddress());
            }
            if (_tmpAddress.getState() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindText(51, _tmpAddress.getState());
            }
            if (_tmpAddress.getSourceAddress() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindText(52, _tmpAddress.getSourceAddress());
            }
            if (_tmpAddress.getPolygonId() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindLong(53, _tmpAddress.getPolygonId());
            }
          } else {
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
          }
          // Speed stores its numeric value and its unit in separate columns. Both are NULL when
          // the speed object is absent.
          final UnitModel _tmpSpeed = _tmpLocation.getSpeed();
          if (_tmpSpeed != null) {
            if (_tmpSpeed.getValue() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindDouble(54, _tmpSpeed.getValue());
            }
            if (_tmpSpeed.getUnit() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindText(55, _tmpSpeed.getUnit());
            }
          } else {
            stmt.bindNull(54);
            stmt.bindNull(55);
          }
        } else {
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        // The active duty company occupies two columns: name at 56 and id at 57.
        final Company _tmpActiveDuty = value.getActiveDuty();
        if (_tmpActiveDuty != null) {
          if (_tmpActiveDuty.getName() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindText(56, _tmpActiveDuty.getName());
          }
          if (_tmpActiveDuty.getId() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmpActiveDuty.getId());
          }
        } else {
          stmt.bindNull(56);
          stmt.bindNull(57);
        }
        // Today's report fills 58–62. The distance value and unit are nested, so both are NULL
        // when the distance is absent, even if the three times are set.
        final TodayReport _tmpTodayReport = value.getTodayReport();
        if (_tmpTodayReport != null) {
          if (_tmpTodayReport.getRunningTime() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _tmpTodayReport.getRunningTime());
          }
          if (_tmpTodayReport.getStoppageTime() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _tmpTodayReport.getStoppageTime());
          }
          if (_tmpTodayReport.getIdlingTime() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindLong(60, _tmpTodayReport.getIdlingTime());
          }
          final UnitModel _tmpDistance = _tmpTodayReport.getDistance();
          if (_tmpDistance != null) {
            if (_tmpDistance.getValue() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindDouble(61, _tmpDistance.getValue());
            }
            if (_tmpDistance.getUnit() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindText(62, _tmpDistance.getUnit());
            }
          } else {
            stmt.bindNull(61);
            stmt.bindNull(62);
          }
        } else {
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        // The last-hour report uses the same type as today's report but lives inside VehicleStats.
        // A null stats object and a null report inside it both give NULL for 63–67.
        final VehicleStats _tmpVehicleStats = value.getVehicleStats();
        if (_tmpVehicleStats != null) {
          final TodayReport _tmpLastOneHourReport = _tmpVehicleStats.getLastOneHourReport();
          if (_tmpLastOneHourReport != null) {
            if (_tmpLastOneHourReport.getRunningTime() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindLong(63, _tmpLastOneHourReport.getRunningTime());
            }
            if (_tmpLastOneHourReport.getStoppageTime() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindLong(64, _tmpLastOneHourReport.getStoppageTime());
            }
            if (_tmpLastOneHourReport.getIdlingTime() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindLong(65, _tmpLastOneHourReport.getIdlingTime());
            }
            final UnitModel _tmpDistance_1 = _tmpLastOneHourReport.getDistance();
            if (_tmpDistance_1 != null) {
              if (_tmpDistance_1.getValue() == null) {
                stmt.bindNull(66);
              } else {
                stmt.bindDouble(66, _tmpDistance_1.getValue());
              }
              if (_tmpDistance_1.getUnit() == null) {
                stmt.bindNull(67);
              } else {
                stmt.bindText(67, _tmpDistance_1.getUnit());
              }
            } else {
              stmt.bindNull(66);
              stmt.bindNull(67);
            }
          } else {
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
          }
        } else {
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
        }
        // Charging data uses 68–70. Its value is a Boolean stored as 1, 0 or NULL, like the
        // top-level flags.
        final BmsChargingData _tmpLastBmsChargingData = value.getLastBmsChargingData();
        if (_tmpLastBmsChargingData != null) {
          if (_tmpLastBmsChargingData.getStatus() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindText(68, _tmpLastBmsChargingData.getStatus());
          }
          if (_tmpLastBmsChargingData.getCreatedAt() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindLong(69, _tmpLastBmsChargingData.getCreatedAt());
          }
          final Integer _tmp_14;
          if (_tmpLastBmsChargingData.getValue() == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmpLastBmsChargingData.getValue() ? 1 : 0;
          }
          if (_tmp_14 == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindLong(70, _tmp_14);
          }
        } else {
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
        }
        // Discharging mirrors charging at 71–73, which are the last placeholders of the insert.
        final BmsDischargingData _tmpLastBmsDischargingData = value.getLastBmsDischargingData();
        if (_tmpLastBmsDischargingData != null) {
          if (_tmpLastBmsDischargingData.getStatus() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindText(71, _tmpLastBmsDischargingData.getStatus());
          }
          if (_tmpLastBmsDischargingData.getCreatedAt() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindLong(72, _tmpLastBmsDischargingData.getCreatedAt());
          }
          final Integer _tmp_15;
          if (_tmpLastBmsDischargingData.getValue() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmpLastBmsDischargingData.getValue() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindLong(73, _tmp_15);
          }
        } else {
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
      }
    };
    // Deletes by vehicle_id only, so every other field of the passed model is ignored.
    this.__deleteAdapterOfVehicleDataModel = new EntityDeleteOrUpdateAdapter<VehicleDataModel>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `vehicle_data` WHERE `vehicle_id` = ?";
      }

      @Override
      protected void bind(SQLiteStatement stmt, VehicleDataModel value) {
        // A null id binds NULL, and `vehicle_id = NULL` is never true in SQL, so no row is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose vehicle_id matches the model's id.
    this.__updateAdapterOfVehicleDataModel = new EntityDeleteOrUpdateAdapter<VehicleDataModel>() {
      @Override
      protected String createQuery() {
        // There are 73 SET placeholders, then the WHERE key as placeholder 74. OR ABORT means a
        // constraint violation undoes this statement's change and raises an error instead of
        // replacing rows. For example, for id 42, placeholder 1 sets vehicle_id = 42 and
        // placeholder 74 matches WHERE vehicle_id = 42, so the key itself stays unchanged.
        return "UPDATE OR ABORT `vehicle_data` SET `vehicle_id` = ?,`vehicle_number` = ?,`vehicle_state` = ?,`is_expired` = ?,`has_subscription` = ?,`has_gps` = ?,`vehicle_permission_code` = ?,`evvelin_type` = ?,`dtc_fault_count` = ?,`vehicle_make` = ?,`uses_immobilization` = ?,`is_mobilized` = ?,`mobilization_request_status` = ?,`vehicle_expiry_ts` = ?,`assigned_drivers` = ?,`renewal_status` = ?,`supports_vt` = ?,`is_expiring` = ?,`sensor_data_list` = ?,`vehicle_updated_at` = ?,`is_ev` = ?,`usesBmsImmobilization` = ?,`bmsMobilizationCharging` = ?,`bmsMobilizationDischarging` = ?,`dataExpiryTime` = ?,`movement_status` = ?,`movement_status_since` = ?,`last_updated` = ?,`vehicle_icon_kind` = ?,`vehicle_icon_id` = ?,`vehicle_is_custom` = ?,`vehicle_service_url` = ?,`vehicle_dataExpiryTime` = ?,`vehicle_running_url` = ?,`vehicle_stopped_url` = ?,`vehicle_device_offline_url` = ?,`vehicle_idling_url` = ?,`vehicle_low_gps_url` = ?,`fastag_id` = ?,`fastag_toll_name` = ?,`fastag_toll_reader_time` = ?,`fastag_toll_amount` = ?,`manufacturer_name` = ?,`vehicle_type` = ?,`model_name` = ?,`latitude` = ?,`longitude` = ?,`location_received_ts` = ?,`orientation` = ?,`address` = ?,`state` = ?,`source` = ?,`polygon_id` = ?,`loc_speed_value` = ?,`loc_speed_unit` = ?,`company_name` = ?,`company_id` = ?,`running_time` = ?,`stoppage_time` = ?,`idling_time` = ?,`dist_value` = ?,`dist_unit` = ?,`last_1h_running_time` = ?,`last_1h_stoppage_time` = ?,`last_1h_idling_time` = ?,`last_1h_dist_value` = ?,`last_1h_dist_unit` = ?,`last_charging_status` = ?,`last_charging_created_at` = ?,`last_charging_value` = ?,`last_discharging_status` = ?,`last_discharging_created_at` = ?,`last_discharging_value` = ? WHERE `vehicle_id` = ?";
      }

      @Override
      protected void bind(SQLiteStatement stmt, VehicleDataModel value) {
        // Indices 1–73 follow exactly the insert layout. Reordering one adapter without the other
        // would write values into the wrong columns in one of the two paths.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getNumber());
        }
        if (value.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getState());
        }
        final Integer _tmp;
        if (value.isExpired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isExpired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHasSubscription() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasSubscription() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isGpsInstalled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isGpsInstalled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getVehiclePermissions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVehiclePermissions());
        }
        if (value.getEvvelinType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getEvvelinType());
        }
        if (value.getDtcFaultCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDtcFaultCount());
        }
        if (value.getVehicleMakeString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, value.getVehicleMakeString());
        }
        final Integer _tmp_3;
        if (value.isUsesImmobilization() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isUsesImmobilization() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isMobilized() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isMobilized() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        if (value.getMobilizationRequestStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMobilizationRequestStatus());
        }
        if (value.getExpiresAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getExpiresAt());
        }
        final String _tmp_5 = __longTypeConverter.jsonListToLong(value.getDriverIdList());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, _tmp_5);
        }
        if (value.getRenewalStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRenewalStatus());
        }
        final Integer _tmp_6;
        if (value.isVtSupported() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isVtSupported() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isExpiring() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isExpiring() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        final String _tmp_8 = __sensorDataListTypeConverter.fromArrayList(value.getSensorDataList());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindText(19, _tmp_8);
        }
        if (value.getVehicleUpdatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVehicleUpdatedAt());
        }
        final Integer _tmp_9;
        if (value.isElectricVehicle() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isElectricVehicle() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getUsesBmsImmobilization() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getUsesBmsImmobilization() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getBmsMobilizationCharging() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getBmsMobilizationCharging() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getBmsMobilizationDischarging() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getBmsMobilizationDischarging() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_12);
        }
        // As in the insert, column 25 has no null branch.
        stmt.bindLong(25, value.getDataExpiryTime());
        // Null handling for embedded groups matches the insert: a missing parent writes NULL
        // across all of its columns.
        final VehicleMovementStatus _tmpVehicleMovementStatus = value.getVehicleMovementStatus();
        if (_tmpVehicleMovementStatus != null) {
          if (_tmpVehicleMovementStatus.getMovementStatus() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpVehicleMovementStatus.getMovementStatus());
          }
          if (_tmpVehicleMovementStatus.getMovementSince() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpVehicleMovementStatus.getMovementSince());
          }
          if (_tmpVehicleMovementStatus.getLastUpdatedAt() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpVehicleMovementStatus.getLastUpdatedAt());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        final VehicleIconDetail _tmpVehicleIcon = value.getVehicleIcon();
        if (_tmpVehicleIcon != null) {
          if (_tmpVehicleIcon.getIconKind() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindText(29, _tmpVehicleIcon.getIconKind());
          }
          if (_tmpVehicleIcon.getVehicleIconId() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpVehicleIcon.getVehicleIconId());
          }
          // As in the insert, column 31 is 0 or 1 whenever an icon is present.
          final int _tmp_13 = _tmpVehicleIcon.isCustom() ? 1 : 0;
          stmt.bindLong(31, _tmp_13);
          if (_tmpVehicleIcon.getServiceUrl() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindText(32, _tmpVehicleIcon.getServiceUrl());
          }
          stmt.bindLong(33, _tmpVehicleIcon.getDataExpiryTime());
          final MovementStatusIcon _tmpMovementStatusIcon = _tmpVehicleIcon.getMovementStatusIcon();
          if (_tmpMovementStatusIcon != null) {
            if (_tmpMovementStatusIcon.getRunning() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindText(34, _tmpMovementStatusIcon.getRunning());
            }
            if (_tmpMovementStatusIcon.getStopped() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindText(35, _tmpMovementStatusIcon.getStopped());
            }
            if (_tmpMovementStatusIcon.getDeviceOffline() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindText(36, _tmpMovementStatusIcon.getDeviceOffline());
            }
            if (_tmpMovementStatusIcon.getIdle() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindText(37, _tmpMovementStatusIcon.getIdle());
            }
            if (_tmpMovementStatusIcon.getLowGps() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindText(38, _tmpMovementStatusIcon.getLowGps());
            }
          } else {
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        final FastagTransactionDetail _tmpLastFastagTransaction = value.getLastFastagTransaction();
        if (_tmpLastFastagTransaction != null) {
          if (_tmpLastFastagTransaction.getFastagId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpLastFastagTransaction.getFastagId());
          }
          final FastagTransaction _tmpLastTransactionInfo = _tmpLastFastagTransaction.getLastTransactionInfo();
          if (_tmpLastTransactionInfo != null) {
            if (_tmpLastTransactionInfo.getTollName() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindText(40, _tmpLastTransactionInfo.getTollName());
            }
            if (_tmpLastTransactionInfo.getTollReaderTime() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmpLastTransactionInfo.getTollReaderTime());
            }
            if (_tmpLastTransactionInfo.getAmount() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindDouble(42, _tmpLastTransactionInfo.getAmount());
            }
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
          }
        } else {
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
        final VehicleMake _tmpVehicleMake = value.getVehicleMake();
        if (_tmpVehicleMake != null) {
          if (_tmpVehicleMake.getManufactureName() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindText(43, _tmpVehicleMake.getManufactureName());
          }
          if (_tmpVehicleMake.getVehicleType() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindText(44, _tmpVehicleMake.getVehicleType());
          }
          if (_tmpVehicleMake.getModelName() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindText(45, _tmpVehicleMake.getModelName());
          }
        } else {
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
        final Location _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getLatitude() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindText(46, _tmpLocation.getLatitude());
          }
          if (_tmpLocation.getLongitude() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindText(47, _tmpLocation.getLongitude());
          }
          if (_tmpLocation.getReceivedTs() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmpLocation.getReceivedTs());
          }
          stmt.bindDouble(49, _tmpLocation.getOrientation());
          final VehicleAddress _tmpAddress = _tmpLocation.address;
          if (_tmpAddress != null) {
            if (_tmpAddress.getAddress() == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindText(50, _tmpAddress.getAddress());
            }
            if (_tmpAddress.getState() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindText(51, _tmpAddress.getState());
            }
            if (_tmpAddress.getSourceAddress() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindText(52, _tmpAddress.getSourceAddress());
            }
            if (_tmpAddress.getPolygonId() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindLong(53, _tmpAddress.getPolygonId());
            }
          } else {
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
          }
          final UnitModel _tmpSpeed = _tmpLocation.getSpeed();
          if (_tmpSpeed != null) {
            if (_tmpSpeed.getValue() == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindDouble(54, _tmpSpeed.getValue());
            }
            if (_tmpSpeed.getUnit() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindText(55, _tmpSpeed.getUnit());
            }
          } else {
            stmt.bindNull(54);
            stmt.bindNull(55);
          }
        } else {
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        final Company _tmpActiveDuty = value.getActiveDuty();
        if (_tmpActiveDuty != null) {
          if (_tmpActiveDuty.getName() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindText(56, _tmpActiveDuty.getName());
          }
          if (_tmpActiveDuty.getId() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmpActiveDuty.getId());
          }
        } else {
          stmt.bindNull(56);
          stmt.bindNull(57);
        }
        final TodayReport _tmpTodayReport = value.getTodayReport();
        if (_tmpTodayReport != null) {
          if (_tmpTodayReport.getRunningTime() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _tmpTodayReport.getRunningTime());
          }
          if (_tmpTodayReport.getStoppageTime() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _tmpTodayReport.getStoppageTime());
          }
          if (_tmpTodayReport.getIdlingTime() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindLong(60, _tmpTodayReport.getIdlingTime());
          }
          final UnitModel _tmpDistance = _tmpTodayReport.getDistance();
          if (_tmpDistance != null) {
            if (_tmpDistance.getValue() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindDouble(61, _tmpDistance.getValue());
            }
            if (_tmpDistance.getUnit() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindText(62, _tmpDistance.getUnit());
            }
          } else {
            stmt.bindNull(61);
            stmt.bindNull(62);
          }
        } else {
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        final VehicleStats _tmpVehicleStats = value.getVehicleStats();
        if (_tmpVehicleStats != null) {
          final TodayReport _tmpLastOneHourReport = _tmpVehicleStats.getLastOneHourReport();
          if (_tmpLastOneHourReport != null) {
            if (_tmpLastOneHourReport.getRunningTime() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindLong(63, _tmpLastOneHourReport.getRunningTime());
            }
            if (_tmpLastOneHourReport.getStoppageTime() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindLong(64, _tmpLastOneHourReport.getStoppageTime());
            }
            if (_tmpLastOneHourReport.getIdlingTime() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindLong(65, _tmpLastOneHourReport.getIdlingTime());
            }
            final UnitModel _tmpDistance_1 = _tmpLastOneHourReport.getDistance();
            if (_tmpDistance_1 != null) {
              if (_tmpDistance_1.getValue() == null) {
                stmt.bindNull(66);
              } else {
                stmt.bindDouble(66, _tmpDistance_1.getValue());
              }
              if (_tmpDistance_1.getUnit() == null) {
                stmt.bindNull(67);
              } else {
                stmt.bindText(67, _tmpDistance_1.getUnit());
              }
            } else {
              stmt.bindNull(66);
              stmt.bindNull(67);
            }
          } else {
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
          }
        } else {
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
        }
        final BmsChargingData _tmpLastBmsChargingData = value.getLastBmsChargingData();
        if (_tmpLastBmsChargingData != null) {
          if (_tmpLastBmsChargingData.getStatus() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindText(68, _tmpLastBmsChargingData.getStatus());
          }
          if (_tmpLastBmsChargingData.getCreatedAt() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindLong(69, _tmpLastBmsChargingData.getCreatedAt());
          }
          final Integer _tmp_14;
          if (_tmpLastBmsChargingData.getValue() == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmpLastBmsChargingData.getValue() ? 1 : 0;
          }
          if (_tmp_14 == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindLong(70, _tmp_14);
          }
        } else {
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
        }
        final BmsDischargingData _tmpLastBmsDischargingData = value.getLastBmsDischargingData();
        if (_tmpLastBmsDischargingData != null) {
          if (_tmpLastBmsDischargingData.getStatus() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindText(71, _tmpLastBmsDischargingData.getStatus());
          }
          if (_tmpLastBmsDischargingData.getCreatedAt() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindLong(72, _tmpLastBmsDischargingData.getCreatedAt());
          }
          final Integer _tmp_15;
          if (_tmpLastBmsDischargingData.getValue() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmpLastBmsDischargingData.getValue() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindLong(73, _tmp_15);
          }
        } else {
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
        // The id is bound a second time, here for the WHERE clause. A null id matches no row, so
        // the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindLong(74, value.getId());
        }
      }
    };
  }

  // ---- from VehiclesDao_Impl.2.java ----
  /**
   * Converters are per instance, and only the row-mapping method below uses them. The static query
   * methods need no instance.
   */


  /**
   * The static call methods forward to the matching instance method on the given dao with the same
   * connection. They add no logic and no transaction of their own.
   */
  public static List callGetListOfAllVehicle(final VehiclesDao_Impl dao, final int limit,
      final int offset, final SQLiteConnection _connection) {
    return dao.queryVehiclePage(limit, offset, _connection);
  }

  /**
   * Inserts or updates the given models by forwarding the array and the connection unchanged.
   */
  public static Object callInsertOrUpdateData(final VehiclesDao_Impl dao,
      final VehicleDataModel[] models, final SQLiteConnection _connection) {
    return dao._lambda$insertOrUpdateData$0(models, _connection);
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
    return dao.getVehicleDataWithoutGps(limit, offset, _connection);
  }

  /**
   * Forwards limit, offset and the connection unchanged.
   */
  public static List callGetUnexpiredVehicleList(final VehiclesDao_Impl dao, final int limit,
      final int offset, final SQLiteConnection _connection) {
    return dao._lambda$getUnexpiredVehicleList$10(limit, offset, _connection);
  }

  /**
   * Forwards limit, offset and the connection unchanged.
   */
  public static List callGetActiveGpsVehicleList(final VehiclesDao_Impl dao, final int limit,
      final int offset, final SQLiteConnection _connection) {
    return dao.getActiveGpsVehicleListWith(limit, offset, _connection);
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
    return dao._lambda$updateData$5(models, _connection);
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
    return dao._lambda$insert$2(model, _connection);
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


  // ---- from VehiclesDao_Impl.3.java ----
  // The converters are created once per DAO instance and reused for every row.


  // The same adapter is shared by both delete helpers below.

  // Both delete helpers go through the same delete adapter with the given connection. They always
  // return null, which carries no result.
  private Object deleteDataWith(final VehicleDataModel data,
      final SQLiteConnection _connection) {
    __deleteAdapterOfVehicleDataModel.handle(_connection, data);
    return null;
  }

  private Object deleteVehiclesWith(final VehicleDataModel vehiclesDataModel,
      final SQLiteConnection _connection) {
    __deleteAdapterOfVehicleDataModel.handle(_connection, vehiclesDataModel);
    return null;
  }

  private List getActiveGpsVehicleListWith(final int limit, final int offset,
      final SQLiteConnection _connection) {
    // Only rows whose has_gps column equals exactly 1 are returned. A row storing 2 in has_gps is
    // skipped here, even though the boolean mapping below would read 2 as true. Limit and offset
    // are bound as the first and second parameters, in that order.
    final String _sql = "SELECT * FROM vehicle_data WHERE has_gps = 1 LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      // Every column index is resolved by name once before the loop, not per row. The row mapping
      // therefore does not depend on the column order that SELECT * produces.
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
      final int _columnIndexOfBMSMobilizationCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmsMobilizationCharging");
      final int _columnIndexOfBMSMobilizationDischarging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bmsMobilizationDischarging");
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
      final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
      final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
      final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
      final int _columnIndexOfPolygonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polygon_id");
      final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc_speed_value");
      final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loc_speed_unit");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_name");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_id");
      final int _columnIndexOfRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "running_time");
      final int _columnIndexOfStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stoppage_time");
      final int _columnIndexOfIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idling_time");
      final int _columnIndexOfValue_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dist_value");
      final int _columnIndexOfUnit_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dist_unit");
      final int _columnIndexOfLast1hRunningTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_running_time");
      final int _columnIndexOfLast1hStoppageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_stoppage_time");
      final int _columnIndexOfLast1hIdlingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_idling_time");
      final int _columnIndexOfValue_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_dist_value");
      final int _columnIndexOfUnit_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_1h_dist_unit");
      final int _columnIndexOfLastChargingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_status");
      final int _columnIndexOfLastChargingCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_created_at");
      final int _columnIndexOfLastChargingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_charging_value");
      final int _columnIndexOfLastDischargingStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_status");
      final int _columnIndexOfLastDischargingCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_created_at");
      final int _columnIndexOfLastDischargingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_discharging_value");
      // An empty page returns an empty list, never null. The list is fully built before it is
      // returned.
      final List<VehicleDataModel> _result = new ArrayList<VehicleDataModel>();
      // One item is built per row, and rows are added in the order the statement returns them.
      while(_stmt.step()) {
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
          _tmpVehicleNumber = _stmt.getText(_columnIndexOfVehicleNumber);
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
          _tmpEvvelinType = _stmt.getText(_columnIndexOfEvvelinType);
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
          _tmpMakeType = _stmt.getText(_columnIndexOfVehicleMake);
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
          _tmpDriversList = _stmt.getText(_columnIndexOfAssignedDrivers);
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
          _tmp_7 = _stmt.getText(_columnIndexOfSensorDataList);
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
            _tmpDisplayType = _stmt.getText(_columnIndexOfVehicleIconKind);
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
            _tmpServiceUrl = _stmt.getText(_columnIndexOfVehicleServiceUrl);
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
              _tmpRunningIconUrl = _stmt.getText(_columnIndexOfVehicleRunningUrl);
            }
            _tmpMovStatusIcon.setRunning(_tmpRunningIconUrl);
            final String _tmpStoppedIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleStoppedUrl)) {
              _tmpStoppedIconUrl = null;
            } else {
              _tmpStoppedIconUrl = _stmt.getText(_columnIndexOfVehicleStoppedUrl);
            }
            _tmpMovStatusIcon.setStopped(_tmpStoppedIconUrl);
            final String _tmpDeviceOfflineIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleDeviceOfflineUrl)) {
              _tmpDeviceOfflineIconUrl = null;
            } else {
              _tmpDeviceOfflineIconUrl = _stmt.getText(_columnIndexOfVehicleDeviceOfflineUrl);
            }
            _tmpMovStatusIcon.setDeviceOffline(_tmpDeviceOfflineIconUrl);
            final String _tmpIdleIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleIdlingUrl)) {
              _tmpIdleIconUrl = null;
            } else {
              _tmpIdleIconUrl = _stmt.getText(_columnIndexOfVehicleIdlingUrl);
            }
            _tmpMovStatusIcon.setIdle(_tmpIdleIconUrl);
            final String _tmpLowGpsIconUrl;
            if (_stmt.isNull(_columnIndexOfVehicleLowGpsUrl)) {
              _tmpLowGpsIconUrl = null;
            } else {
              _tmpLowGpsIconUrl = _stmt.getText(_columnIndexOfVehicleLowGpsUrl);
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
            _tmpManufactureName = _stmt.getText(_columnIndexOfManufactureName);
          }
          _tmpVehicleMake.setManufactureName(_tmpManufactureName);
          final String _tmpVehicleType;
          if (_stmt.isNull(_columnIndexOfVehicleType)) {
            _tmpVehicleType = null;
          } else {
            _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType);
          }
          _tmpVehicleMake.setVehicleType(_tmpVehicleType);
          final String _tmpModelName;
          if (_stmt.isNull(_columnIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _stmt.getText(_columnIndexOfModelName);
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
              _tmpUnit = _stmt.getText(_columnIndexOfUnit);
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
            _tmpName = _stmt.getText(_columnIndexOfName);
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
              _tmpUnit_1 = _stmt.getText(_columnIndexOfUnit_1);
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
                _tmpUnit_2 = _stmt.getText(_columnIndexOfUnit_2);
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
            _tmpLastChargingStatus = _stmt.getText(_columnIndexOfLastChargingStatus);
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
            _tmpLastDischargingStatus = _stmt.getText(_columnIndexOfLastDischargingStatus);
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

  // ---- from VehiclesDao_Impl.4.java ----
  // One converter instance per DAO is reused for every row of every read, so it must not hold
  // per-row state.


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

  // ---- from VehiclesDao_Impl.5.java ----

    /**
     * Converters are created once per DAO instance and reused for every row read.
     */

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

  // ---- from VehiclesDao_Impl.6.java ----

    /**
     * A single instance serves every row. It turns the assigned_drivers text column into a
     * List<Long>.
     */

    /**
     * A single instance serves every row. It turns the sensor_data_list text column into a
     * List<SensorData>.
     */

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


  // ---- from VehiclesDao_Impl.7.java ----
    /**
     * One converter instance serves every row this DAO reads; the assigned_drivers text of each
     * row passes through it.
     */

    /**
     * Shared in the same way as the field above, for the sensor_data_list text column.
     */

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


  // ---- from VehiclesDao_Impl.8.java ----
    /**
     * One converter instance serves every row and every call on this DAO.
     */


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


  // ---- from VehiclesDao_Impl.9.java ----
  /**
   * One converter instance per DAO is reused for every row read.
   */
  /**
   * Final, so set once per DAO instance and shared by all insert calls.
   */
  /**
   * Final, so set once per DAO instance and shared by all update calls.
   */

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
          _tmpVehicleExpiryTs = _stmt.getLong(_columnIndexOfVehicleExpiryTs);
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
          _tmpVehicleUpdatedAt = _stmt.getLong(_columnIndexOfVehicleUpdatedAt);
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
            _tmpSince = _stmt.getLong(_columnIndexOfMovementStatusSince);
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
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfChargingCreatedAt);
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
    return self.__readCursor(p0);
  }

  /**
   * Forwards the three int arguments in the same order they were received, followed by the
   * connection.
   */
  public static List lambda$made$14(final VehiclesDao_Impl self, final int p0, final int p1,
      final int p2, final SQLiteConnection p3) {
    return self.queryFilteredVehiclesByMovementStatus(p0,p1,p2,p3);
  }

  // ---- from VehiclesDao_Impl.10.java ----



    /**
     * Counts only rows flagged both expiring and GPS-equipped; a row with is_expiring = 1 but
     * has_gps = 0 is not counted.
     */
    public static Integer queryExpiringVehiclesCount(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM vehicle_data WHERE is_expiring = 1 and has_gps = 1");
        try {
            final Integer _result;
            // COUNT(*) always yields one row, so the zero branch only guards the API contract; an
            // empty table gives a count of 0 from the row itself.
            if (_stmt.step()) {
                final int _tmp;
                // The long count is narrowed to int, so a count above Integer.MAX_VALUE would
                // wrap.
                _tmp = (int) (_stmt.getLong(0));
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Setting the flag on a vehicle_id with no row changes nothing and raises no error. The null
     * return only satisfies the Object-returning block that performBlocking expects.
     */
    public static Object updateIfVehicleIsExpiringOnConnection(long vehicleId, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE vehicle_data SET is_expiring = 1 WHERE vehicle_id =?");
        try {
            final long _tmpVehicleId = vehicleId;
            _stmt.bindLong(1, _tmpVehicleId);
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    public static Boolean queryVehicleExists(long vehicleId, SQLiteConnection _connection) {
        // EXISTS returns exactly one row holding 0 or 1, so the result is false for a missing id
        // rather than null.
        final SQLiteStatement _stmt = _connection.prepare("SELECT EXISTS(SELECT * FROM vehicle_data WHERE vehicle_id = ?)");
        try {
            int _argIndex = 1;
            final long _tmpVehicleId = vehicleId;
            _stmt.bindLong(_argIndex, _tmpVehicleId);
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

    public static VehicleDataModel getDataByIdOnConnection(VehiclesDao_Impl $obj, Long id, SQLiteConnection __connection) {
        return $obj.loadVehicleDataById(id, __connection);
    }

    public static Object deleteDataOnConnection(VehiclesDao_Impl $obj, VehicleDataModel model,
            SQLiteConnection __connection) {
        return $obj.deleteDataWith(model, __connection);
    }

    /**
     * Parameter order here is (movementStatus, vehicleId), the reverse of the public
     * updateVehicleMovementStatus; keep both call sites in step when changing either.
     */
    public static Object updateVehicleMovementStatusOnConnection(int movementStatus, long vehicleId,
            SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE vehicle_data SET movement_status = ? WHERE vehicle_id =?");
        try {
            // Bind indexes are 1-based and follow the placeholder order in the SQL: index 1 is
            // movement_status and index 2 is vehicle_id. Swapping them would update the wrong
            // column value or match no row.
            int _argIndex = 1;
            final int _tmpMovementStatus = movementStatus;
            _stmt.bindLong(_argIndex, _tmpMovementStatus);
            _argIndex = 2;
            final long _tmpVehicleId = vehicleId;
            _stmt.bindLong(_argIndex, _tmpVehicleId);
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    public static Object deleteVehiclesOnConnection(VehiclesDao_Impl $obj, VehicleDataModel model,
            SQLiteConnection __connection) {
        return $obj.deleteVehiclesWith(model, __connection);
    }

    public static Boolean queryAnyVehicleExistWithGps(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT EXISTS(SELECT * FROM vehicle_data WHERE has_gps = 1)");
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

    /**
     * Uses the same has_gps = 1 filter as the expiring count, so both counts cover the same set of
     * vehicles.
     */
    public static Integer queryExpiredVehiclesCount(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM vehicle_data WHERE is_expired = 1 and has_gps = 1");
        try {
            final Integer _result;
            if (_stmt.step()) {
                final int _tmp;
                _tmp = (int) (_stmt.getLong(0));
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public VehicleDataModel anyVehicleExist() {
        // The flags passed to performBlocking are (isReadOnly, inTransaction). Reads pass
        // true/false and run on a read connection without a transaction. Writes pass false/true,
        // so a multi-row write commits or rolls back as a whole.
        return DBUtil.performBlocking(__db, true, false, (conn) -> callAnyVehicleExist(this, conn));
    }

    @Override
    public void updateVehicleMovementStatus(long vehicleId, int movementStatus) {
        DBUtil.performBlocking(__db, false, true, (conn) -> updateVehicleMovementStatusOnConnection(movementStatus, vehicleId, conn));
    }

    @Override
    public List<VehicleDataModel> getNonGpsVehicleList(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> callGetNonGpsVehicleList(this, offset, limit, conn));
    }

    @Override
    public int getExpiringVehiclesCount() {
        // The Integer result is unboxed to int; both branches of the query assign a value, so it
        // is never null.
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryExpiringVehiclesCount(conn));
    }

    @Override
    public boolean doesVehicleExists(long vehicleId) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryVehicleExists(vehicleId, conn));
    }

    @Override
    public void updateIfVehicleIsExpiring(long vehicleId) {
        DBUtil.performBlocking(__db, false, true, (conn) -> updateIfVehicleIsExpiringOnConnection(vehicleId, conn));
    }

    @Override
    public boolean anyVehicleHavingGps() {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryHasGpsVehicle(conn));
    }

    @Override
    public List<VehicleDataModel> getActiveGpsVehicleList(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> callGetActiveGpsVehicleList(this, offset, limit, conn));
    }

    @Override
    public LiveData getAllData() {
        // The LiveData observes only the vehicle_data table and re-runs the query whenever that
        // table is invalidated. A write touching any other table will not refresh it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"vehicle_data"}, false, (conn) -> lambda$made$13(this, conn));
    }

    @Override
    public boolean doesTableExists() {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryAnyVehicleExists(conn));
    }

    @Override
    public List<VehicleDataModel> getUnexpiredVehicleList(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> callGetUnexpiredVehicleList(this, offset, limit, conn));
    }

    @Override
    public List<VehicleDataModel> getFilteredVehiclesByMovementStatus(int movementStatus,
            int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> lambda$made$14(this, movementStatus, offset, limit, conn));
    }

    @Override
    public void insertAllData(List<VehicleDataModel> vehicleDataList) {
        // The whole list is written inside one transaction, so a failure partway leaves none of
        // the list applied.
        DBUtil.performBlocking(__db, false, true, (conn) -> lambda$made$12(this, vehicleDataList, conn));
    }

    @Override
    public List<String> getVehicleNumberList(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryVehicleNumbers(offset, limit, conn));
    }

    @Override
    public int getExpiredVehiclesCount() {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryExpiredVehiclesCount(conn));
    }

    @Override
    public void deleteAllData() {
        DBUtil.performBlocking(__db, false, true, (conn) -> deleteAllRows(conn));
    }

    @Override
    public List<VehicleDataModel> getListOfAllVehicle(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> callGetListOfAllVehicle(this, offset, limit, conn));
    }

    @Override
    public VehicleDataModel getDataById(Long vehicleId) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> getDataByIdOnConnection(this, vehicleId, conn));
    }

    @Override
    public void insertOrUpdateData(final VehicleDataModel... vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> callInsertOrUpdateData(this, vehicleData, conn));
    }

    @Override
    public void updateData(final VehicleDataModel... vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> callUpdateData(this, vehicleData, conn));
    }

    @Override
    public void deleteData(final VehicleDataModel vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> deleteDataOnConnection(this, vehicleData, conn));
    }

    @Override
    public void insert(final VehicleDataModel vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> callInsert(this, vehicleData, conn));
    }

    @Override
    public boolean doesAnyVehicleExistWithGps() {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryAnyVehicleExistWithGps(conn));
    }

    @Override
    public void deleteVehicles(final VehicleDataModel vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> deleteVehiclesOnConnection(this, vehicleData, conn));
    }

    // The overloads below delegate to the default implementations of the Kotlin interface.
    @Override
    public List<VehicleDataModel> getActiveGpsVehicleList() {
        return VehiclesDao.DefaultImpls.getActiveGpsVehicleList(this);
    }

    @Override
    public List<VehicleDataModel> getFilteredVehiclesByMovementStatus(int movementStatus) {
        return VehiclesDao.DefaultImpls.getFilteredVehiclesByMovementStatus(this, movementStatus);
    }

    @Override
    public List<VehicleDataModel> getListOfAllVehicle() {
        return VehiclesDao.DefaultImpls.getListOfAllVehicle(this);
    }

    @Override
    public List<VehicleDataModel> getNonGpsVehicleList() {
        return VehiclesDao.DefaultImpls.getNonGpsVehicleList(this);
    }

    @Override
    public List<VehicleDataModel> getUnexpiredVehicleList() {
        return VehiclesDao.DefaultImpls.getUnexpiredVehicleList(this);
    }

    @Override
    public List<String> getVehicleNumberList() {
        return VehiclesDao.DefaultImpls.getVehicleNumberList(this);
    }
}
