/*
 * Entry point for the oil card cache schema. It registers the status entity DAO against the
 * database and hands out sessions built from its DAO configs. The static create and drop helpers
 * cover the schema's single table, and the open helpers call them.
 */
package com.obderia.Model.Dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
 */
public class OilCardCacheDaoMaster extends AbstractDaoMaster {

    public OilCardCacheDaoMaster(SQLiteDatabase db) {
        // This version 4 matches the version passed to SQLiteOpenHelper by OilCardCacheBaseHelper.
        super(db, 4);
        registerDaoClass(OilCardCacheStatusEntityDao.class);
    }

    @Override
    public OilCardCacheDaoSession newSession() {
        // Default sessions use a session identity scope, so loading the same key twice in one
        // session returns the same entity object.
        return new OilCardCacheDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public OilCardCacheDaoSession newSession(IdentityScopeType type) {
        return new OilCardCacheDaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        OilCardCacheStatusEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        OilCardCacheStatusEntityDao.dropTable(db, ifExists);
    }

}
