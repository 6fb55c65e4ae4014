/*
 * Static setters that fill BaseDao's two injected fields; they assign the protected fields
 * directly, which works because this class shares BaseDao's package.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import app.util.CursorHelper;
import dagger.MembersInjector;

public abstract class BaseDao_MembersInjector implements MembersInjector<BaseDao> {

        public static void injectDbHelper(BaseDao baseDao, CursorHelper dbHelper) {
            baseDao.dbHelper = dbHelper;
        }

        public static void injectDatabase(BaseDao baseDao, SQLiteDatabase database) {
            baseDao.database = database;
        }

}
