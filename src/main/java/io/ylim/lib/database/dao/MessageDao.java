/*
 * Declares the Room access to the message table: an insert that aborts on a conflicting row and
 * returns its row id, plus three LiveData reads that refresh on any table change: all rows, one
 * user's rows, and the newest row per receiver.
 */
package io.ylim.lib.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.ylim.lib.model.Message;

import java.util.List;

@Dao
public interface MessageDao {

    /**
     * 插入消息
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertMessage(Message message);


    @Query("SELECT * FROM message")
    LiveData<List<Message>> allMessage();

    @Query("SELECT * FROM message WHERE `to`=:userId or `from`=:userId")
    LiveData<List<Message>> allMessageWithTo(String userId);

    @Query("SELECT * FROM message WHERE sendTime = (SELECT MAX(m.sendTime) FROM message m WHERE m.`to` IS message.`to`) GROUP BY `to` ORDER BY sendTime DESC")
    LiveData<List<Message>> getUniqueMessages();
}
