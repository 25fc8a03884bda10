/*
 * Stores EmailField rows in the email_fields table, keyed by id and grouped by config_id. Inserts
 * use a replace-on-conflict statement. The per-config delete and the full-table delete use shared
 * statements that are acquired and released around each call. Both finders map cursor rows back
 * into EmailField objects. The two boolean fields are stored as integers: true is written as 1 and
 * false as 0, and any nonzero value reads back as true. Writes run inside a transaction that
 * commits only once setTransactionSuccessful has run.
 */
package com.garbeno.domain.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.model.EmailField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x0.b_2;
import x0.c_2;

import z0.k_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailFieldDao_Impl implements EmailFieldDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmailField> __insertionAdapterOfEmailField;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByConfigId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EmailFieldDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, an EmailField whose id already exists overwrites the old row. The
    // nine placeholders map by position to nine binds, so adding a column means changing the
    // column list, the placeholders and the bind indexes together.
    this.__insertionAdapterOfEmailField = new EntityInsertionAdapter<EmailField>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `email_fields` (`id`,`title`,`type`,`mandatory`,`min_length`,`single_line`,`order`,`param_name`,`config_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final k_2 statement, @NonNull final EmailField entity) {
        statement.J(1, entity.getId());
        // title, type and param_name can be null, and each one is checked before binding so a null
        // takes its own branch.
        if (entity.getTitle() == null) {
          statement.g0(2);
        } else {
          statement.l(2, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.g0(3);
        } else {
          statement.l(3, entity.getType());
        }
        final int _tmp;
        // mandatory is stored as an integer flag, true as 1 and false as 0; singleLine is handled
        // the same way below.
        _tmp = entity.isMandatory() ? 1 : 0;
        statement.J(4, _tmp);
        // min_length and order are bound directly as numbers, with no null check.
        statement.J(5, entity.getMinLength());
        final int _tmp_1;
        _tmp_1 = entity.isSingleLine() ? 1 : 0;
        statement.J(6, _tmp_1);
        statement.J(7, entity.getOrder());
        if (entity.getParamName() == null) {
          statement.g0(8);
        } else {
          statement.l(8, entity.getParamName());
        }
        // config_id is the column that deleteByConfigId and findByEmailConfig filter on.
        statement.J(9, entity.getConfigId());
      }
    };
    // This statement is compiled once for the DAO and reused. Each run must acquire it first and
    // release it afterwards.
    this.__preparedStmtOfDeleteByConfigId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM email_fields WHERE config_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM email_fields";
        return _query;
      }
    };
  }

  // All fields in one call share a single transaction, so a failure on any row discards the whole
  // batch. An empty array simply commits nothing.
  @Override
  public void insert(final EmailField... emailFields) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmailField.insert(emailFields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every field that belongs to the config id. The id is bound before the transaction
  // begins.
  @Override
  public void deleteByConfigId(final long configId) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfDeleteByConfigId.acquire();
    _stmt.J(1, configId);
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally, so the shared statement is returned even if the delete throws.
      __preparedStmtOfDeleteByConfigId.release(_stmt);
    }
  }

  // Empties email_fields in one transaction, in the same acquire, execute, release order.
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

  // Returns all fields whose config_id matches, in whatever order the cursor yields them. order is
  // read into each object but is not used to sort. No match yields an empty list, not null.
  @Override
  public List<EmailField> findByEmailConfig(final long emailConfigId) {
    final String _sql = "SELECT * from email_fields WHERE config_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, emailConfigId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, so the row loop does not depend on the column
      // order of SELECT *.
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfMandatory = b_2.e(_cursor, "mandatory");
      final int _cursorIndexOfMinLength = b_2.e(_cursor, "min_length");
      final int _cursorIndexOfSingleLine = b_2.e(_cursor, "single_line");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfParamName = b_2.e(_cursor, "param_name");
      final int _cursorIndexOfConfigId = b_2.e(_cursor, "config_id");
      // The list is sized to the cursor's row count.
      final List<EmailField> _result = new ArrayList<EmailField>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EmailField _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        // Each nullable text column is tested with isNull first, so a stored NULL maps to a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final boolean _tmpMandatory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMandatory);
        // Any nonzero stored value reads as true. A row holding 2 for mandatory maps to true, and
        // 0 maps to false, so values written by bind (1 or 0) round-trip unchanged.
        _tmpMandatory = _tmp != 0;
        final int _tmpMinLength;
        _tmpMinLength = _cursor.getInt(_cursorIndexOfMinLength);
        final boolean _tmpSingleLine;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSingleLine);
        // single_line follows the same rule: nonzero is true.
        _tmpSingleLine = _tmp_1 != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpParamName;
        if (_cursor.isNull(_cursorIndexOfParamName)) {
          _tmpParamName = null;
        } else {
          _tmpParamName = _cursor.getString(_cursorIndexOfParamName);
        }
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item = new EmailField(_tmpId,_tmpTitle,_tmpType,_tmpMandatory,_tmpMinLength,_tmpSingleLine,_tmpOrder,_tmpParamName,_tmpConfigId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even when a row fails to map.
      _cursor.close();
      _statement.N();
    }
  }

  // Looks up one field by id. limit 1 caps the result at one row, and an unknown id returns null.
  @Override
  public EmailField findById(final long id) {
    final String _sql = "SELECT * from email_fields WHERE id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfMandatory = b_2.e(_cursor, "mandatory");
      final int _cursorIndexOfMinLength = b_2.e(_cursor, "min_length");
      final int _cursorIndexOfSingleLine = b_2.e(_cursor, "single_line");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfParamName = b_2.e(_cursor, "param_name");
      final int _cursorIndexOfConfigId = b_2.e(_cursor, "config_id");
      final EmailField _result;
      // An empty cursor makes moveToFirst false, which leaves the result null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final boolean _tmpMandatory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMandatory);
        // Same conversion as in findByEmailConfig: 0 is false and any other integer is true.
        _tmpMandatory = _tmp != 0;
        final int _tmpMinLength;
        _tmpMinLength = _cursor.getInt(_cursorIndexOfMinLength);
        final boolean _tmpSingleLine;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSingleLine);
        _tmpSingleLine = _tmp_1 != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpParamName;
        if (_cursor.isNull(_cursorIndexOfParamName)) {
          _tmpParamName = null;
        } else {
          _tmpParamName = _cursor.getString(_cursorIndexOfParamName);
        }
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _result = new EmailField(_tmpId,_tmpTitle,_tmpType,_tmpMandatory,_tmpMinLength,_tmpSingleLine,_tmpOrder,_tmpParamName,_tmpConfigId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.N();
    }
  }

  // Reports no required converter classes, since the booleans here are converted inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
