/*
 * Saves MessageConfig rows in the message_configs table and reads back one config at a time,
 * either by radio id or by id. An insertion adapter replaces rows on a key conflict. Two shared
 * delete statements are acquired and released around each use. Both finders map at most one cursor
 * row into a MessageConfig. Writes commit only after setTransactionSuccessful, and reads close
 * their cursor in finally.
 */
package com.garbeno.domain.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.model.MessageConfig;

import java.util.Collections;
import java.util.List;

import x0.b_2;
import x0.c_2;

import z0.k_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageConfigDao_Impl implements MessageConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageConfig> __insertionAdapterOfMessageConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MessageConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageConfig = new EntityInsertionAdapter<MessageConfig>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The entity's send URL is stored in the column named to, quoted with backticks because TO
        // is an SQL keyword. Both finders read that same column back into the send URL.
        return "INSERT OR REPLACE INTO `message_configs` (`id`,`to`,`header`,`radio_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final k_2 statement, @NonNull final MessageConfig entity) {
        statement.J(1, entity.getId());
        // The send URL and the header can be null, and each takes a separate branch when it is.
        if (entity.getSendUrl() == null) {
          statement.g0(2);
        } else {
          statement.l(2, entity.getSendUrl());
        }
        if (entity.getHeader() == null) {
          statement.g0(3);
        } else {
          statement.l(3, entity.getHeader());
        }
        // radio_id is the value that deleteByRadioId and findByRadioId filter on.
        statement.J(4, entity.getRadioId());
      }
    };
    // This statement is compiled once for the DAO and reused, so every use must be paired with a
    // release.
    this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM message_configs WHERE radio_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM message_configs";
        return _query;
      }
    };
  }

  // All configs in one call are inserted in a single transaction, so one failing row discards them
  // all.
  @Override
  public void insert(final MessageConfig... configs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageConfig.insert(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every config for the radio id, and releases the shared statement in finally even if
  // the delete throws.
  @Override
  public void deleteByRadioId(final long radioId) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfDeleteByRadioId.acquire();
    _stmt.J(1, radioId);
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRadioId.release(_stmt);
    }
  }

  // Empties message_configs with the same acquire, execute, release sequence.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns only the first config for the radio id. If several rows share one radio id, the query
  // has no ORDER BY, so which row comes back is not fixed. No match returns null.
  @Override
  public MessageConfig findByRadioId(final long radioId) {
    final String _sql = "SELECT * from message_configs WHERE radio_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      // The send URL field is read from the to column, matching how bind stores it.
      final int _cursorIndexOfSendUrl = b_2.e(_cursor, "to");
      final int _cursorIndexOfHeader = b_2.e(_cursor, "header");
      final int _cursorIndexOfRadioId = b_2.e(_cursor, "radio_id");
      final MessageConfig _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSendUrl;
        // A NULL in to or in header maps to a Java null, mirroring the null branches in bind.
        if (_cursor.isNull(_cursorIndexOfSendUrl)) {
          _tmpSendUrl = null;
        } else {
          _tmpSendUrl = _cursor.getString(_cursorIndexOfSendUrl);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        _result = new MessageConfig(_tmpId,_tmpSendUrl,_tmpHeader,_tmpRadioId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, whether or not a row was found.
      _cursor.close();
      _statement.N();
    }
  }

  // Looks up a config by primary key; an unknown id returns null.
  @Override
  public MessageConfig findById(final long id) {
    final String _sql = "SELECT * from message_configs WHERE id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfSendUrl = b_2.e(_cursor, "to");
      final int _cursorIndexOfHeader = b_2.e(_cursor, "header");
      final int _cursorIndexOfRadioId = b_2.e(_cursor, "radio_id");
      final MessageConfig _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSendUrl;
        if (_cursor.isNull(_cursorIndexOfSendUrl)) {
          _tmpSendUrl = null;
        } else {
          _tmpSendUrl = _cursor.getString(_cursorIndexOfSendUrl);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        _result = new MessageConfig(_tmpId,_tmpSendUrl,_tmpHeader,_tmpRadioId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.N();
    }
  }

  // Reports no required converter classes; every column here is read as a long or a string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
