/*
 * Persists PermissionsData rows in the permissions_response table, keyed by an integer type_id
 * with a text payload, using Room's connection API. The constructor builds three statement
 * adapters once; each binds an entity's fields to prepared insert, delete or update SQL. The
 * public write methods run those adapters, or a raw statement for deleteAll, inside a blocking
 * write transaction. The two lookups run read-only without a transaction. Every method blocks the
 * calling thread until its database work finishes.
 */
package com.ixlevio.accesscontrol.model;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;




import java.util.Collections;
import java.util.List;

public final class PermissionsDao_Impl implements PermissionsDao {
  /**
   * Database whose connections every method borrows through DBUtil.performBlocking.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PermissionsData> __insertionAdapterOfPermissionsData;

  private final EntityDeleteOrUpdateAdapter<PermissionsData> __deletionAdapterOfPermissionsData;

  private final EntityDeleteOrUpdateAdapter<PermissionsData> __updateAdapterOfPermissionsData;

  public PermissionsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces a row whose type_id already exists instead of rejecting it, which
    // gives upsert its insert-or-overwrite behaviour.
    this.__insertionAdapterOfPermissionsData = new EntityInsertAdapter<PermissionsData>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `permissions_response` (`type_id`,`permissionsData`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final PermissionsData entity) {
        // Nullable fields are bound as SQL NULL instead of being unboxed, so an entity with a null
        // type does not throw here.
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getType());
        }
        if (entity.getPermissionsData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPermissionsData());
        }
      }
    };
    // Deletes by key only; the payload is not bound, so the row is removed whatever text it holds.
    this.__deletionAdapterOfPermissionsData = new EntityDeleteOrUpdateAdapter<PermissionsData>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `permissions_response` WHERE `type_id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final PermissionsData entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getType());
        }
      }
    };
    this.__updateAdapterOfPermissionsData = new EntityDeleteOrUpdateAdapter<PermissionsData>() {
      @Override
      protected String createQuery() {
        // The key is bound twice, as the new value and in the WHERE clause, so an update never
        // changes a row's type_id. With a null type, the WHERE clause compares with NULL and
        // matches no row. UPDATE OR ABORT undoes the statement on a constraint conflict.
        return "UPDATE OR ABORT `permissions_response` SET `type_id` = ?,`permissionsData` = ? WHERE `type_id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final PermissionsData entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getType());
        }
        if (entity.getPermissionsData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPermissionsData());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getType());
        }
      }
    };
  }

  /**
   * No type converters are needed because both columns map directly to an integer and a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void upsert(final PermissionsData... permissionsData) {
    // The flags request a writable connection and a transaction, so a varargs batch is written as
    // a whole or not at all.
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      upsertInTransaction(permissionsData,__connection);
      return null;
    });
  }

  @Override
  public void delete(final PermissionsData permissionsData) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      deleteInTransaction(permissionsData,__connection);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      // Removes every row in one statement; the finally block closes the statement even if step
      // throws.
      final String _sql = "DELETE FROM permissions_response";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updatePermissionsData(final PermissionsData... permissionsData) {
    // Entities whose type_id matches no stored row leave the table unchanged.
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      updateInTransaction(permissionsData,__connection);
      return null;
    });
  }

  @Override
  public PermissionsData getPermissionsByType(final int type) {
    return DBUtil.performBlocking(__db, true, false, (__connection) -> {
      // Only the first matching row is read; with no match the method returns null.
      final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        // Column positions are looked up by name rather than assumed, and a missing column throws.
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type_id");
        final int _columnIndexOfPermissionsData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissionsData");
        final PermissionsData _result;
        if (_stmt.step()) {
          final Integer _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            // The stored long is narrowed to int, so a value outside the int range wraps.
            _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          }
          final String _tmpPermissionsData;
          if (_stmt.isNull(_columnIndexOfPermissionsData)) {
            _tmpPermissionsData = null;
          } else {
            _tmpPermissionsData = _stmt.getText(_columnIndexOfPermissionsData);
          }
          _result = new PermissionsData(_tmpType,_tmpPermissionsData);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean isPermissionExistByType(final int type) {
    return DBUtil.performBlocking(__db, true, false, (__connection) -> {
      final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          // Reads the first column of the SELECT * result as an integer. A matching row counts as
          // existing only when that value is non-zero, and no row gives false.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Each helper returns null only to fit the lambda's return type; the adapter does the binding
   * and execution.
   */
  private Object deleteInTransaction(final PermissionsData permissionsData,
      final SQLiteConnection __connection) {
    __deletionAdapterOfPermissionsData.handle(__connection, permissionsData);
    return null;
  }

  private Object updateInTransaction(final PermissionsData[] permissionsData,
      final SQLiteConnection __connection) {
    __updateAdapterOfPermissionsData.handleMultiple(__connection, permissionsData);
    return null;
  }

  private Object upsertInTransaction(final PermissionsData[] permissionsData,
      final SQLiteConnection __connection) {
    __insertionAdapterOfPermissionsData.insert(__connection, permissionsData);
    return null;
  }
}
