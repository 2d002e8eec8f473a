/*
 * Room database with the session and user tables at schema version 1, exposing one DAO per table.
 * Instances come from Core.getDbManager. clearAllDB empties every table on a background executor.
 */
package io.ylim.lib.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import io.ylim.lib.database.dao.SessionDao;
import io.ylim.lib.database.dao.UserDao;
import io.ylim.lib.model.Session;
import io.ylim.lib.model.UserInfo;
import io.ylim.lib.utils.ExecutorHelper;

/**
 * 聊天的本地数据库（Room），由 Core.getDbManager() 建立。
 */
@Database(entities = {Session.class, UserInfo.class}, version = 1, exportSchema = false)
public abstract class DbManager extends RoomDatabase {

    public abstract SessionDao sessionDao();

    public abstract UserDao userDao();

    /**
     * 清空所有表（退出登录时）；Room 不许在主线程清表，放到磁盘线程执行。
     */
    public void clearAllDB() {
        // Returns before the work is done, and callers cannot wait for completion, so a read right
        // after may still see old rows.
        ExecutorHelper.getInstance().diskIO().execute(this::clearAllTables);
    }
}
