/*
 * Translates between SearchHistory objects and rows of the SEARCH_HISTORY table, following the
 * same flow as OffLineVideoDao: bindValues writes an entity into a reused statement, readKey and
 * readEntity read it back from a cursor, and updateKeyAfterInsert stores the new row id. Columns
 * are id, date and searchInfo at indexes 0 to 2, bound to slots 1 to 3. date is a primitive long
 * in a NOT NULL column, while searchInfo may be null.
 */
package com.telvinix.warmtimedido.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvinix.warmtimedido.db.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY".
*/
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property SearchInfo = new Property(2, String.class, "searchInfo", false, "SEARCH_INFO");
    }


    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEARCH_INFO has no UNIQUE constraint, so saving the same search text twice adds two
        // rows, each with its own _id.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"SEARCH_INFO\" TEXT);"); // 2: searchInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing is needed because a null searchInfo leaves slot 3 unbound, and a reused
        // statement would otherwise still carry the last entity's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when id is null, so the insert passes NULL and SQLite assigns the next
            // rowid.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
 
        String searchInfo = entity.getSearchInfo();
        if (searchInfo != null) {
            stmt.bindString(3, searchInfo);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Same bindings as the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
 
        String searchInfo = entity.getSearchInfo();
        if (searchInfo != null) {
            stmt.bindString(3, searchInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // date is read without a null check since its column is NOT NULL; id and searchInfo map
        // SQL NULL to Java null.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // searchInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Refills an existing object in place, with the same index mapping as the readEntity
        // overload that builds a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setSearchInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Copies the new rowid into the entity; for example, if the largest existing _id is 7, an
        // insert with a null id gets 8 and the entity's id is set to 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchHistory entity) {
        // A null entity and an entity not yet inserted both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SearchHistory entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
