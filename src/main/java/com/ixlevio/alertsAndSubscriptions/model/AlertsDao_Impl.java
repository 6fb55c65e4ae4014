/*
 * Maps the Alert entity to and from rows of the alerts_report table on top of the Room database
 * handle. Writes go through three adapters built once in the constructor, each pairing an SQL
 * string with a bind routine that fills its numbered parameters from an Alert. Reads prepare their
 * SELECT on a connection, look up column positions by name, and rebuild Alert objects column by
 * column. Nullable Boolean fields are stored as 0/1 integers, and the embedded AlertEmptyState is
 * spread over three text columns. The two list queries return LiveData that re-runs when the table
 * changes; the other methods run synchronously on the calling thread.
 */
package com.ixlevio.alertsAndSubscriptions.model;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;




import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method funnels through the same RoomDatabase: writes open a write transaction,
 * point reads use a read-only connection, and list reads go through the invalidation tracker so
 * observers refresh after any write to alerts_report.
 */
public final class AlertsDao_Impl implements AlertsDao {

    /**
     * Database handle supplied by the caller and shared by all methods; it provides connections,
     * transactions and the invalidation tracker behind the LiveData queries.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter backing both insertAllData and insertOrUpdateData; its SQL uses INSERT OR
     * REPLACE, so either method can overwrite an existing row.
     */
    private final EntityInsertAdapter<Alert> __insertAdapterOfAlert;

    /**
     * Delete adapter that reads only alert_id from the entity; every other field of the Alert
     * passed to deleteData is ignored.
     */
    private final EntityDeleteOrUpdateAdapter<Alert> __deleteAdapterOfAlert;

    /**
     * Update adapter that rewrites every column of the row whose alert_id matches the entity's id.
     */
    private final EntityDeleteOrUpdateAdapter<Alert> __updateAdapterOfAlert;

    /**
     * Builds the three write adapters once, so each write call reuses the same SQL text and
     * binding logic instead of assembling it per call.
     */
    public AlertsDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfAlert = new EntityInsertAdapter<Alert>() {

            @Override
            protected String createQuery() {
                // Each column listed here lines up with the parameter index used in bind below
                // (alert_id is 1, cta is 14), so adding or reordering a column needs both places
                // changed together. OR REPLACE means that a row clashing on a unique or primary
                // key column is deleted and the new row is inserted in its place.
                return "INSERT OR REPLACE INTO `alerts_report` (`alert_id`,`alert_name`,`kind`,`latest_alert_epoch`,`sub_category`,`description`,`is_sensor_based`,`is_configurable`,`is_configurations_present`,`alertCount`,`dataExpiryTime`,`primary`,`secondary`,`cta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Alert entity) {
                // Each nullable wrapper field follows the same pattern: a null value binds SQL
                // NULL, anything else binds its primitive value, so a null stays distinguishable
                // from 0 or an empty string.
                if (entity.getAlertId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getAlertId().longValue());
                }
                if (entity.getAlertName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getAlertName());
                }
                if (entity.getAlertKind() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getAlertKind());
                }
                if (entity.getLatestAlertEpoch() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getLatestAlertEpoch().longValue());
                }
                if (entity.getSubCategory() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getSubCategory());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getDescription());
                }
                // Booleans are stored as 0/1 integers
                Integer configurationsPresentValue = null;
                // A null Boolean binds NULL rather than 0, so each flag column has three states:
                // NULL, 0 (false) and 1 (true).
                Integer sensorBasedValue = entity.isSensorBased() == null ? null : Integer.valueOf(entity.isSensorBased().booleanValue() ? 1 : 0);
                if (sensorBasedValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) sensorBasedValue.intValue());
                }
                Integer configurableValue = entity.isConfigurable() == null ? null : Integer.valueOf(entity.isConfigurable().booleanValue() ? 1 : 0);
                if (configurableValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) configurableValue.intValue());
                }
                // Same 0/1 mapping as the two flags above; configurationsPresentValue stays null
                // unless the entity supplies a value.
                if (entity.isConfigurationsPresent() != null) {
                    configurationsPresentValue = Integer.valueOf(entity.isConfigurationsPresent().booleanValue() ? 1 : 0);
                }
                if (configurationsPresentValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long) configurationsPresentValue.intValue());
                }
                if (entity.getAlertCount() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getAlertCount().longValue());
                }
                // dataExpiryTime has no null branch, so this column always receives a number from
                // this adapter.
                statement.bindLong(11, entity.getDataExpiryTime());
                AlertEmptyState emptyStateDescriptions = entity.getEmptyStateDescriptions();
                // A missing empty state becomes NULL in all three of its columns and the method
                // returns early. On read, all three being NULL turns back into a null
                // AlertEmptyState, so this branch and the read logic must stay in step.
                if (emptyStateDescriptions == null) {
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    return;
                }
                if (emptyStateDescriptions.getPrimary() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, emptyStateDescriptions.getPrimary());
                }
                if (emptyStateDescriptions.getSecondary() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, emptyStateDescriptions.getSecondary());
                }
                if (emptyStateDescriptions.getCta() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, emptyStateDescriptions.getCta());
                }
            }
        };
        this.__deleteAdapterOfAlert = new EntityDeleteOrUpdateAdapter<Alert>() {

            @Override
            protected String createQuery() {
                // The key comes from entity.getAlertId(). A null id binds NULL, and alert_id =
                // NULL matches no row in SQL, so deleting an Alert without an id removes nothing.
                return "DELETE FROM `alerts_report` WHERE `alert_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Alert entity) {
                if (entity.getAlertId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getAlertId().longValue());
                }
            }
        };
        this.__updateAdapterOfAlert = new EntityDeleteOrUpdateAdapter<Alert>() {

            @Override
            protected String createQuery() {
                // Parameters 1 to 14 fill the SET list in the same order as the insert, and
                // parameter 15 is the WHERE key. OR ABORT makes a constraint violation throw
                // rather than replace a row, so a failed update surfaces as an exception.
                return "UPDATE OR ABORT `alerts_report` SET `alert_id` = ?,`alert_name` = ?,`kind` = ?,`latest_alert_epoch` = ?,`sub_category` = ?,`description` = ?,`is_sensor_based` = ?,`is_configurable` = ?,`is_configurations_present` = ?,`alertCount` = ?,`dataExpiryTime` = ?,`primary` = ?,`secondary` = ?,`cta` = ? WHERE `alert_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Alert entity) {
                // alert_id is bound both here and as the WHERE key at parameter 15 from the same
                // getter, so the row keeps its key and only its other columns change.
                if (entity.getAlertId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getAlertId().longValue());
                }
                if (entity.getAlertName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getAlertName());
                }
                if (entity.getAlertKind() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getAlertKind());
                }
                if (entity.getLatestAlertEpoch() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getLatestAlertEpoch().longValue());
                }
                if (entity.getSubCategory() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getSubCategory());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getDescription());
                }
                Integer configurationsPresentValue = null;
                Integer sensorBasedValue = entity.isSensorBased() == null ? null : Integer.valueOf(entity.isSensorBased().booleanValue() ? 1 : 0);
                if (sensorBasedValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) sensorBasedValue.intValue());
                }
                Integer configurableValue = entity.isConfigurable() == null ? null : Integer.valueOf(entity.isConfigurable().booleanValue() ? 1 : 0);
                if (configurableValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) configurableValue.intValue());
                }
                if (entity.isConfigurationsPresent() != null) {
                    configurationsPresentValue = Integer.valueOf(entity.isConfigurationsPresent().booleanValue() ? 1 : 0);
                }
                if (configurationsPresentValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long) configurationsPresentValue.intValue());
                }
                if (entity.getAlertCount() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getAlertCount().longValue());
                }
                statement.bindLong(11, entity.getDataExpiryTime());
                AlertEmptyState emptyStateDescriptions = entity.getEmptyStateDescriptions();
                if (emptyStateDescriptions != null) {
                    if (emptyStateDescriptions.getPrimary() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindText(12, emptyStateDescriptions.getPrimary());
                    }
                    if (emptyStateDescriptions.getSecondary() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindText(13, emptyStateDescriptions.getSecondary());
                    }
                    if (emptyStateDescriptions.getCta() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindText(14, emptyStateDescriptions.getCta());
                    }
                } else {
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // WHERE clause key
                if (entity.getAlertId() == null) {
                    // A null id leaves the WHERE clause as alert_id = NULL, which matches nothing,
                    // so updating an Alert without an id changes no row.
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getAlertId().longValue());
                }
            }
        };
    }

    /**
     * Reports no type converters: every column conversion, including Boolean to 0/1 and the
     * embedded empty state, is written out inline in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAllData() {
        // The flags passed to performBlocking mark the block as a write (not read-only) run inside
        // a transaction. The finally block closes the statement even when step throws. Emptying
        // the table also invalidates it, so both LiveData queries re-run and emit an empty list.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM alerts_report");
            try {
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public LiveData<List<Alert>> getAlertsDataInDescendingOrder() {
        // The lambda runs each time the invalidation tracker reports a change to alerts_report,
        // for example after any insert, update or delete here, and the LiveData emits a new list.
        // The false argument means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"alerts_report"}, false, connection -> {
            // Sorts by alertCount, largest first; SQLite sorts NULLs lowest, so rows with no count
            // end up at the bottom.
            SQLiteStatement statement = connection.prepare("SELECT * FROM alerts_report ORDER BY (alertCount) DESC");
            try {
                // Column positions are resolved by name once per query rather than assumed from
                // SELECT order; a missing column throws before any row is read.
                int alertIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alert_id");
                int alertNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alert_name");
                int kindIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
                int latestAlertEpochIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latest_alert_epoch");
                int subCategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_category");
                int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                int isSensorBasedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_sensor_based");
                int isConfigurableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_configurable");
                int isConfigurationsPresentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_configurations_present");
                int alertCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alertCount");
                int dataExpiryTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataExpiryTime");
                int primaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primary");
                int secondaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondary");
                int ctaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cta");
                List<Alert> alerts = new ArrayList<>();
                // Each step moves to the next row; an empty table skips the loop and returns an
                // empty list.
                while (statement.step()) {
                    Long alertId = statement.isNull(alertIdIndex) ? null : Long.valueOf(statement.getLong(alertIdIndex));
                    String alertName = statement.isNull(alertNameIndex) ? null : statement.getText(alertNameIndex);
                    String alertKind = statement.isNull(kindIndex) ? null : statement.getText(kindIndex);
                    Long latestAlertEpoch = statement.isNull(latestAlertEpochIndex) ? null : Long.valueOf(statement.getLong(latestAlertEpochIndex));
                    String subCategory = statement.isNull(subCategoryIndex) ? null : statement.getText(subCategoryIndex);
                    String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                    Integer sensorBasedValue = statement.isNull(isSensorBasedIndex) ? null : Integer.valueOf((int) statement.getLong(isSensorBasedIndex));
                    // Any non-zero stored value reads as true, not only 1: a stored 2 gives
                    // Boolean.TRUE, 0 gives FALSE, and NULL stays null.
                    Boolean sensorBased = sensorBasedValue == null ? null : Boolean.valueOf(sensorBasedValue.intValue() != 0);
                    Integer configurableValue = statement.isNull(isConfigurableIndex) ? null : Integer.valueOf((int) statement.getLong(isConfigurableIndex));
                    Boolean configurable = configurableValue == null ? null : Boolean.valueOf(configurableValue.intValue() != 0);
                    Integer configurationsPresentValue = statement.isNull(isConfigurationsPresentIndex) ? null : Integer.valueOf((int) statement.getLong(isConfigurationsPresentIndex));
                    Boolean configurationsPresent = configurationsPresentValue == null ? null : Boolean.valueOf(configurationsPresentValue.intValue() != 0);
                    Long alertCount = statement.isNull(alertCountIndex) ? null : Long.valueOf(statement.getLong(alertCountIndex));
                    AlertEmptyState emptyState;
                    // The embedded empty state is absent only when all of its columns are null
                    if (statement.isNull(primaryIndex) && statement.isNull(secondaryIndex) && statement.isNull(ctaIndex)) {
                        // Example: an AlertEmptyState written with primary, secondary and cta all
                        // null is stored as three NULLs and comes back as a null emptyState, not
                        // as an object with null fields.
                        emptyState = null;
                    } else {
                        String primary = statement.isNull(primaryIndex) ? null : statement.getText(primaryIndex);
                        String secondary = statement.isNull(secondaryIndex) ? null : statement.getText(secondaryIndex);
                        String cta = statement.isNull(ctaIndex) ? null : statement.getText(ctaIndex);
                        emptyState = new AlertEmptyState(primary, secondary, cta);
                    }
                    Alert alert = new Alert(alertId, alertName, alertKind, latestAlertEpoch, subCategory, description, sensorBased, configurable, configurationsPresent, emptyState, alertCount);
                    // dataExpiryTime is not a constructor argument, so it is set after
                    // construction, and unlike the other columns it is read without a null check.
                    alert.setDataExpiryTime(statement.getLong(dataExpiryTimeIndex));
                    alerts.add(alert);
                }
                return alerts;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public LiveData<List<Alert>> getAllData() {
        // Same row-to-Alert mapping as getAlertsDataInDescendingOrder, but without ORDER BY, so
        // the list comes back in whatever order SQLite returns the rows.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"alerts_report"}, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM alerts_report");
            try {
                int alertIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alert_id");
                int alertNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alert_name");
                int kindIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
                int latestAlertEpochIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latest_alert_epoch");
                int subCategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_category");
                int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                int isSensorBasedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_sensor_based");
                int isConfigurableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_configurable");
                int isConfigurationsPresentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_configurations_present");
                int alertCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alertCount");
                int dataExpiryTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataExpiryTime");
                int primaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primary");
                int secondaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondary");
                int ctaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cta");
                List<Alert> alerts = new ArrayList<>();
                while (statement.step()) {
                    Long alertId = statement.isNull(alertIdIndex) ? null : Long.valueOf(statement.getLong(alertIdIndex));
                    String alertName = statement.isNull(alertNameIndex) ? null : statement.getText(alertNameIndex);
                    String alertKind = statement.isNull(kindIndex) ? null : statement.getText(kindIndex);
                    Long latestAlertEpoch = statement.isNull(latestAlertEpochIndex) ? null : Long.valueOf(statement.getLong(latestAlertEpochIndex));
                    String subCategory = statement.isNull(subCategoryIndex) ? null : statement.getText(subCategoryIndex);
                    String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                    Integer sensorBasedValue = statement.isNull(isSensorBasedIndex) ? null : Integer.valueOf((int) statement.getLong(isSensorBasedIndex));
                    Boolean sensorBased = sensorBasedValue == null ? null : Boolean.valueOf(sensorBasedValue.intValue() != 0);
                    Integer configurableValue = statement.isNull(isConfigurableIndex) ? null : Integer.valueOf((int) statement.getLong(isConfigurableIndex));
                    Boolean configurable = configurableValue == null ? null : Boolean.valueOf(configurableValue.intValue() != 0);
                    Integer configurationsPresentValue = statement.isNull(isConfigurationsPresentIndex) ? null : Integer.valueOf((int) statement.getLong(isConfigurationsPresentIndex));
                    Boolean configurationsPresent = configurationsPresentValue == null ? null : Boolean.valueOf(configurationsPresentValue.intValue() != 0);
                    Long alertCount = statement.isNull(alertCountIndex) ? null : Long.valueOf(statement.getLong(alertCountIndex));
                    AlertEmptyState emptyState;
                    if (statement.isNull(primaryIndex) && statement.isNull(secondaryIndex) && statement.isNull(ctaIndex)) {
                        emptyState = null;
                    } else {
                        String primary = statement.isNull(primaryIndex) ? null : statement.getText(primaryIndex);
                        String secondary = statement.isNull(secondaryIndex) ? null : statement.getText(secondaryIndex);
                        String cta = statement.isNull(ctaIndex) ? null : statement.getText(ctaIndex);
                        emptyState = new AlertEmptyState(primary, secondary, cta);
                    }
                    Alert alert = new Alert(alertId, alertName, alertKind, latestAlertEpoch, subCategory, description, sensorBased, configurable, configurationsPresent, emptyState, alertCount);
                    alert.setDataExpiryTime(statement.getLong(dataExpiryTimeIndex));
                    alerts.add(alert);
                }
                return alerts;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public boolean doesTableExists() {
        // Runs read-only and outside a transaction. The answer is whether alerts_report holds at
        // least one row: the query fails if the table is missing, and an empty table gives false.
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT * FROM alerts_report)");
            try {
                boolean exists = true;
                // EXISTS yields exactly one row holding 0 or 1; a missing row or a 0 both give
                // false.
                if (!statement.step() || ((int) statement.getLong(0)) == 0) {
                    exists = false;
                }
                return Boolean.valueOf(exists);
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public void deleteData(final Alert alert) {
        // Runs the delete adapter for one entity inside a write transaction; only alert_id takes
        // part in matching the row.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            this.__deleteAdapterOfAlert.handle(connection, alert);
            return null;
        });
    }

    @Override
    public Alert getDataById(Long id) {
        // A blocking read on a read-only connection with no transaction; the caller gets the Alert
        // or null directly, with no LiveData involved.
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM alerts_report WHERE alert_id = ?");
            try {
                // A null id binds NULL, and alert_id = NULL never matches, so the method returns
                // null for a null id.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                int alertIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alert_id");
                int alertNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alert_name");
                int kindIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
                int latestAlertEpochIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latest_alert_epoch");
                int subCategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_category");
                int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                int isSensorBasedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_sensor_based");
                int isConfigurableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_configurable");
                int isConfigurationsPresentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_configurations_present");
                int alertCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alertCount");
                int dataExpiryTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataExpiryTime");
                int primaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primary");
                int secondaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondary");
                int ctaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cta");
                // Only the first matching row is read; no loop follows.
                if (statement.step()) {
                    Long alertId = statement.isNull(alertIdIndex) ? null : Long.valueOf(statement.getLong(alertIdIndex));
                    String alertName = statement.isNull(alertNameIndex) ? null : statement.getText(alertNameIndex);
                    String alertKind = statement.isNull(kindIndex) ? null : statement.getText(kindIndex);
                    Long latestAlertEpoch = statement.isNull(latestAlertEpochIndex) ? null : Long.valueOf(statement.getLong(latestAlertEpochIndex));
                    String subCategory = statement.isNull(subCategoryIndex) ? null : statement.getText(subCategoryIndex);
                    String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                    Integer sensorBasedValue = statement.isNull(isSensorBasedIndex) ? null : Integer.valueOf((int) statement.getLong(isSensorBasedIndex));
                    Boolean sensorBased = sensorBasedValue == null ? null : Boolean.valueOf(sensorBasedValue.intValue() != 0);
                    Integer configurableValue = statement.isNull(isConfigurableIndex) ? null : Integer.valueOf((int) statement.getLong(isConfigurableIndex));
                    Boolean configurable = configurableValue == null ? null : Boolean.valueOf(configurableValue.intValue() != 0);
                    Integer configurationsPresentValue = statement.isNull(isConfigurationsPresentIndex) ? null : Integer.valueOf((int) statement.getLong(isConfigurationsPresentIndex));
                    Boolean configurationsPresent = configurationsPresentValue == null ? null : Boolean.valueOf(configurationsPresentValue.intValue() != 0);
                    Long alertCount = statement.isNull(alertCountIndex) ? null : Long.valueOf(statement.getLong(alertCountIndex));
                    AlertEmptyState emptyState = null;
                    // The same rule as in the list queries, written the other way round: an empty
                    // state is built when at least one of its three columns is non-null.
                    if (!statement.isNull(primaryIndex) || !statement.isNull(secondaryIndex) || !statement.isNull(ctaIndex)) {
                        String primary = statement.isNull(primaryIndex) ? null : statement.getText(primaryIndex);
                        String secondary = statement.isNull(secondaryIndex) ? null : statement.getText(secondaryIndex);
                        String cta = statement.isNull(ctaIndex) ? null : statement.getText(ctaIndex);
                        emptyState = new AlertEmptyState(primary, secondary, cta);
                    }
                    Alert alert = new Alert(alertId, alertName, alertKind, latestAlertEpoch, subCategory, description, sensorBased, configurable, configurationsPresent, emptyState, alertCount);
                    alert.setDataExpiryTime(statement.getLong(dataExpiryTimeIndex));
                    return alert;
                }
                // No row matched the id.
                return null;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public void insertAllData(final List<Alert> list) {
        // One transaction covers the whole list, so either every row is written or none is if an
        // insert throws. Because the adapter uses INSERT OR REPLACE, rows whose keys already exist
        // are overwritten rather than rejected.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            this.__insertAdapterOfAlert.insert(connection, list);
            return null;
        });
    }

    @Override
    public void insertOrUpdateData(Alert... alerts) {
        // Uses the same INSERT OR REPLACE adapter as insertAllData, so a new id inserts a row and
        // an existing one replaces it; varargs accept zero or more alerts.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            this.__insertAdapterOfAlert.insert(connection, alerts);
            return null;
        });
    }

    @Override
    public void updateData(Alert... alerts) {
        // Updates each alert by its own alert_id inside one transaction; alerts with no matching
        // row are skipped silently, and the number of rows changed is not returned to the caller.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            this.__updateAdapterOfAlert.handleMultiple(connection, alerts);
            return null;
        });
    }
}
