/*
 * Declares the Room queries on the session table. Inserts skip conflicting rows, and lists read
 * newest first by created, either as LiveData or as plain lists. Lookups find a session by friend,
 * shop or name pattern. Deletes and a read-count update change rows by to_id or clear the table.
 * Methods without LiveData run synchronously on the calling thread.
 */
package io.ylim.lib.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.ylim.lib.model.Session;

import java.util.List;

/**
 * Session
 */
@Dao
public interface SessionDao {

    /**
     * Returns the new row id, or -1 when a conflict makes SQLite skip the row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertSession(Session session);

    @Query("SELECT * FROM session ORDER BY created DESC")
    LiveData<List<Session>> allSessionLiveData();

    @Query("SELECT * FROM session ORDER BY created DESC")
    List<Session> allSession();


    @Query("DELETE FROM session")
    int clearAll();


    @Update
    void update(Session session);

    /**
     * Matches the friend on either side and keeps only the newest row by created. Returns null
     * when no session involves friendId.
     */
    @Query("SELECT * FROM session " +
            " WHERE session.to_id =:friendId or session.from_id =:friendId" +
            " ORDER BY created" +
            " DESC LIMIT 1")
    Session getSessionByFriendId(String friendId);

    @Query("SELECT * FROM session WHERE ext_shopid = :shop_id")
    Session getSessionByShopId(String shop_id);

    /**
     * search is matched against the session name (callers wrap it in %...%); Room refuses a query
     * method whose parameter the SQL does not use.
     */
    @Query("SELECT * FROM session where  msg_count > 0 and to_name like :search ORDER BY created DESC")
    List<Session> getSessionBySearch(String search);

    /**
     * Sets readcount on every row with that to_id, not just one.
     */
    @Query("update session set readcount = :count where session.to_id = :to")
    void updateReadCount(String to, int count);

    @Query("DELETE FROM session WHERE to_id=:to_id")
    int deleteById(String to_id);


    /**
     * Returns the session with the newest created value, or null when the table is empty.
     */
    @Query("select * from session order by created DESC LIMIT 1")
    Session getMaxTopNum();

}
