/*
 * Room DAO contract for campaign rows: clear them all or look up one by id.
 */
package app.zalvavik;

import app.base.DataWriter;

public interface ZalvaVikDao extends DataWriter {
    void deleteAllData();

    ZalvaVikDbModel getDataById(Long id);

}
