/*
 * Opens the oil card cache database at schema version 4. On first creation it builds the tables
 * through the DAO master, and it leaves upgrades to subclasses.
 */
package com.obderia.Model.Dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class OilCardCacheBaseHelper extends SQLiteOpenHelper {

    public OilCardCacheBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 4");
        // false means plain CREATE TABLE, which is valid here because onCreate runs only for a new
        // database.
        OilCardCacheDaoMaster.createAllTables(db, false);
    }

}
