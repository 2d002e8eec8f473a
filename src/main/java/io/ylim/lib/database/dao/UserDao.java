package io.ylim.lib.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.ylim.lib.model.UserInfo;

import java.util.List;

/**
 * User DAO
 */
@Dao
public interface UserDao {
    /**
     * An existing key makes the insert a no-op, and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertUser(UserInfo user);


    /**
     * Rows that conflict are skipped one by one while the rest of the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertUserList(List<UserInfo> user);

    @Query("SELECT * FROM user ORDER BY created DESC")
    LiveData<List<UserInfo>> allUser();

    @Query("DELETE FROM user")
    int clearAll();

    @Update
    void update(UserInfo user);

    /**
     * search is matched against the user name (callers wrap it in %...%); Room refuses a query
     * method whose parameter the SQL does not use.
     */
    @Query("SELECT * FROM user where  status = 1 and userName like :search ORDER BY created DESC")
    List<UserInfo> getUsersBySearch(String search);

    /**
     * Null when no user has this id.
     */
    @Query("SELECT * FROM user where id =:user_id")
    UserInfo getUserForUserId(String user_id);
}
