/*
 * Static setters for MiscellaneousDao's contentMapper and queryBuilder; the fields have package
 * access, so these assignments work only from inside app.db.
 */
package app.db;

import app.storage2.JsonCursorMapper;

import dagger.MembersInjector;
import queries.QueryBuilder;

public abstract class MiscellaneousDao_MembersInjector implements MembersInjector<MiscellaneousDao> {
    public static void injectContentMapper(MiscellaneousDao miscellaneousDao, JsonCursorMapper contentMapper) {
        miscellaneousDao.contentMapper = contentMapper;
    }

    public static void injectQueryBuilder(MiscellaneousDao miscellaneousDao, QueryBuilder queryBuilder) {
        miscellaneousDao.queryBuilder = queryBuilder;
    }
}
