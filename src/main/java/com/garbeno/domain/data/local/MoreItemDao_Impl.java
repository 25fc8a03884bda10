/*
 * Persists MoreItem rows in the more_items table and reads them back either per radio id or per
 * id. It follows the same pattern as the app views DAO, with an additional icon_url column.
 * Inserts replace any row with the same key. The radio-id delete and the full clear use shared
 * statements that are acquired before and released after each run. A single DestinationConverter
 * maps the destination type to a string when binding and back when reading rows. Writes run in
 * transactions that commit only when setTransactionSuccessful is reached, and finders close their
 * cursor in finally.
 */
package com.garbeno.domain.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.garbeno.domain.DestinationConverter;

import app.model.MoreItem;
import app.model.ScreenType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x0.b_2;
import x0.c_2;

import z0.k_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoreItemDao_Impl implements MoreItemDao {
  // The same converter instance serves bind and both finders, so writing and reading a destination
  // use one mapping.
  private final DestinationConverter __destinationConverter = new DestinationConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MoreItem> __insertionAdapterOfMoreItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MoreItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an item whose id already exists overwrites the stored row. The seven
    // columns are bound by position, so the column list and the bind indexes must change together.
    this.__insertionAdapterOfMoreItem = new EntityInsertionAdapter<MoreItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `more_items` (`id`,`title`,`icon_url`,`dest_type`,`dest_url`,`order`,`radio_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final k_2 statement, @NonNull final MoreItem entity) {
        statement.J(1, entity.getId());
        // title, icon_url and dest_url are nullable strings, and each is checked before binding.
        if (entity.getTitle() == null) {
          statement.g0(2);
        } else {
          statement.l(2, entity.getTitle());
        }
        if (entity.getIconUrl() == null) {
          statement.g0(3);
        } else {
          statement.l(3, entity.getIconUrl());
        }
        // The destination type is converted to a string first. A null from the converter takes the
        // same null branch as the plain string columns.
        final String _tmp = __destinationConverter.fromDestination(entity.getDestType());
        if (_tmp == null) {
          statement.g0(4);
        } else {
          statement.l(4, _tmp);
        }
        if (entity.getDestUrl() == null) {
          statement.g0(5);
        } else {
          statement.l(5, entity.getDestUrl());
        }
        // order and radio_id are bound as numbers with no null check.
        statement.J(6, entity.getOrder());
        statement.J(7, entity.getRadioId());
      }
    };
    // This statement is compiled once and reused. Callers must acquire it before and release it
    // after each run.
    this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM more_items WHERE radio_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM more_items";
        return _query;
      }
    };
  }

  // The whole array is inserted in one transaction, so if any item fails, none from this call are
  // kept.
  @Override
  public void insert(final MoreItem... moreItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoreItem.insert(moreItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all items for the radio id. The id is bound before the transaction begins, and release
  // runs in finally even if the delete throws.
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

  // Clears more_items inside a transaction, in the same acquire, execute, release order.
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

  // Returns every item for the radio id in cursor order. There is no ORDER BY, so a caller that
  // needs the order column respected must sort the list itself. No match returns an empty list,
  // not null.
  @Override
  public List<MoreItem> findByRadioId(final long radioId) {
    final String _sql = "SELECT * from more_items WHERE radio_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, and reused for every row.
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "icon_url");
      final int _cursorIndexOfDestType = b_2.e(_cursor, "dest_type");
      final int _cursorIndexOfDestUrl = b_2.e(_cursor, "dest_url");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfRadioId = b_2.e(_cursor, "radio_id");
      // The list is sized to the number of rows returned.
      final List<MoreItem> _result = new ArrayList<MoreItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoreItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        // Text columns are checked with isNull, so a stored NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final ScreenType _tmpDestType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDestType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDestType);
        }
        // A null destination string is still handed to toDestination, so the converter decides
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
        _item = new MoreItem(_tmpId,_tmpTitle,_tmpIconUrl,_tmpDestType,_tmpDestUrl,_tmpOrder,_tmpRadioId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, including when mapping a row throws.
      _cursor.close();
      _statement.N();
    }
  }

  // Fetches one item by primary key, with at most one row because of limit 1. An unknown id
  // returns null.
  @Override
  public MoreItem findById(final long id) {
    final String _sql = "SELECT * from more_items WHERE id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfIconUrl = b_2.e(_cursor, "icon_url");
      final int _cursorIndexOfDestType = b_2.e(_cursor, "dest_type");
      final int _cursorIndexOfDestUrl = b_2.e(_cursor, "dest_url");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfRadioId = b_2.e(_cursor, "radio_id");
      final MoreItem _result;
      // Only an empty cursor makes moveToFirst false, and that is the one path to a null result.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final ScreenType _tmpDestType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDestType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDestType);
        }
        // The destination is converted in the same way as in findByRadioId, so both finders give
        // the same ScreenType for the same stored string.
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
        _result = new MoreItem(_tmpId,_tmpTitle,_tmpIconUrl,_tmpDestType,_tmpDestUrl,_tmpOrder,_tmpRadioId);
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
