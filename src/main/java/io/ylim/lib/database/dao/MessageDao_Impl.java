/*
 * Implements the message DAO over a Room database. The single insert runs in its own transaction
 * through a prepared INSERT OR ABORT statement. Each of the three reads returns LiveData that
 * re-runs its SELECT on a background executor whenever the `message` table is invalidated, and
 * maps every cursor row into a new Message field by field. The column-to-setter mapping is written
 * out again in each read, so a column added to or renamed in the table must be changed in the
 * INSERT text, in bind and in all three mapping loops together. All methods share the one
 * RoomDatabase handle given to the constructor.
 */
package io.ylim.lib.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.ylim.lib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageDao_Impl implements MessageDao {
  /**
   * The handle every method goes through: the insert uses its transaction calls, and the reads use
   * its invalidation tracker and run their cursors against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertMessage call, so the INSERT text and
   * the placeholder order live in one place.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  /**
   * No SQL runs here; the adapter only holds the statement text and the binding logic until the
   * first insert.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate value in a unique or primary
        // key column stops the statement and the insert throws, rather than replacing or skipping
        // the row. The order of this column list fixes the placeholder indexes 1 to 17 that bind
        // fills.
        return "INSERT OR ABORT INTO `message` (`messageId`,`from`,`from_n`,`from_avatar`,`to`,`to_avatar`,`to_n`,`shopId`,`userType`,`type`,`chatType`,`isRead`,`sendTime`,`bodyJson`,`status`,`version`,`os`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.getMessageId());
        if (value.getFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFrom());
        }
        if (value.getFrom_n() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrom_n());
        }
        if (value.getFrom_avatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrom_avatar());
        }
        if (value.getTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTo());
        }
        if (value.getTo_avatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTo_avatar());
        }
        if (value.getTo_n() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTo_n());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShopId());
        }
        // Numeric fields have no null branch. Each goes straight through bindLong, with an int
        // widened to long, and the query mappings read it back with getInt or getLong.
        stmt.bindLong(9, value.getUserType());
        stmt.bindLong(10, value.getType());
        stmt.bindLong(11, value.getChatType());
        stmt.bindLong(12, value.getIsRead());
        stmt.bindLong(13, value.getSendTime());
        if (value.getBodyJson() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBodyJson());
        }
        // Index 15 lies between bodyJson at 14 and version at 16, as in the column list. If the
        // list and these indexes drift apart, values are stored in the wrong columns without any
        // error.
        stmt.bindLong(15, value.getStatus());
        if (value.getVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVersion());
        }
        if (value.getOs() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOs());
        }
      }
    };
  }

  /**
   * Returns the SQLite row id that insertAndReturnId reports for the new row.
   */
  @Override
  public long insertMessage(final Message message) {
    // Fails fast when the caller is inside a coroutine-based suspending transaction, which this
    // blocking insert cannot join.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, for example on an ABORT conflict, setTransactionSuccessful is
    // skipped. The endTransaction in finally then rolls back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
      // This must come after the insert succeeds and before endTransaction. Without it,
      // endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      // The finally block still runs before the value leaves, so the transaction is committed
      // before the caller sees the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row. With no ORDER BY, the list follows whatever order SQLite returns.
   */
  @Override
  public LiveData<List<Message>> allMessage() {
    final String _sql = "SELECT * FROM message";
    // Takes a query object with zero arguments from Room's shared pool. It stays in use for the
    // whole life of the LiveData and is reused on every re-run, until finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what re-triggers call(), and false means the query is not wrapped in a
    // transaction. call() runs on Room's query executor when the LiveData becomes active and again
    // after each invalidation of `message` while it has observers, never on the thread that called
    // allMessage.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // The cursor is read directly, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a column
          // the mapping expects.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfFromN = CursorUtil.getColumnIndexOrThrow(_cursor, "from_n");
          final int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
          final int _cursorIndexOfToN = CursorUtil.getColumnIndexOrThrow(_cursor, "to_n");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfBodyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyJson");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          // The list is presized to the row count so it never grows. An empty table gives an empty
          // list, not null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          // Each pass builds one fresh Message from the current row through its setters. Rows are
          // not shared between runs.
          while(_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            final long _tmpMessageId;
            // messageId is read back with getLong, matching the bindLong at index 1 of the insert.
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpFrom;
            // isNull is checked before reading, so a SQL NULL becomes a Java null explicitly
            // rather than depending on what getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            _item.setFrom(_tmpFrom);
            final String _tmpFrom_n;
            if (_cursor.isNull(_cursorIndexOfFromN)) {
              _tmpFrom_n = null;
            } else {
              _tmpFrom_n = _cursor.getString(_cursorIndexOfFromN);
            }
            _item.setFrom_n(_tmpFrom_n);
            final String _tmpFrom_avatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
              _tmpFrom_avatar = null;
            } else {
              _tmpFrom_avatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }
            _item.setFrom_avatar(_tmpFrom_avatar);
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            _item.setTo(_tmpTo);
            final String _tmpTo_avatar;
            if (_cursor.isNull(_cursorIndexOfToAvatar)) {
              _tmpTo_avatar = null;
            } else {
              _tmpTo_avatar = _cursor.getString(_cursorIndexOfToAvatar);
            }
            _item.setTo_avatar(_tmpTo_avatar);
            final String _tmpTo_n;
            if (_cursor.isNull(_cursorIndexOfToN)) {
              _tmpTo_n = null;
            } else {
              _tmpTo_n = _cursor.getString(_cursorIndexOfToN);
            }
            _item.setTo_n(_tmpTo_n);
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShopId(_tmpShopId);
            final int _tmpUserType;
            // userType, type, chatType, isRead, sendTime and status are read without a null check
            // and stored through the int or long setters.
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            _item.setUserType(_tmpUserType);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpChatType;
            _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final String _tmpBodyJson;
            if (_cursor.isNull(_cursorIndexOfBodyJson)) {
              _tmpBodyJson = null;
            } else {
              _tmpBodyJson = _cursor.getString(_cursorIndexOfBodyJson);
            }
            _item.setBodyJson(_tmpBodyJson);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _item.setOs(_tmpOs);
            // The item is added only after all seventeen columns are set, so the list never holds
            // a half-filled Message.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally whether the mapping finishes or throws, so a failed
          // run does not leave it open.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected. Every
      // re-run reuses _statement, so releasing it after one call would return it to the pool while
      // the LiveData may still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the rows in which userId is either the receiver or the sender, with no ordering.
   */
  @Override
  public LiveData<List<Message>> allMessageWithTo(final String userId) {
    // Both placeholders stand for userId and are bound to the same value below. For example, "u1"
    // matches a row from u1 to u2 and also a row from u2 to u1.
    final String _sql = "SELECT * FROM message WHERE `to`=? or `from`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId binds NULL to both placeholders. Because `to`=NULL and `from`=NULL are never
    // true in SQL, the result is then always an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The second placeholder gets the same value. Both bindings are made once, before the LiveData
    // exists, and every re-run reuses them.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Invalidation works per table. Any write to `message`, even to rows that have nothing to do
    // with userId, re-runs this query and emits a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // The pooled statement carries the bindings made above, so every run queries with the same
        // userId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfFromN = CursorUtil.getColumnIndexOrThrow(_cursor, "from_n");
          final int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
          final int _cursorIndexOfToN = CursorUtil.getColumnIndexOrThrow(_cursor, "to_n");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfBodyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyJson");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          // The list is presized from the matched row count. No match gives an empty list.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            _item.setFrom(_tmpFrom);
            final String _tmpFrom_n;
            if (_cursor.isNull(_cursorIndexOfFromN)) {
              _tmpFrom_n = null;
            } else {
              _tmpFrom_n = _cursor.getString(_cursorIndexOfFromN);
            }
            _item.setFrom_n(_tmpFrom_n);
            final String _tmpFrom_avatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
              _tmpFrom_avatar = null;
            } else {
              _tmpFrom_avatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }
            _item.setFrom_avatar(_tmpFrom_avatar);
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            _item.setTo(_tmpTo);
            final String _tmpTo_avatar;
            if (_cursor.isNull(_cursorIndexOfToAvatar)) {
              _tmpTo_avatar = null;
            } else {
              _tmpTo_avatar = _cursor.getString(_cursorIndexOfToAvatar);
            }
            _item.setTo_avatar(_tmpTo_avatar);
            final String _tmpTo_n;
            if (_cursor.isNull(_cursorIndexOfToN)) {
              _tmpTo_n = null;
            } else {
              _tmpTo_n = _cursor.getString(_cursorIndexOfToN);
            }
            _item.setTo_n(_tmpTo_n);
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShopId(_tmpShopId);
            final int _tmpUserType;
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            _item.setUserType(_tmpUserType);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpChatType;
            _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final String _tmpBodyJson;
            if (_cursor.isNull(_cursorIndexOfBodyJson)) {
              _tmpBodyJson = null;
            } else {
              _tmpBodyJson = _cursor.getString(_cursorIndexOfBodyJson);
            }
            _item.setBodyJson(_tmpBodyJson);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _item.setOs(_tmpOs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether the mapping completes or throws.
          _cursor.close();
        }
      }

      // This release follows the same rule as in allMessage: it happens only after the callable is
      // collected, because each re-run reuses the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * For each receiver, keeps the row whose sendTime equals that receiver's maximum, newest first.
   * Example: for rows (A, 5), (A, 9) and (B, 7), the subquery gives 9 for A and 7 for B, so A@9
   * and B@7 pass the WHERE and the result is [A@9, B@7]. The subquery compares with IS, so a row
   * with a NULL `to` still matches its own maximum. If two rows for one `to` share the maximum
   * sendTime, both pass the WHERE and GROUP BY keeps one of them, and the query does not fix
   * which.
   */
  @Override
  public LiveData<List<Message>> getUniqueMessages() {
    // The newest row per distinct `to` value, newest sendTime first. All rows with a NULL `to`
    // fall into a single group.
    final String _sql = "SELECT * FROM message WHERE sendTime = (SELECT MAX(m.sendTime) FROM message m WHERE m.`to` IS message.`to`) GROUP BY `to` ORDER BY sendTime DESC";
    // The query has no parameters, so nothing is bound and the pooled statement is reused as is on
    // every run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to `message` re-runs the whole grouped query. An insert can change which row is
    // newest for a receiver, or add a new receiver group.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // Each run rescans the table, so the result always reflects the current maximum per
        // receiver.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfFromN = CursorUtil.getColumnIndexOrThrow(_cursor, "from_n");
          final int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
          final int _cursorIndexOfToN = CursorUtil.getColumnIndexOrThrow(_cursor, "to_n");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfBodyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyJson");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          // Holds one Message per receiver group, already in descending sendTime order from the
          // SQL. The loop does not sort again.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            _item.setFrom(_tmpFrom);
            final String _tmpFrom_n;
            if (_cursor.isNull(_cursorIndexOfFromN)) {
              _tmpFrom_n = null;
            } else {
              _tmpFrom_n = _cursor.getString(_cursorIndexOfFromN);
            }
            _item.setFrom_n(_tmpFrom_n);
            final String _tmpFrom_avatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
              _tmpFrom_avatar = null;
            } else {
              _tmpFrom_avatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }
            _item.setFrom_avatar(_tmpFrom_avatar);
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            _item.setTo(_tmpTo);
            final String _tmpTo_avatar;
            if (_cursor.isNull(_cursorIndexOfToAvatar)) {
              _tmpTo_avatar = null;
            } else {
              _tmpTo_avatar = _cursor.getString(_cursorIndexOfToAvatar);
            }
            _item.setTo_avatar(_tmpTo_avatar);
            final String _tmpTo_n;
            if (_cursor.isNull(_cursorIndexOfToN)) {
              _tmpTo_n = null;
            } else {
              _tmpTo_n = _cursor.getString(_cursorIndexOfToN);
            }
            _item.setTo_n(_tmpTo_n);
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShopId(_tmpShopId);
            final int _tmpUserType;
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            _item.setUserType(_tmpUserType);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpChatType;
            _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final String _tmpBodyJson;
            if (_cursor.isNull(_cursorIndexOfBodyJson)) {
              _tmpBodyJson = null;
            } else {
              _tmpBodyJson = _cursor.getString(_cursorIndexOfBodyJson);
            }
            _item.setBodyJson(_tmpBodyJson);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _item.setOs(_tmpOs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that an exception in the mapping does not leave it
          // open.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected, because every invalidation
      // re-run needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every Message column maps directly to a long, int or String.
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
