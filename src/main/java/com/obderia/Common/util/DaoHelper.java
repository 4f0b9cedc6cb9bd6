/*
 * Gives access to a greenDAO entity DAO over one process-wide database: a static DaoMaster opened
 * on Constants.DB_NAME and a single shared session are built lazily on first use and reused by
 * every instance. The constructor picks the DAO from queryType, and getQueryBuilder and delete
 * forward to it.
 */
package com.obderia.Common.util;

import android.content.Context;

import com.obderia.Common.Constant.Constants;
import com.obderia.Model.Dao.OilCardCacheBaseHelper;
import com.obderia.Model.Dao.OilCardCacheDaoMaster;
import com.obderia.Model.Dao.OilCardCacheDaoSession;
import com.obderia.Model.Dao.OilCardCacheOpenHelper;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

public class DaoHelper<T> {
  Context context;
  private static OilCardCacheDaoMaster daoMaster;
  private static OilCardCacheDaoSession daoSession;
  private AbstractDao dao;
  public int queryType = -1;
  private OilCardCacheDaoSession session;

  public static <T> DaoHelper<T> create(Context context, int queryType) {
    return new DaoHelper<>(context, queryType);
  }

  public DaoHelper(Context context, int queryType) {
    this.context = context;
    session = getSession(context);

    this.queryType = queryType;
    // Only queryType 1 assigns a DAO, the session's entity DAO; any other value leaves dao unset.
    switch (queryType) {
      case 1:
        dao = session.getEntityDao();
        break;
    }
  }

  public QueryBuilder getQueryBuilder() {
    return dao.queryBuilder();
  }

  public void delete(T data) {
    dao.delete(data);
  }

  public static OilCardCacheDaoSession getSession(Context context) {
    if (daoSession == null) {
      if (daoMaster == null)
        daoMaster = getMaster(context);
      daoSession = daoMaster.newSession();
    }
    return daoSession;
  }

  public static OilCardCacheDaoMaster getMaster(Context context) {
    if (daoMaster == null) {
      OilCardCacheBaseHelper helper =
          new OilCardCacheOpenHelper(context, Constants.DB_NAME, null);
      // The writable database is opened only here, once; later calls return the cached master even
      // when given a different context.
      daoMaster = new OilCardCacheDaoMaster(helper.getWritableDatabase());
    }
    return daoMaster;
  }
}
