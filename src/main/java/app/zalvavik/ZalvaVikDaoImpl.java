/*
 * Room DAO over the in_app_campaign table, whose rows hold a campaign id, a shown-session count
 * and a last-shown time. Inserts go through an insert adapter whose query replaces a row on a key
 * conflict. The bulk delete and the lookup prepare raw statements inside DBUtil.performBlocking,
 * which supplies the connection, and each statement is closed in a finally block.
 * insertOrUpdateData, from the DataWriter contract, casts its array and delegates to insert.
 */
package app.zalvavik;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


import java.util.Collections;
import java.util.List;

public final class ZalvaVikDaoImpl implements ZalvaVikDao {

    private final RoomDatabase database;
    private final EntityInsertAdapter insertAdapter;
    private final EntityDeleteOrUpdateAdapter deleteAdapter;
    private final EntityDeleteOrUpdateAdapter updateAdapter;

    public ZalvaVikDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds columns in the order of the INSERT query: 1 is the campaign id, or NULL when
        // absent; 2 is the shown-session count; 3 is the last-shown time.
        insertAdapter = new EntityInsertAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object value) {
                bindEntity(statement, (ZalvaVikDbModel) value);
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique or primary key replace the
                // stored row instead of aborting the insert.
                return "INSERT OR REPLACE INTO `in_app_campaign` (`campaign_id`,`no_of_shown_session`,`last_shown_at`) VALUES (?,?,?)";
            }

            protected void bindEntity(SQLiteStatement statement, ZalvaVikDbModel entity) {
                if (entity.getCampaignId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getCampaignId().intValue());
                }
                statement.bindLong(2, entity.getNoOfShownSession());
                statement.bindLong(3, entity.getLastShownAt());
            }
        };
        deleteAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object value) {
                bindEntity(statement, (ZalvaVikDbModel) value);
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `in_app_campaign` WHERE `campaign_id` = ?";
            }

            protected void bindEntity(SQLiteStatement statement, ZalvaVikDbModel entity) {
                if (entity.getCampaignId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getCampaignId().intValue());
                }
            }
        };
        updateAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object value) {
                bindEntity(statement, (ZalvaVikDbModel) value);
            }

            @Override
            protected String createQuery() {
                // The id is bound twice. Parameter 1 writes the new value and parameter 4 selects
                // the row by the same id, so an update through this adapter keeps the row's key
                // unchanged.
                return "UPDATE OR ABORT `in_app_campaign` SET `campaign_id` = ?,`no_of_shown_session` = ?,`last_shown_at` = ? WHERE `campaign_id` = ?";
            }

            protected void bindEntity(SQLiteStatement statement, ZalvaVikDbModel entity) {
                if (entity.getCampaignId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getCampaignId().intValue());
                }
                statement.bindLong(2, entity.getNoOfShownSession());
                statement.bindLong(3, entity.getLastShownAt());
                if (entity.getCampaignId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getCampaignId().intValue());
                }
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns null only because performBlocking expects the block to produce a value.
     */
    private Object insertInternal(final ZalvaVikDbModel[] entities, SQLiteConnection connection) {
        insertAdapter.insert(connection, entities);
        return null;
    }

    @Override
    public void deleteAllData() {
        // The two flags request a writable connection inside a transaction. The lookup below
        // requests a read-only connection without a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement prepare = connection.prepare("DELETE FROM in_app_campaign");
            try {
                prepare.step();
                return null;
            } finally {
                prepare.close();
            }
        });
    }

    public void insert(final ZalvaVikDbModel... entities) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            return insertInternal(entities, connection);
        });
    }

    @Override
    public ZalvaVikDbModel getDataById(final Long id) {
        return DBUtil.performBlocking(this.database, true, false, connection -> {
            SQLiteStatement prepare = connection.prepare("SELECT * FROM in_app_campaign WHERE campaign_id = ?");
            ZalvaVikDbModel entity = null;
            try {
                // A null id binds SQL NULL. Because = never matches NULL, the query then finds no
                // row and the method returns null.
                if (id == null) {
                    prepare.bindNull(1);
                } else {
                    prepare.bindLong(1, id);
                }
                // Columns are resolved by name, so a table lacking any of the three columns throws
                // here before the query is stepped.
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "campaign_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "no_of_shown_session");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "last_shown_at");
                // Only the first matching row is read. When no row matches, entity stays null and
                // that null is returned.
                if (prepare.step()) {
                    // A NULL campaign_id becomes a null Integer rather than 0.
                    Integer campaignId = !prepare.isNull(columnIndex) ? Integer.valueOf((int) prepare.getLong(columnIndex)) : null;
                    int noOfShownSession = (int) prepare.getLong(columnIndex2);
                    long lastShownAt = prepare.getLong(columnIndex3);
                    entity = new ZalvaVikDbModel(campaignId, noOfShownSession, lastShownAt);
                }
            } finally {
                prepare.close();
            }
            return entity;
        });
    }

    @Override
    public void insertOrUpdateData(Object[] arr) {
        // The array's runtime type must be ZalvaVikDbModel[]. A plain Object[], even one
        // holding these models, throws ClassCastException.
        insert((ZalvaVikDbModel[]) arr);
    }
}
