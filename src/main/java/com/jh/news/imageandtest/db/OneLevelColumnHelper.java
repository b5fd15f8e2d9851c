/*
 * Caches first-level columns in a local SQLite table, onlevelcolumn_info, with one row per
 * SideiItemDto. Every read and write goes through one shared DBExecutorHelper built on the single
 * helper instance. The insert, delete, clear and select methods are synchronized on that instance,
 * so calls from different threads run one at a time. inserts replaces the whole cache and select
 * reads it back sorted by order. Errors are printed and swallowed rather than thrown.
 */
package com.jh.news.imageandtest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.news.com.utils.NewsApplication;
import com.jh.news.imageandtest.bean.SideiItemDto;
import com.jh.persistence.db.DBExecutorHelper;

import java.util.ArrayList;
import java.util.List;

public class OneLevelColumnHelper extends SQLiteOpenHelper {
    /**
     * 当前数据库的版本
     */
    private static final int DBVERSION = 1;
    /**
     * Created lazily by getInstance with the application context from NewsApplication, so it never
     * holds an activity.
     */
    private static OneLevelColumnHelper mInstance;
private Context context;
    private OneLevelColumnHelper(Context context) {
        super(context, "onlevelcolumn.db", null, DBVERSION);
        this.context = context;
    }

    /**
     * Double-checked creation. The unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each building a
     * helper.
     */
    public static OneLevelColumnHelper getInstance() {
        if (mInstance == null) {
            synchronized (OneLevelColumnHelper.class) {
                if (mInstance == null) {
                    mInstance = new OneLevelColumnHelper(
                            NewsApplication.getInstance().getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // 一级栏目表
            String oneLevelInfoTable = "CREATE TABLE  IF NOT EXISTS onlevelcolumn_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,partId varchar(100),partname varchar(512),typea INTEGER ,ordera INTEGER);";
            // typea stores the item's order status and ordera its order.
            db.execSQL(oneLevelInfoTable);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any version change drops the table and rebuilds it empty, so all cached columns are lost and
     * must be saved again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
        String sql = "DROP TABLE IF EXISTS onlevelcolumn_info";
        db.execSQL(sql);
        sql = "DROP TABLE IF EXISTS onlevelcolumn_info";
        db.execSQL(sql);
        onCreate(db);
    }




    /**
     * Returns true when the insert goes through.
     */
    public synchronized boolean inserta(SideiItemDto itemDtos) {
        // Stays false for a null item or when the insert throws, as well as when the executor
        // reports -1.
        boolean result = false;

        if (itemDtos != null) {
            DBExecutorHelper dbExecutorHelper = getExcutor(context);

            // 参数放到values中
            ContentValues values = null;
            try {

                    values = new ContentValues();
                    values.put("partId", itemDtos.getPartId());
                    values.put("partname", itemDtos.getPartName());
                    values.put("typea", itemDtos.getOrderStatus());
                    values.put("ordera", itemDtos.getOrder());
                    result = dbExecutorHelper.insert("onlevelcolumn_info", null, values) != -1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 按栏目ID删除一级栏目
     */
    public synchronized void delete(String  oneleveiId) {
        try {
            DBExecutorHelper  dbExecutorHelper = getExcutor(context);
            dbExecutorHelper.delete("onlevelcolumn_info", "partId= ?",
                    new String[]{ oneleveiId});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Shared by every data method here, and built once around the singleton helper.
     */
    private static DBExecutorHelper excutor = null;
    /**
     * The passed context only supplies the lock object, its application context. The executor
     * always wraps getInstance() whatever context is given. Checking the cached field both before
     * and after taking the lock keeps a single executor when threads race.
     */
    public static DBExecutorHelper getExcutor(Context context) {
        Context other = context.getApplicationContext();
        if (excutor != null) {
            return excutor;
        }
        synchronized (other) {
            if (excutor != null) {
                return excutor;
            }
            excutor = new DBExecutorHelper(getInstance());
            return excutor;
        }
    }




    /**
     * 清除一级栏目数据
     */
    public synchronized void clear() {
        try {
            DBExecutorHelper dbExecutorHelper = getExcutor(context);
            // A null where clause with no arguments removes every row.
            dbExecutorHelper.delete("onlevelcolumn_info", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取已经缓存的一级栏目，按顺序排列
     */
    public synchronized List<SideiItemDto>  select() {
        Cursor cursor = null;
        List<SideiItemDto> proset = new ArrayList<SideiItemDto>();
        try {
            DBExecutorHelper db = getExcutor(context);
            // Rows are ordered by ordera ascending: rows stored with order 3, 1, 2 come back as 1,
            // 2, 3.
            cursor = db
                    .query("onlevelcolumn_info", new String[]{"typea","ordera","partId","partname"},
                            null, null, null, null, "ordera");
            if(cursor == null){
                // A null cursor yields null rather than an empty list, so callers must handle
                // both.
                return null;
            }
            while (cursor.moveToNext()) {
                // 插入值到里面
                SideiItemDto subdawd = new SideiItemDto();
                subdawd.setPartId(cursor.getString(cursor.getColumnIndex("partId")));
                subdawd.setPartName(cursor.getString(cursor.getColumnIndex("partname")));
                subdawd.setOrder(cursor.getInt(cursor.getColumnIndex("ordera")));;
                subdawd.setOrderStatus(cursor.getInt(cursor.getColumnIndex("typea")));
                proset.add(subdawd);
            }
        } catch (Exception e) {
            // If reading fails partway, the rows already copied into the list are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return proset;
    }



    /**
     * 清空后重新保存全部一级栏目
     */
    public synchronized void inserts(List<SideiItemDto> itemDtos) {
        // A null list leaves the cache untouched, while an empty list just clears it.
        if (itemDtos != null) {
            // Clearing first makes the table hold exactly this list, with no rows left from an
            // older save.
            this.clear();
            DBExecutorHelper db = getExcutor(context);
            try {

                    ContentValues values;
                for(SideiItemDto news : itemDtos){
                    values = new ContentValues();
                    values.put("partId", news.getPartId());
                    values.put("partname", news.getPartName());
                    values.put("typea", news.getOrderStatus());
                    values.put("ordera", news.getOrder());
                    // The insert result is ignored, so a failed row is skipped silently. An
                    // exception ends the loop and leaves the rows inserted so far in place.
                    db.insert("onlevelcolumn_info", null, values);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
