/*
 * Maps NotificationEvent objects to and from the notification_events table. The constructor builds
 * three statement adapters (insert, delete, update) over the shared RoomDatabase. Each public
 * method hands one of these adapters, or its own SELECT or DELETE SQL, to DBUtil.performBlocking,
 * which runs the block on a connection and returns its result. Writes run read-write inside a
 * transaction, and reads run read-only without one. Both read methods build entities the same way:
 * id, state and failure_reason go to the constructor, then ts and uniqueId are set afterward.
 */
package com.ixlevio.notification.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationEventDao_Impl implements NotificationEventDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<NotificationEvent> __insertAdapterOfNotificationEvent;

  private final EntityDeleteOrUpdateAdapter<NotificationEvent> __deleteAdapterOfNotificationEvent;

  private final EntityDeleteOrUpdateAdapter<NotificationEvent> __updateAdapterOfNotificationEvent;

  public NotificationEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNotificationEvent = new EntityInsertAdapter<NotificationEvent>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a uniqueId of 0 into NULL, so an event whose uniqueId is 0 is
        // inserted with NULL in that column instead of 0; OR ABORT makes a constraint violation
        // abort the statement and throw.
        return "INSERT OR ABORT INTO `notification_events` (`id`,`state`,`failure_reason`,`ts`,`uniqueId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationEvent entity) {
        statement.bindLong(1, entity.getId());
        // state and failure_reason are nullable, so a null value has to go through bindNull; the
        // other fields are primitives and are bound directly.
        if (entity.getState() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getState());
        }
        if (entity.getFailure_reason() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFailure_reason());
        }
        statement.bindLong(4, entity.getTs());
        statement.bindLong(5, entity.getUniqueId());
      }
    };
    this.__deleteAdapterOfNotificationEvent = new EntityDeleteOrUpdateAdapter<NotificationEvent>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched only by uniqueId; every other field of the passed event is ignored.
        return "DELETE FROM `notification_events` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationEvent entity) {
        statement.bindLong(1, entity.getUniqueId());
      }
    };
    this.__updateAdapterOfNotificationEvent = new EntityDeleteOrUpdateAdapter<NotificationEvent>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `notification_events` SET `id` = ?,`state` = ?,`failure_reason` = ?,`ts` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationEvent entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getState() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getState());
        }
        if (entity.getFailure_reason() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFailure_reason());
        }
        statement.bindLong(4, entity.getTs());
        statement.bindLong(5, entity.getUniqueId());
        // Parameter 6 is the WHERE key, and it holds the same uniqueId as parameter 5, so the key
        // column is rewritten with its own value; an event whose uniqueId matches no row updates
        // nothing.
        statement.bindLong(6, entity.getUniqueId());
      }
    };
  }

  /**
   * Returns an empty list because the mapping here uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final NotificationEvent notificationEvent) {
    // The arguments are read-only false and in-transaction true, so the delete runs as a write
    // inside a transaction.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __deleteAdapterOfNotificationEvent.handle(_connection, notificationEvent);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM notification_events";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no rows, so a single step executes it; the finally block closes the
        // statement even if the step throws.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public NotificationEvent findByTime(final long time) {
    // The comparison is strict, so an event whose ts equals time is not matched.
    final String _sql = "SELECT * FROM notification_events WHERE ts > ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column makes getColumnIndexOrThrow throw.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfFailureReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "failure_reason");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final NotificationEvent _result;
        // Only the first row stepped is read. With no ORDER BY, SQLite decides which of several
        // matching rows comes first, and no match yields null.
        if (_stmt.step()) {
          final Integer _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            // SQLite returns integers as long, so the value is narrowed to int; a value outside
            // int range keeps only its low 32 bits.
            _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          }
          final String _tmpFailure_reason;
          if (_stmt.isNull(_columnIndexOfFailureReason)) {
            _tmpFailure_reason = null;
          } else {
            _tmpFailure_reason = _stmt.getText(_columnIndexOfFailureReason);
          }
          // ts and uniqueId are not constructor arguments, so they are set on the built object
          // afterward.
          _result = new NotificationEvent((int) (_stmt.getLong(_columnIndexOfId)), _tmpState, _tmpFailure_reason);
          _result.setTs(_stmt.getLong(_columnIndexOfTs));
          _result.setUniqueId((int) (_stmt.getLong(_columnIndexOfUniqueId)));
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
  @NonNull
  public List<NotificationEvent> getAll() {
    final String _sql = "SELECT * FROM notification_events";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfFailureReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "failure_reason");
        final int _columnIndexOfTs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts");
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        // An empty table yields an empty list, never null.
        final List<NotificationEvent> _result = new ArrayList<NotificationEvent>();
        while (_stmt.step()) {
          final NotificationEvent _item;
          final Integer _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          }
          final String _tmpFailure_reason;
          if (_stmt.isNull(_columnIndexOfFailureReason)) {
            _tmpFailure_reason = null;
          } else {
            _tmpFailure_reason = _stmt.getText(_columnIndexOfFailureReason);
          }
          _item = new NotificationEvent((int) (_stmt.getLong(_columnIndexOfId)), _tmpState, _tmpFailure_reason);
          _item.setTs(_stmt.getLong(_columnIndexOfTs));
          _item.setUniqueId((int) (_stmt.getLong(_columnIndexOfUniqueId)));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertAll(final NotificationEvent... notificationEvent) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // Every event in the varargs array is inserted within the one transaction; an aborted insert
      // throws out of performBlocking.
      __insertAdapterOfNotificationEvent.insert(_connection, notificationEvent);
      return null;
    });
  }

  @Override
  public void updateNotificationEvent(final NotificationEvent... notificationEvent) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // handleMultiple runs the update statement once per event, all inside a single transaction.
      __updateAdapterOfNotificationEvent.handleMultiple(_connection, notificationEvent);
      return null;
    });
  }
}
