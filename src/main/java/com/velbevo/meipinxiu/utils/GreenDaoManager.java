package com.velbevo.meipinxiu.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history kept on the device, in a small SQLite database. A search word is stored under
 * its own text, so searching a word again replaces its old entry and moves it to the end: loadAll
 * returns the words oldest first, each once.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "search_bean";

    private static DaoSession session;

    public static synchronized DaoSession getSession() {
        if (session == null) {
            session = new DaoSession(BaseApp.getContext());
        }
        return session;
    }

    /**
     * Stores the word as the newest entry of the history, replacing an entry of the same word (a hot
     * word's server id is not its key: typed or tapped, a word is stored once).
     */
    public static void replaceDate(SearchBean bean) {
        getSession().getSearchBeanDao().insertOrReplace(bean);
    }

    public static class DaoSession {
        private final SearchBeanDao searchBeanDao;

        DaoSession(Context context) {
            searchBeanDao = new SearchBeanDao(new Helper(context.getApplicationContext()));
        }

        public SearchBeanDao getSearchBeanDao() {
            return searchBeanDao;
        }

        /**
         * Every stored entry of the type, oldest first (only SearchBean is stored).
         */
        @SuppressWarnings("unchecked")
        public <T> List<T> loadAll(Class<T> type) {
            if (type != SearchBean.class) {
                throw new IllegalArgumentException("Not stored: " + type.getName());
            }
            return (List<T>) searchBeanDao.loadAll();
        }
    }

    public static class SearchBeanDao {
        private final SQLiteOpenHelper helper;

        SearchBeanDao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public void insertOrReplace(SearchBean bean) {
            if (bean == null || StringUtil.isEmpty(bean.getContent())) {
                return;
            }
            String id = bean.getContent();
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                // Deleting first gives the new row a new place at the end of the table.
                db.delete(TABLE, "id = ?", new String[]{id});
                ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("content", bean.getContent());
                db.insert(TABLE, null, values);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        public ArrayList<SearchBean> loadAll() {
            ArrayList<SearchBean> list = new ArrayList<>();
            try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"id", "content"},
                    null, null, null, null, "seq")) {
                while (c.moveToNext()) {
                    SearchBean bean = new SearchBean();
                    bean.setId(c.getString(0));
                    bean.setContent(c.getString(1));
                    list.add(bean);
                }
            }
            return list;
        }

        public void deleteAll() {
            helper.getWritableDatabase().delete(TABLE, null, null);
        }
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT UNIQUE NOT NULL, content TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
