/*
 * Stores AppView rows in the app_views table of a Room database and reads them back, either all
 * rows for one radio id or a single row by id. Inserts go through an insertion adapter whose
 * statement replaces any row with the same key. The two delete statements are shared statements
 * that are acquired and released around each call. One DestinationConverter turns destination
 * types into strings when binding and back when reading rows. Every write runs in a transaction
 * that commits only if setTransactionSuccessful is reached, and every read closes its cursor in a
 * finally block.
 */
package com.garbeno.domain.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.model.AppView;
import app.model.ScreenType;

import com.garbeno.domain.DestinationConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x0.b_2;
import x0.c_2;

import z0.k_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppViewDao_Impl implements AppViewDao {
  // A single converter is used by bind and by both finders, so a destination is written and read
  // back through the same mapping.
  private final DestinationConverter __destinationConverter = new DestinationConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppView> __insertionAdapterOfAppView;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AppViewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Because the statement is INSERT OR REPLACE, inserting an AppView whose id already exists
    // overwrites that row instead of failing. Columns are bound by position, so the column list,
    // the six placeholders and the bind indexes must stay in the same order.
    this.__insertionAdapterOfAppView = new EntityInsertionAdapter<AppView>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_views` (`id`,`title`,`dest_type`,`dest_url`,`order`,`radio_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final k_2 statement, @NonNull final AppView entity) {
        statement.J(1, entity.getId());
        // Each nullable string is checked first, so a null title, destination string or URL takes
        // its own branch and is never passed as a string value.
        if (entity.getTitle() == null) {
          statement.g0(2);
        } else {
          statement.l(2, entity.getTitle());
        }
        // The destination type is converted before binding, and a null result from the converter
        // is handled like any other null column.
        final String _tmp = __destinationConverter.fromDestination(entity.getDestType());
        if (_tmp == null) {
          statement.g0(3);
        } else {
          statement.l(3, _tmp);
        }
        if (entity.getDestUrl() == null) {
          statement.g0(4);
        } else {
          statement.l(4, entity.getDestUrl());
        }
        // order and radio_id are bound with no null check, so the entity supplies them as plain
        // numbers.
        statement.J(5, entity.getOrder());
        statement.J(6, entity.getRadioId());
      }
    };
    // This statement is compiled once for the DAO and reused. Each use must acquire it and later
    // release it, as deleteByRadioId and clear do.
    this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM app_views WHERE radio_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM app_views";
        return _query;
      }
    };
  }

  // All given views are inserted in one transaction. If any row fails, endTransaction runs without
  // setTransactionSuccessful, and no row from this call is kept. An empty array commits an empty
  // transaction.
  @Override
  public void insert(final AppView... appViews) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppView.insert(appViews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every view with the given radio id; a radio id that has no rows leaves the table
  // unchanged.
  @Override
  public void deleteByRadioId(final long radioId) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfDeleteByRadioId.acquire();
    // The radio id is bound to the acquired statement before the transaction begins.
    _stmt.J(1, radioId);
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally, even when the delete throws, so the shared statement can be
      // acquired again later.
      __preparedStmtOfDeleteByRadioId.release(_stmt);
    }
  }

  // Removes all rows from app_views in one transaction, in the same acquire, execute, release
  // order as deleteByRadioId.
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

  // Returns every view for the radio id in the order the cursor yields them. With no ORDER BY, the
  // order column is only loaded into each object and is not used for sorting. No match gives an
  // empty list, not null.
  @Override
  public List<AppView> findByRadioId(final long radioId) {
    final String _sql = "SELECT * from app_views WHERE radio_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so every row is read at the
      // same positions whatever the SELECT * column order is.
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDestType = b_2.e(_cursor, "dest_type");
      final int _cursorIndexOfDestUrl = b_2.e(_cursor, "dest_url");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfRadioId = b_2.e(_cursor, "radio_id");
      // The list is sized to the row count up front, so adding each row needs no growth.
      final List<AppView> _result = new ArrayList<AppView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppView _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        // Text columns are tested with isNull before reading, so a stored NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final ScreenType _tmpDestType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDestType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDestType);
        }
        // A null stored destination is still passed to toDestination, so the converter decides
        // what a missing destination becomes.
        _tmpDestType = __destinationConverter.toDestination(_tmp);
        final String _tmpDestUrl;
        if (_cursor.isNull(_cursorIndexOfDestUrl)) {
          _tmpDestUrl = null;
        } else {
          _tmpDestUrl = _cursor.getString(_cursorIndexOfDestUrl);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        _item = new AppView(_tmpId,_tmpTitle,_tmpDestType,_tmpDestUrl,_tmpOrder,_tmpRadioId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, including when mapping a row throws.
      _cursor.close();
      _statement.N();
    }
  }

  // Loads one view by primary key. limit 1 caps the result at one row, and an unknown id returns
  // null instead of throwing.
  @Override
  public AppView findById(final long id) {
    final String _sql = "SELECT * from app_views WHERE id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfDestType = b_2.e(_cursor, "dest_type");
      final int _cursorIndexOfDestUrl = b_2.e(_cursor, "dest_url");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfRadioId = b_2.e(_cursor, "radio_id");
      final AppView _result;
      // moveToFirst is false only for an empty result, which is the one path to a null return.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final ScreenType _tmpDestType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDestType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDestType);
        }
        _tmpDestType = __destinationConverter.toDestination(_tmp);
        final String _tmpDestUrl;
        if (_cursor.isNull(_cursorIndexOfDestUrl)) {
          _tmpDestUrl = null;
        } else {
          _tmpDestUrl = _cursor.getString(_cursorIndexOfDestUrl);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        _result = new AppView(_tmpId,_tmpTitle,_tmpDestType,_tmpDestUrl,_tmpOrder,_tmpRadioId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.N();
    }
  }

  // Reports an empty list of required converter classes.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
