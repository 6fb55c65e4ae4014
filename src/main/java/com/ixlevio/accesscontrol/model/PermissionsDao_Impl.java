package com.ixlevio.accesscontrol.model;

import B2.e_2;
import B2.g_2;
import B2.x_2;

import H2.j_2;

import J2.b_2;

import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO for the `permissions_response` table. Each entity is bound in SQL placeholder
 * order: type_id at position 1, permissionsData at position 2.
 */
public final class PermissionsDao_Impl implements PermissionsDao {
  private final x_2 __db;

  private final g_2<PermissionsData> __insertionAdapterOfPermissionsData;

  private final e_2<PermissionsData> __deletionAdapterOfPermissionsData;

  private final e_2<PermissionsData> __updateAdapterOfPermissionsData;

  public PermissionsDao_Impl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionsData = new g_2<PermissionsData>() {
      @Override
      protected String b() {
        // OR REPLACE means a row that clashes on a unique key is replaced instead of the insert
        // failing, which is what makes upsert work.
        return "INSERT OR REPLACE INTO `permissions_response` (`type_id`,`permissionsData`) VALUES (?,?)";
      }

      @Override
      protected void a(final J2.e_2 statement, final PermissionsData entity) {
        // Each nullable field has its own branch for null, so a null type or permissionsData is
        // never passed to the value binding.
        if (entity.getType() == null) {
          statement.q(1);
        } else {
          statement.m(1, entity.getType());
        }
        if (entity.getPermissionsData() == null) {
          statement.q(2);
        } else {
          statement.k0(2, entity.getPermissionsData());
        }
      }
    };
    this.__deletionAdapterOfPermissionsData = new e_2<PermissionsData>() {
      @Override
      protected String b() {
        // The row is matched only by type_id; permissionsData plays no part in the delete.
        return "DELETE FROM `permissions_response` WHERE `type_id` = ?";
      }

      @Override
      protected void a(final J2.e_2 statement, final PermissionsData entity) {
        if (entity.getType() == null) {
          statement.q(1);
        } else {
          statement.m(1, entity.getType());
        }
      }
    };
    this.__updateAdapterOfPermissionsData = new e_2<PermissionsData>() {
      @Override
      protected String b() {
        // OR ABORT makes a constraint conflict fail the statement. The WHERE key reuses the
        // entity's own type, so type_id itself cannot be changed through this update.
        return "UPDATE OR ABORT `permissions_response` SET `type_id` = ?,`permissionsData` = ? WHERE `type_id` = ?";
      }

      @Override
      protected void a(final J2.e_2 statement, final PermissionsData entity) {
        if (entity.getType() == null) {
          statement.q(1);
        } else {
          statement.m(1, entity.getType());
        }
        if (entity.getPermissionsData() == null) {
          statement.q(2);
        } else {
          statement.k0(2, entity.getPermissionsData());
        }
        // Placeholder 3 is the WHERE key. It must bind the same type as placeholder 1.
        if (entity.getType() == null) {
          statement.q(3);
        } else {
          statement.m(3, entity.getType());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because both columns are read and bound directly, with no type converters.
    return Collections.emptyList();
  }

  @Override
  public void upsert(final PermissionsData... permissionsData) {
    H2.b_2.d(__db, false, true, (__connection) -> {
      upsertInTransaction(permissionsData,__connection);
      return null;
    });
  }

  @Override
  public void delete(final PermissionsData permissionsData) {
    H2.b_2.d(__db, false, true, (__connection) -> {
      deleteInTransaction(permissionsData,__connection);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    H2.b_2.d(__db, false, true, (__connection) -> {
      final String _sql = "DELETE FROM permissions_response";
      final J2.e_2 _stmt = __connection.B1(_sql);
      // The statement is closed in finally, so it is released even if execution throws.
      try {
        _stmt.u1();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updatePermissionsData(final PermissionsData... permissionsData) {
    H2.b_2.d(__db, false, true, (__connection) -> {
      updateInTransaction(permissionsData,__connection);
      return null;
    });
  }

  @Override
  public PermissionsData getPermissionsByType(final int type) {
    return H2.b_2.d(__db, true, false, (__connection) -> {
      final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
      final J2.e_2 _stmt = __connection.B1(_sql);
      try {
        int _argIndex = 1;
        _stmt.m(_argIndex, type);
        final int _columnIndexOfType = j_2.c(_stmt, "type_id");
        final int _columnIndexOfPermissionsData = j_2.c(_stmt, "permissionsData");
        final PermissionsData _result;
        // Only the first matching row is read. No match returns null, so callers must handle null.
        if (_stmt.u1()) {
          final Integer _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            // The column is read as a long and narrowed to int.
            _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          }
          final String _tmpPermissionsData;
          if (_stmt.isNull(_columnIndexOfPermissionsData)) {
            _tmpPermissionsData = null;
          } else {
            _tmpPermissionsData = _stmt.L0(_columnIndexOfPermissionsData);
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
    return H2.b_2.d(__db, true, false, (__connection) -> {
      final String _sql = "SELECT * FROM permissions_response WHERE type_id = ?";
      final J2.e_2 _stmt = __connection.B1(_sql);
      try {
        int _argIndex = 1;
        _stmt.m(_argIndex, type);
        final boolean _result;
        // No match gives false. Otherwise the result is whether the first column of the row is
        // non-zero.
        if (_stmt.u1()) {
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
    });
  }

  private Object deleteInTransaction(final PermissionsData permissionsData,
      final b_2 __connection) {
    __deletionAdapterOfPermissionsData.c(__connection, permissionsData);
    return null;
  }

  private Object updateInTransaction(final PermissionsData[] permissionsData,
      final b_2 __connection) {
    __updateAdapterOfPermissionsData.d(__connection, permissionsData);
    return null;
  }

  private Object upsertInTransaction(final PermissionsData[] permissionsData,
      final b_2 __connection) {
    __insertionAdapterOfPermissionsData.e(__connection, permissionsData);
    return null;
  }
}
