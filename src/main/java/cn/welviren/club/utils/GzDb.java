/*
 * Holds one lazily created object that keeps an xUtils database opened by init and drops entity
 * tables through it. init must run before db() returns anything but null.
 */
package cn.welviren.club.utils;

import android.content.Context;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class GzDb
{

    private static final String TAG = "GzDb";
    private Context context;
    private DbManager dm;

    public Context context()
    {
        return context;
    }

    public DbManager db()
    {
        return dm;
    }

    /**
     * Double-checked creation: only the first caller to get inside the lock builds the instance.
     */
    public static GzDb instance()
    {
        if (db == null)
        {
            synchronized (GzDb.class)
            {
                if (db == null)
                {
                    db = new GzDb();
                }
            }
        }
        return db;
    }

    private static GzDb db;

    public void init(Context context)
    {
        this.context = context;

        // The database file sunpig_data.db lives in the app's files directory at schema version 1.
        DbManager.DaoConfig config = new DbManager.DaoConfig()
                .setDbName("sunpig_data.db")
                .setDbDir(context.getApplicationContext().getFilesDir())
                .setDbVersion(1);
        // xutils 3.8 declares DbException here; on failure dm stays null and drop() does nothing.
        try
        {
            dm = x.getDb(config);
        } catch (DbException e)
        {
            GzLog.e(TAG, "init: 打开数据库失败\n" + e.getMessage());
        }
    }

    /**
     * Does nothing if init failed or never ran; drop errors are logged, not thrown.
     */
    public void drop(Class<?> entityType)
    {
        if (dm != null)
        {
            try
            {
                dm.dropTable(entityType);
                GzLog.e(TAG, "drop: 删除表\n" + entityType.getSimpleName());
            } catch (DbException e)
            {
                GzLog.e(TAG, "drop: 删除表失败\n" + e.getMessage());
            }
        }
    }
}
