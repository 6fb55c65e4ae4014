package app.zalvavik;

import B2.e_2;
import B2.x_2;

import java.util.Collections;
import java.util.List;

/**
 * Hand-bound access to the in_app_campaign table, which has the columns campaign_id,
 * no_of_shown_session and last_shown_at.
 */
public final class ZalvaVikDaoImpl implements ZalvaVikDao {

    private final x_2 database;
    private final B2.g_2 insertAdapter;
    private final e_2 deleteAdapter;
    private final e_2 updateAdapter;

    public ZalvaVikDaoImpl(x_2 roomDatabase) {
        this.database = roomDatabase;
        insertAdapter = new B2.g_2() {
            @Override
            protected void a(J2.e_2 statement, Object value) {
                bindEntity(statement, (ZalvaVikDbModel) value);
            }

            @Override
            protected String b() {
                // With INSERT OR REPLACE, writing an existing campaign_id overwrites that row's
                // counters instead of failing.
                return "INSERT OR REPLACE INTO `in_app_campaign` (`campaign_id`,`no_of_shown_session`,`last_shown_at`) VALUES (?,?,?)";
            }

            protected void bindEntity(J2.e_2 statement, ZalvaVikDbModel entity) {
                if (entity.getCampaignId() == null) {
                    statement.q(1);
                } else {
                    statement.m(1, entity.getCampaignId().intValue());
                }
                statement.m(2, entity.getNoOfShownSession());
                statement.m(3, entity.getLastShownAt());
            }
        };
        deleteAdapter = new e_2() {
            @Override
            protected void a(J2.e_2 statement, Object value) {
                bindEntity(statement, (ZalvaVikDbModel) value);
            }

            @Override
            protected String b() {
                // Rows are matched by campaign_id alone; the counter columns play no part in which
                // row is removed.
                return "DELETE FROM `in_app_campaign` WHERE `campaign_id` = ?";
            }

            protected void bindEntity(J2.e_2 statement, ZalvaVikDbModel entity) {
                if (entity.getCampaignId() == null) {
                    statement.q(1);
                } else {
                    statement.m(1, entity.getCampaignId().intValue());
                }
            }
        };
        updateAdapter = new e_2() {
            @Override
            protected void a(J2.e_2 statement, Object value) {
                bindEntity(statement, (ZalvaVikDbModel) value);
            }

            @Override
            protected String b() {
                // campaign_id is bound twice, as the new value (1) and as the WHERE key (4). An
                // update therefore never changes a row's id.
                return "UPDATE OR ABORT `in_app_campaign` SET `campaign_id` = ?,`no_of_shown_session` = ?,`last_shown_at` = ? WHERE `campaign_id` = ?";
            }

            protected void bindEntity(J2.e_2 statement, ZalvaVikDbModel entity) {
                if (entity.getCampaignId() == null) {
                    statement.q(1);
                } else {
                    statement.m(1, entity.getCampaignId().intValue());
                }
                statement.m(2, entity.getNoOfShownSession());
                statement.m(3, entity.getLastShownAt());
                if (entity.getCampaignId() == null) {
                    statement.q(4);
                } else {
                    statement.m(4, entity.getCampaignId().intValue());
                }
            }
        };
    }

    /**
     * No type converters are needed because every column is a plain integer.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    private Object insertInternal(final ZalvaVikDbModel[] entities, J2.b_2 connection) {
        insertAdapter.e(connection, entities);
        return null;
    }

    @Override
    public void deleteAllData() {
        H2.b_2.d(this.database, false, true, connection -> {
            // Removes every row unconditionally.
            J2.e_2 prepare = ((J2.b_2) connection).B1("DELETE FROM in_app_campaign");
            try {
                prepare.u1();
                return null;
            } finally {
                // Closed in finally, so the statement is released even when execution throws.
                prepare.close();
            }
        });
    }

    public void insert(final ZalvaVikDbModel... entities) {
        H2.b_2.d(this.database, false, true, connection -> {
            return insertInternal(entities, (J2.b_2) connection);
        });
    }

    @Override
    public ZalvaVikDbModel getDataById(final Long id) {
        return (ZalvaVikDbModel) H2.b_2.d(this.database, true, false, connection -> {
            J2.e_2 prepare = ((J2.b_2) connection).B1("SELECT * FROM in_app_campaign WHERE campaign_id = ?");
            // entity stays null unless the statement yields a row, and only that first row is
            // read.
            ZalvaVikDbModel entity = null;
            try {
                if (id == null) {
                    prepare.q(1);
                } else {
                    // The lookup binds the full Long, but writes bind campaignId.intValue(). Ids
                    // only match reliably while they fit in an int.
                    prepare.m(1, id);
                }
                int columnIndex = H2.j_2.c(prepare, "campaign_id");
                int columnIndex2 = H2.j_2.c(prepare, "no_of_shown_session");
                int columnIndex3 = H2.j_2.c(prepare, "last_shown_at");
                if (prepare.u1()) {
                    // The stored 64-bit value is narrowed to int. For example, 4294967297 reads
                    // back as 1.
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
