/*
 * Maps OilCardCacheStatusEntity to the OIL_CARD_CACHE_STATUS_ENTITY table for greenDAO. The
 * Properties ordinals fix the column order, and the same order is used when creating the table,
 * binding insert values and reading cursors. Those three places therefore have to change together.
 * Inserts write the generated row id back into the entity, and entities can be updated by that id
 * key.
 */
package com.obderia.Model.Dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class OilCardCacheStatusEntityDao extends AbstractDao<OilCardCacheStatusEntity, Long> {

    public static final String TABLENAME = "OIL_CARD_CACHE_STATUS_ENTITY";

    /**
     * Properties of entity OilCardCacheStatusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the column positions; id is the primary key and is stored in the
         * "_id" column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property content = new Property(1, String.class, "content", false,
                "CONTENT");
        public final static Property status = new Property(2, String.class, "status", false,
                "STATUS");
        public final static Property user = new Property(3, String.class, "user", false, "USER");
        public final static Property orderId = new Property(4, String.class, "orderid", false,
                "ORDERID");
        public final static Property timestamp = new Property(5, String.class, "timestamp", false,
                "TIMESTAMP");
    };

    public OilCardCacheStatusEntityDao(DaoConfig config, OilCardCacheDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, creating it a second time fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'OIL_CARD_CACHE_STATUS_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CONTENT' TEXT," + // 1: content
                "'STATUS' TEXT," + // 2: status
                "'USER' TEXT," + // 3: user
                "'ORDERID' TEXT," + // 4: orderId
                "'TIMESTAMP' TEXT);"); // 5: timestamp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'OIL_CARD_CACHE_STATUS_ENTITY'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, OilCardCacheStatusEntity entity) {
        // Clearing first means a null field stays unbound and is written as NULL. A null id leaves
        // _id to autoincrement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so each column's index is its property ordinal
            // plus one, for example orderId at ordinal 4 binds at 5.
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(4, user);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(5, orderId);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(6, timestamp);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so id is at offset and
        // timestamp at offset + 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public OilCardCacheStatusEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so a NULL id comes back as null rather than 0.
        OilCardCacheStatusEntity entity = new OilCardCacheStatusEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // status
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // timestamp
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OilCardCacheStatusEntity entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the overload that creates a
        // new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(OilCardCacheStatusEntity entity, long rowId) {
        // rowId is the SQLite row id, which equals the _id value because _id is an INTEGER PRIMARY
        // KEY.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(OilCardCacheStatusEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        }
        else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows of this entity by key.
        return true;
    }

}
