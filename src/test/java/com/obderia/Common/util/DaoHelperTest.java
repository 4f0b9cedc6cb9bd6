package com.obderia.Common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Model.Dao.OilCardCacheStatusEntity;
import com.obderia.Model.Dao.OilCardCacheStatusEntityDao;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The oil-card cache in greenDAO (database bddriver), read and deleted as IndexActivity and OilCardCacheActivity do. */
@RunWith(RobolectricTestRunner.class)
public class DaoHelperTest {

    @Before
    public void emptyTheCache() {
        // The session and its database live as long as the JVM, like the app's process.
        DaoHelper.getSession(ObdeRiaApplication.getAppContext()).getEntityDao().deleteAll();
    }

    private static List<OilCardCacheStatusEntity> ordersOf(String user) {
        DaoHelper<OilCardCacheStatusEntity> dao = DaoHelper.create(ObdeRiaApplication.getAppContext(), Constants.TAB_OILCARDCACHE);
        return dao.getQueryBuilder().where(OilCardCacheStatusEntityDao.Properties.user.eq(user)).list();
    }

    @Test
    public void cachedOrdersAreKeptPerDriverUntilDeleted() {
        OilCardCacheStatusEntityDao entities = DaoHelper.getSession(ObdeRiaApplication.getAppContext()).getEntityDao();
        entities.insert(new OilCardCacheStatusEntity(null, "充值 500 元", "0", "10001", "R1", "1700000000000"));
        entities.insert(new OilCardCacheStatusEntity(null, "充值 200 元", "0", "10002", "R2", "1700000000001"));
        entities.insert(new OilCardCacheStatusEntity(null, "充值 100 元", "0", "10001", "R3", "1700000000002"));

        List<OilCardCacheStatusEntity> mine = ordersOf("10001");
        assertEquals(2, mine.size());
        OilCardCacheStatusEntity first = mine.get(0);
        assertNotNull(first.getId());
        assertEquals("R1 充值 500 元 0 1700000000000",
                first.getOrderId() + " " + first.getContent() + " " + first.getStatus() + " " + first.getTimestamp());
        assertEquals("R3", mine.get(1).getOrderId());

        DaoHelper.<OilCardCacheStatusEntity>create(ObdeRiaApplication.getAppContext(), Constants.TAB_OILCARDCACHE).delete(first);
        mine = ordersOf("10001");
        assertEquals(1, mine.size());
        assertEquals("R3", mine.get(0).getOrderId());
        assertEquals(1, ordersOf("10002").size());
        assertTrue(ordersOf("10003").isEmpty());
    }
}
