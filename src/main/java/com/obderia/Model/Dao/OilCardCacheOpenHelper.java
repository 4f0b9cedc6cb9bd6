/*
 * Concrete helper that handles any schema version change by dropping the status table and
 * recreating it, so cached rows are lost on upgrade.
 */
package com.obderia.Model.Dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class OilCardCacheOpenHelper extends OilCardCacheBaseHelper {

    public OilCardCacheOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 版本更新：删除所有表后重新创建
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                + " by dropping all tables");
        // Dropping has to come first because onCreate creates the table without IF NOT EXISTS.
        OilCardCacheDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

}
