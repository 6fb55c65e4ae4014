/*
 * Builds and checks the SQLite schema for a Room database and hands out one lazily created DAO per
 * table. createOpenDelegate() returns a delegate that carries schema version 16 and an identity
 * hash. Its createAllTables() runs the table DDL and records the hash, and onValidateSchema()
 * reads each table back with TableInfo.read and compares it with a hand-built expected
 * description. onOpen() starts the invalidation tracker, whose watched table names come from
 * createInvalidationTracker(). The DAO getters lock on the database object itself, so each DAO is
 * built at most once per AppDatabase_Impl instance and is then shared by all callers.
 */
package com.ixlevio.common.db;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.RoomOpenDelegate;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.zalvavik.ZalvaVikDao;
import app.zalvavik.ZalvaVikDaoImpl;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

import com.ixlevio.accesscontrol.model.PermissionsDao;
import com.ixlevio.accesscontrol.model.PermissionsDao_Impl;
import com.ixlevio.alertsAndSubscriptions.model.AlertsDao;
import com.ixlevio.alertsAndSubscriptions.model.AlertsDao_Impl;
import com.ixlevio.landing.vehiclefragment.model.VehiclesDao;
import com.ixlevio.landing.vehiclefragment.model.VehiclesDao_Impl;
import com.ixlevio.notification.model.NotificationEventDao;
import com.ixlevio.notification.model.NotificationEventDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase for five tables: notification_events, permissions_response, alerts_report,
 * in_app_campaign and vehicle_data. Adding or removing a table means changing the DDL in createAllTables(), the
 * drops in dropAllTables(), the checks in onValidateSchema(), the name array in
 * createInvalidationTracker(), the converter map in getRequiredTypeConverters() and the DAO
 * getters, all together.
 */
public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Each DAO field starts null and is filled once by its getter. volatile lets the unlocked first
    * check in the getter see a fully built DAO that another thread published inside the
    * synchronized block.
    */
   private volatile NotificationEventDao notificationEventDao;
   private volatile PermissionsDao permissionsDao;
   private volatile AlertsDao alertsDao;
   private volatile ZalvaVikDao zalvaVikDao;

   /**
    * Holds the DAO for vehicle_data. It is filled by getVehiclesDao() with the same double-checked
    * pattern used for the other four DAO fields.
    */
   private volatile VehiclesDao vehiclesDao;

   /**
    * The integer passed to the delegate is the schema version that Room compares with the version
    * stored in the database file to decide whether migrations must run. A change to any table here
    * therefore needs a new version number as well as a new hash.
    */
   @Override
   protected RoomOpenDelegate createOpenDelegate() {
      // The first string here is the same value that createAllTables() writes into room_master_table. The two
      // copies must always be changed together.
      return new RoomOpenDelegate(16, "0a46e0c16cf609021ceeee454c005c15", "0e14d11d1bfa877c88b8507b1fa24c4b") {
         // Runs the CREATE statements in sequence on a single connection. IF NOT EXISTS means a
         // second run over tables that already exist leaves them and their rows untouched instead
         // of failing.
         @Override
         public void createAllTables(SQLiteConnection db) {
            // uniqueId is the row key, and AUTOINCREMENT stops SQLite from reusing a value after
            // its row is deleted. The separate id column is NOT NULL but is not a key, so several
            // rows may share one id.
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `notification_events` (`id` INTEGER NOT NULL, `state` INTEGER, `failure_reason` TEXT, `ts` INTEGER NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // The key is declared as a table constraint without NOT NULL. For that reason
            // onValidateSchema() expects type_id with notNull false and key position 1, and saving
            // a row with an existing type_id replaces it or conflicts instead of adding a second
            // row.
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `permissions_response` (`type_id` INTEGER, `permissionsData` TEXT, PRIMARY KEY(`type_id`))");
            // `primary` is an SQL keyword and only works as a column name because of the
            // backticks. Every column here must match the 14 entries checked for alerts_report in
            // onValidateSchema().
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `alerts_report` (`alert_id` INTEGER, `alert_name` TEXT, `kind` TEXT, `latest_alert_epoch` INTEGER, `sub_category` TEXT, `description` TEXT, `is_sensor_based` INTEGER, `is_configurable` INTEGER, `is_configurations_present` INTEGER, `alertCount` INTEGER, `dataExpiryTime` INTEGER NOT NULL, `primary` TEXT, `secondary` TEXT, `cta` TEXT, PRIMARY KEY(`alert_id`))");
            // campaign_id is the key, and both counters are NOT NULL. That matches the three
            // entries, two of them not-null, expected for in_app_campaign in onValidateSchema().
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `in_app_campaign` (`campaign_id` INTEGER, `no_of_shown_session` INTEGER NOT NULL, `last_shown_at` INTEGER NOT NULL, PRIMARY KEY(`campaign_id`))");
            // This table has 73 columns. Its text must stay in step with the 73 entries built for
            // vehicle_data in onValidateSchema(). Any change to a name, type, NOT NULL or key here without the
            // same change there makes validation fail.
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `vehicle_data` (`vehicle_id` INTEGER, `vehicle_number` TEXT, `vehicle_state` INTEGER, `is_expired` INTEGER, `has_subscription` INTEGER, `has_gps` INTEGER, `vehicle_permission_code` INTEGER, `evvelin_type` TEXT, `dtc_fault_count` INTEGER, `vehicle_make` TEXT, `uses_immobilization` INTEGER, `is_mobilized` INTEGER, `mobilization_request_status` INTEGER, `vehicle_expiry_ts` INTEGER, `assigned_drivers` TEXT, `renewal_status` INTEGER, `supports_vt` INTEGER, `is_expiring` INTEGER, `sensor_data_list` TEXT, `vehicle_updated_at` INTEGER, `is_ev` INTEGER, `usesBmsImmobilization` INTEGER, `bmsMobilizationCharging` INTEGER, `bmsMobilizationDischarging` INTEGER, `dataExpiryTime` INTEGER NOT NULL, `movement_status` INTEGER, `movement_status_since` INTEGER, `last_updated` INTEGER, `vehicle_icon_kind` TEXT, `vehicle_icon_id` INTEGER, `vehicle_is_custom` INTEGER, `vehicle_service_url` TEXT, `vehicle_dataExpiryTime` INTEGER, `vehicle_running_url` TEXT, `vehicle_stopped_url` TEXT, `vehicle_device_offline_url` TEXT, `vehicle_idling_url` TEXT, `vehicle_low_gps_url` TEXT, `fastag_id` INTEGER, `fastag_toll_name` TEXT, `fastag_toll_reader_time` INTEGER, `fastag_toll_amount` REAL, `manufacturer_name` TEXT, `vehicle_type` TEXT, `model_name` TEXT, `latitude` TEXT, `longitude` TEXT, `location_received_ts` INTEGER, `orientation` REAL, `address` TEXT, `state` TEXT, `source` TEXT, `polygon_id` INTEGER, `loc_speed_value` REAL, `loc_speed_unit` TEXT, `company_name` TEXT, `company_id` INTEGER, `running_time` INTEGER, `stoppage_time` INTEGER, `idling_time` INTEGER, `dist_value` REAL, `dist_unit` TEXT, `last_1h_running_time` INTEGER, `last_1h_stoppage_time` INTEGER, `last_1h_idling_time` INTEGER, `last_1h_dist_value` REAL, `last_1h_dist_unit` TEXT, `last_charging_status` TEXT, `last_charging_created_at` INTEGER, `last_charging_value` INTEGER, `last_discharging_status` TEXT, `last_discharging_created_at` INTEGER, `last_discharging_value` INTEGER, PRIMARY KEY(`vehicle_id`))");
            // The bookkeeping table is not one of the five app tables. It is left out of
            // dropAllTables(), clearAllTables() and the invalidation tracker.
            SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id keeps exactly one row in room_master_table.
            // Running createAllTables() again overwrites the stored hash instead of adding a
            // second row.
            SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a46e0c16cf609021ceeee454c005c15')");
         }

         // Drops only the five app tables, in the same order they are created. IF EXISTS lets this
         // run on a database where some tables are already missing. room_master_table survives,
         // and its hash is rewritten the next time createAllTables() runs.
         @Override
         public void dropAllTables(SQLiteConnection db) {
            SQLite.execSQL(db, "DROP TABLE IF EXISTS `notification_events`");
            SQLite.execSQL(db, "DROP TABLE IF EXISTS `permissions_response`");
            SQLite.execSQL(db, "DROP TABLE IF EXISTS `alerts_report`");
            SQLite.execSQL(db, "DROP TABLE IF EXISTS `in_app_campaign`");
            SQLite.execSQL(db,"DROP TABLE IF EXISTS `vehicle_data`");
         }

         // Runs every time a connection is opened. It hooks the invalidation tracker to that
         // connection so observers of the five tables get change notifications.
         @Override
         public void onOpen(SQLiteConnection db) {
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
         }

         // No rows are seeded when the database is first created; the tables start empty.
         @Override
         public void onCreate(SQLiteConnection db) {
         }

         // Nothing needs to happen before migrations run for this schema.
         @Override
         public void onPreMigrate(SQLiteConnection db) {
         }

         // Runs after migrations have finished and asks DBUtil to drop any FTS sync triggers left
         // in the database.
         @Override
         public void onPostMigrate(SQLiteConnection db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
            // Checks each table in turn and returns at the first mismatch. The failure message
            // then names only that table, and the tables after it go unchecked. The expected
            // column sets must describe exactly what createAllTables() creates.
            HashMap<String, TableInfo.Column> _columnsNotificationEvents = new HashMap(5);
            // TableInfo.Column takes, in order, the column name, its declared type, whether it is
            // NOT NULL, its position in the primary key (0 means not part of the key) and a
            // default value, which is null for every column in this file.
            _columnsNotificationEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 0, (String)null, 1));
            _columnsNotificationEvents.put("state", new TableInfo.Column("state", "INTEGER", false, 0, (String)null, 1));
            _columnsNotificationEvents.put("failure_reason", new TableInfo.Column("failure_reason", "TEXT", false, 0, (String)null, 1));
            _columnsNotificationEvents.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, (String)null, 1));
            // uniqueId is the only entry in this table with a key position of 1, matching its
            // PRIMARY KEY AUTOINCREMENT in createAllTables().
            _columnsNotificationEvents.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, (String)null, 1));
            // Both sets are empty because notification_events has no foreign keys or indices.
            // TableInfo.equals also compares these sets, so an index found in the stored table
            // would fail validation.
            HashSet _foreignKeysNotificationEvents = new HashSet(0);
            HashSet _indicesNotificationEvents = new HashSet(0);
            // The expected description is built from the maps above, while the existing one is
            // read from the open connection. equals then compares the table name, the columns, the
            // foreign keys and the indices.
            TableInfo _infoNotificationEvents = new TableInfo("notification_events", _columnsNotificationEvents, _foreignKeysNotificationEvents, _indicesNotificationEvents);
            TableInfo _existingNotificationEvents = TableInfo.read(db, "notification_events");
            if (!_infoNotificationEvents.equals(_existingNotificationEvents)) {
               // The text in parentheses only labels the log message with the entity class. It
               // plays no part in the comparison, which has already failed at this point.
               return new RoomOpenDelegate.ValidationResult(false, "notification_events(com.ixlevio.notification.model.NotificationEvent).\n Expected:\n" + _infoNotificationEvents + "\n Found:\n" + _existingNotificationEvents);
            } else {
                // permissions_response is checked only after notification_events has matched. A
                // fault in both tables therefore reports just notification_events.
                HashMap<String, TableInfo.Column> _columnsPermissionsResponse = new HashMap(2);
                // type_id has key position 1 but notNull false because its DDL declares no NOT
                // NULL. Adding NOT NULL to one side without the other fails the comparison.
                _columnsPermissionsResponse.put("type_id", new TableInfo.Column("type_id", "INTEGER", false, 1, (String)null, 1));
                _columnsPermissionsResponse.put("permissionsData", new TableInfo.Column("permissionsData", "TEXT", false, 0, (String)null, 1));
                HashSet _foreignKeysPermissionsResponse = new HashSet(0);
                HashSet _indicesPermissionsResponse = new HashSet(0);
                TableInfo _infoPermissionsResponse = new TableInfo("permissions_response", _columnsPermissionsResponse, _foreignKeysPermissionsResponse, _indicesPermissionsResponse);
                TableInfo _existingPermissionsResponse = TableInfo.read(db, "permissions_response");
                if (!_infoPermissionsResponse.equals(_existingPermissionsResponse)) {
                    return new RoomOpenDelegate.ValidationResult(false, "permissions_response(com.ixlevio.accesscontrol.model.PermissionsData).\n Expected:\n" + _infoPermissionsResponse + "\n Found:\n" + _existingPermissionsResponse);
                } else {
                    // Expects exactly the 14 columns created for alerts_report. An extra column
                    // found in the stored table fails validation just as a missing one does.
                    HashMap<String, TableInfo.Column> _columnsReportAlerts = new HashMap(14);
                    _columnsReportAlerts.put("alert_id", new TableInfo.Column("alert_id", "INTEGER", false, 1, (String)null, 1));
                    _columnsReportAlerts.put("alert_name", new TableInfo.Column("alert_name", "TEXT", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("latest_alert_epoch", new TableInfo.Column("latest_alert_epoch", "INTEGER", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("sub_category", new TableInfo.Column("sub_category", "TEXT", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("description", new TableInfo.Column("description", "TEXT", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("is_sensor_based", new TableInfo.Column("is_sensor_based", "INTEGER", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("is_configurable", new TableInfo.Column("is_configurable", "INTEGER", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("is_configurations_present", new TableInfo.Column("is_configurations_present", "INTEGER", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("alertCount", new TableInfo.Column("alertCount", "INTEGER", false, 0, (String)null, 1));
                    // dataExpiryTime is the only NOT NULL column in alerts_report, so it is the
                    // only entry in this table whose third argument is true.
                    _columnsReportAlerts.put("dataExpiryTime", new TableInfo.Column("dataExpiryTime", "INTEGER", true, 0, (String)null, 1));
                    // The map key and column name are the bare word primary. The backticks in the
                    // DDL only quote the keyword and do not become part of the stored column name.
                    _columnsReportAlerts.put("primary", new TableInfo.Column("primary", "TEXT", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("secondary", new TableInfo.Column("secondary", "TEXT", false, 0, (String)null, 1));
                    _columnsReportAlerts.put("cta", new TableInfo.Column("cta", "TEXT", false, 0, (String)null, 1));
                    HashSet _foreignKeysReportAlerts = new HashSet(0);
                    HashSet _indicesReportAlerts = new HashSet(0);
                    TableInfo _infoReportAlerts = new TableInfo("alerts_report", _columnsReportAlerts, _foreignKeysReportAlerts, _indicesReportAlerts);
                    TableInfo _existingReportAlerts = TableInfo.read(db, "alerts_report");
                    if (!_infoReportAlerts.equals(_existingReportAlerts)) {
                        return new RoomOpenDelegate.ValidationResult(false, "alerts_report(com.ixlevio.alertsAndSubscriptions.model.Alert).\n Expected:\n" + _infoReportAlerts + "\n Found:\n" + _existingReportAlerts);
                    } else {
                        // in_app_campaign is checked only after alerts_report passes. Its three
                        // expected columns match the DDL, with campaign_id as key position 1.
                        HashMap<String, TableInfo.Column> _columnsZalvaVik = new HashMap(3);
                        _columnsZalvaVik.put("campaign_id", new TableInfo.Column("campaign_id", "INTEGER", false, 1, (String)null, 1));
                        // no_of_shown_session and last_shown_at are NOT NULL in the DDL, so both
                        // carry true here. last_shown_at below follows the same rule.
                        _columnsZalvaVik.put("no_of_shown_session", new TableInfo.Column("no_of_shown_session", "INTEGER", true, 0, (String)null, 1));
                        _columnsZalvaVik.put("last_shown_at", new TableInfo.Column("last_shown_at", "INTEGER", true, 0, (String)null, 1));
                        HashSet _foreignKeysZalvaVik = new HashSet(0);
                        HashSet _indicesZalvaVik = new HashSet(0);
                        TableInfo _infoZalvaVik = new TableInfo("in_app_campaign", _columnsZalvaVik, _foreignKeysZalvaVik, _indicesZalvaVik);
                        TableInfo _existingZalvaVik = TableInfo.read(db, "in_app_campaign");
                        if (!_infoZalvaVik.equals(_existingZalvaVik)) {
                            return new RoomOpenDelegate.ValidationResult(false, "in_app_campaign(com.ixlevio.notification.zalvaVik.ZalvaVikDbModel).\n Expected:\n" + _infoZalvaVik + "\n Found:\n" + _existingZalvaVik);
                        } else {

                            // The initial capacity of 73 matches the 73 columns put into this map
                            // below. Any column added or removed needs a matching put here.
                            HashMap<String, TableInfo.Column> _columnsVehicleDataModel = new HashMap(73);
                            // vehicle_id is the single key column at position 1. Like the other
                            // keys in this file it is nullable because the DDL gives it no NOT
                            // NULL.
                            _columnsVehicleDataModel.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", false, 1, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_number", new TableInfo.Column("vehicle_number", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_state", new TableInfo.Column("vehicle_state", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("is_expired", new TableInfo.Column("is_expired", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("has_subscription", new TableInfo.Column("has_subscription", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("has_gps", new TableInfo.Column("has_gps", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_permission_code", new TableInfo.Column("vehicle_permission_code", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("evvelin_type", new TableInfo.Column("evvelin_type", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("dtc_fault_count", new TableInfo.Column("dtc_fault_count", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_make", new TableInfo.Column("vehicle_make", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("uses_immobilization", new TableInfo.Column("uses_immobilization", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("is_mobilized", new TableInfo.Column("is_mobilized", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("mobilization_request_status", new TableInfo.Column("mobilization_request_status", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_expiry_ts", new TableInfo.Column("vehicle_expiry_ts", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("assigned_drivers", new TableInfo.Column("assigned_drivers", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("renewal_status", new TableInfo.Column("renewal_status", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("supports_vt", new TableInfo.Column("supports_vt", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("is_expiring", new TableInfo.Column("is_expiring", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("sensor_data_list", new TableInfo.Column("sensor_data_list", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_updated_at", new TableInfo.Column("vehicle_updated_at", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("is_ev", new TableInfo.Column("is_ev", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("usesBmsImmobilization", new TableInfo.Column("usesBmsImmobilization", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("bmsMobilizationCharging", new TableInfo.Column("bmsMobilizationCharging", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("bmsMobilizationDischarging", new TableInfo.Column("bmsMobilizationDischarging", "INTEGER", false, 0, (String)null, 1));
                            // dataExpiryTime is the only NOT NULL column in vehicle_data.
                            // vehicle_dataExpiryTime further down is a separate, nullable column,
                            // and the two must not be merged or confused.
                            _columnsVehicleDataModel.put("dataExpiryTime", new TableInfo.Column("dataExpiryTime", "INTEGER", true, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("movement_status", new TableInfo.Column("movement_status", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("movement_status_since", new TableInfo.Column("movement_status_since", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_icon_kind", new TableInfo.Column("vehicle_icon_kind", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_icon_id", new TableInfo.Column("vehicle_icon_id", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_is_custom", new TableInfo.Column("vehicle_is_custom", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_service_url", new TableInfo.Column("vehicle_service_url", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_dataExpiryTime", new TableInfo.Column("vehicle_dataExpiryTime", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_running_url", new TableInfo.Column("vehicle_running_url", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_stopped_url", new TableInfo.Column("vehicle_stopped_url", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_device_offline_url", new TableInfo.Column("vehicle_device_offline_url", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_idling_url", new TableInfo.Column("vehicle_idling_url", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_low_gps_url", new TableInfo.Column("vehicle_low_gps_url", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("fastag_id", new TableInfo.Column("fastag_id", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("fastag_toll_name", new TableInfo.Column("fastag_toll_name", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("fastag_toll_reader_time", new TableInfo.Column("fastag_toll_reader_time", "INTEGER", false, 0, (String)null, 1));
                            // The toll amount is REAL, as are orientation, the speed value and
                            // both distance values further down. Changing the type on only one
                            // side fails validation.
                            _columnsVehicleDataModel.put("fastag_toll_amount", new TableInfo.Column("fastag_toll_amount", "REAL", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("manufacturer_name", new TableInfo.Column("manufacturer_name", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("vehicle_type", new TableInfo.Column("vehicle_type", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0, (String)null, 1));
                            // latitude and longitude are stored as TEXT, not REAL. Both the DDL
                            // and these entries must keep that type together.
                            _columnsVehicleDataModel.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("location_received_ts", new TableInfo.Column("location_received_ts", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("orientation", new TableInfo.Column("orientation", "REAL", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("address", new TableInfo.Column("address", "TEXT", false, 0, (String)null, 1));
                            // This state column is TEXT, while the state column in
                            // notification_events is INTEGER. Each table is validated on its own,
                            // so the two never have to agree.
                            _columnsVehicleDataModel.put("state", new TableInfo.Column("state", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("source", new TableInfo.Column("source", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("polygon_id", new TableInfo.Column("polygon_id", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("loc_speed_value", new TableInfo.Column("loc_speed_value", "REAL", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("loc_speed_unit", new TableInfo.Column("loc_speed_unit", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("company_id", new TableInfo.Column("company_id", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("running_time", new TableInfo.Column("running_time", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("stoppage_time", new TableInfo.Column("stoppage_time", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("idling_time", new TableInfo.Column("idling_time", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("dist_value", new TableInfo.Column("dist_value", "REAL", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("dist_unit", new TableInfo.Column("dist_unit", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_1h_running_time", new TableInfo.Column("last_1h_running_time", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_1h_stoppage_time", new TableInfo.Column("last_1h_stoppage_time", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_1h_idling_time", new TableInfo.Column("last_1h_idling_time", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_1h_dist_value", new TableInfo.Column("last_1h_dist_value", "REAL", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_1h_dist_unit", new TableInfo.Column("last_1h_dist_unit", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_charging_status", new TableInfo.Column("last_charging_status", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_charging_created_at", new TableInfo.Column("last_charging_created_at", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_charging_value", new TableInfo.Column("last_charging_value", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_discharging_status", new TableInfo.Column("last_discharging_status", "TEXT", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_discharging_created_at", new TableInfo.Column("last_discharging_created_at", "INTEGER", false, 0, (String)null, 1));
                            _columnsVehicleDataModel.put("last_discharging_value", new TableInfo.Column("last_discharging_value", "INTEGER", false, 0, (String)null, 1));

                            // vehicle_data declares no foreign keys or indices, so both sets stay
                            // empty. Adding an index in createAllTables() requires a matching entry here.
                            HashSet _foreignKeysVehcileData = new HashSet(0);
                            HashSet _indicesVehcileData = new HashSet(0);
                            // The stored table is read from the same connection that is being
                            // validated. The two descriptions are then compared as a whole.
                            TableInfo _infoVehicleData = new TableInfo("vehicle_data", _columnsVehicleDataModel, _foreignKeysVehcileData, _indicesVehcileData);
                            TableInfo _existingVehicleData = TableInfo.read(db, "vehicle_data");
                            if (!_infoVehicleData.equals(_existingVehicleData)) {
                                return new RoomOpenDelegate.ValidationResult(false, "vehicle_data(com.ixlevio.landing.vehiclefragment.model.VehicleDataModel).\n Expected:\n" + _infoVehicleData + "\n Found:\n" + _existingVehicleData);
                            }
                            // Reaching this line means all five tables matched, so the result is
                            // valid and carries no message.
                            return new RoomOpenDelegate.ValidationResult(true, (String)null);
                        }

                    }
                }
            }
         }
      };
   }

   @Override
   public void clearAllTables() {
      // Deletes the rows of all five tables but keeps the tables themselves. The false flag fits
      // the absence of foreign keys, which onValidateSchema() also expects.
      super.performClear(false, "notification_events", "permissions_response", "alerts_report", "in_app_campaign", "vehicle_data");
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // Both maps are empty because the schema has no FTS shadow tables and no views. Only the
      // five plain table names below are tracked.
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap<String, Set<String>> _viewTables = new HashMap(0);
      // This name array decides which tables observers can watch. A table left out would still
      // work but would send no change notifications.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"notification_events", "permissions_response", "alerts_report", "in_app_campaign", "vehicle_data"});
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Maps each DAO interface to the converter classes that its implementation reports. The
      // database builder checks this map against the converters it was given.
      Map<Class<?>, List<Class<?>>> map = new HashMap();
      map.put(NotificationEventDao.class, NotificationEventDao_Impl.getRequiredConverters());
      map.put(PermissionsDao.class, PermissionsDao_Impl.getRequiredConverters());
      map.put(AlertsDao.class, AlertsDao_Impl.getRequiredConverters());
      // The in-app campaign DAO follows the same pattern, with ZalvaVikDaoImpl reporting the
      // converters it needs.
      map.put(ZalvaVikDao.class, ZalvaVikDaoImpl.getRequiredConverters());

      map.put(VehiclesDao.class, VehiclesDao_Impl.getRequiredConverters());
      return map;
   }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns a new empty set, so no auto-migration spec is needed for this database.
        return new HashSet();
    }

   @Override
   public VehiclesDao getVehiclesDao() {
      // Fast path: once the field is set, callers read it without taking the lock.
      if (this.vehiclesDao != null) {
         return this.vehiclesDao;
      } else {
         VehiclesDao dao;
         // Locking on the database instance serialises creation. For example, if two threads both
         // see null above, the first builds the DAO, and the second finds it already set inside
         // the block and returns the same object.
         synchronized(this) {
            if (this.vehiclesDao == null) {
               vehiclesDao = new VehiclesDao_Impl(this);
            }

            // The field is read again inside the lock. Every caller therefore returns the one
            // instance that was stored, whichever thread created it.
            dao = this.vehiclesDao;
         }

         return dao;
      }
   }


    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Returns a new empty list, so no automatic migrations are registered. The map argument is
        // ignored.
        return new ArrayList();
    }

    /**
     * Lazily creates the notification_events DAO with the same double-checked locking on this
     * database as getVehiclesDao().
     */
    @Override
    public NotificationEventDao getNotificationEventDao() {
      if (this.notificationEventDao != null) {
         return this.notificationEventDao;
      } else {
         NotificationEventDao dao;
         synchronized(this) {
            if (this.notificationEventDao == null) {
               notificationEventDao = new NotificationEventDao_Impl(this);
            }

            dao = this.notificationEventDao;
         }

         return dao;
      }
   }

   @Override
   public PermissionsDao getPermissionsDao() {
      // Lazily creates the permissions_response DAO. The volatile read outside the lock and the
      // second check inside it keep it to one instance.
      if (this.permissionsDao != null) {
         return this.permissionsDao;
      } else {
         PermissionsDao dao;
         synchronized(this) {
            if (this.permissionsDao == null) {
               permissionsDao = new PermissionsDao_Impl(this);
            }

            dao = this.permissionsDao;
         }

         return dao;
      }
   }

   @Override
   public AlertsDao getAlertsDao() {
      // Lazily creates the alerts_report DAO. Construction happens only inside the synchronized
      // block, and only when the field is still null there.
      if (this.alertsDao != null) {
         return this.alertsDao;
      } else {
         AlertsDao dao;
         synchronized(this) {
            if (this.alertsDao == null) {
               alertsDao = new AlertsDao_Impl(this);
            }

            dao = this.alertsDao;
         }

         return dao;
      }
   }

   @Override
   public ZalvaVikDao getDataDao() {
      // Same double-checked pattern for the in-app campaign DAO. The method is named getDataDao
      // but returns the ZalvaVikDao held in zalvaVikDao.
      if (this.zalvaVikDao != null) {
         // Fast path for the already-created campaign DAO, read without locking.
         return this.zalvaVikDao;
      } else {
         ZalvaVikDao dao;
         synchronized(this) {
            if (this.zalvaVikDao == null) {
               // Built at most once. A later call reaches this line only while zalvaVikDao is
               // still null under the lock.
               zalvaVikDao = new ZalvaVikDaoImpl(this);
            }

            dao = this.zalvaVikDao;
         }

         return dao;
      }
   }
}
