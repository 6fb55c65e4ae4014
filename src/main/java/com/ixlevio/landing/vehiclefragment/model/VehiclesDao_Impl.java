package com.ixlevio.landing.vehiclefragment.model;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.ixlevio.common.db.typeconverters.LongTypeConverter;
import com.ixlevio.common.db.typeconverters.SensorDataListTypeConverter;
import com.ixlevio.fastag.model.FastagTransaction;
import com.ixlevio.fastag.model.FastagTransactionDetail;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.icon.model.MovementStatusIcon;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

// Holds the database adapters that bind vehicle data for insert, delete and update.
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
}
