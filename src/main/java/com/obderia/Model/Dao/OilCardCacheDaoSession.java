/*
 * Session for the oil card cache schema. It builds its own status entity DAO from the master's
 * config and registers that DAO for the entity class.
 */
package com.obderia.Model.Dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class OilCardCacheDaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final OilCardCacheStatusEntityDao entityDao;

    public OilCardCacheDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so that setting this session's identity scope leaves the master's
        // shared config untouched. If the DAO class were not registered in the map, this line
        // would throw NullPointerException.
        daoConfig = daoConfigMap.get(OilCardCacheStatusEntityDao.class).clone();
        daoConfig.initIdentityScope(type);

        entityDao = new OilCardCacheStatusEntityDao(daoConfig, this);

        registerDao(OilCardCacheStatusEntity.class, entityDao);
    }

    public OilCardCacheStatusEntityDao getEntityDao() {
        return entityDao;
    }

}
