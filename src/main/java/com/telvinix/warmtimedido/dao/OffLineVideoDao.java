/*
 * Translates between OffLineVideo objects and rows of the OFF_LINE_VIDEO table. Writes go through
 * bindValues, which puts an entity's fields into a prepared statement; reads go through readKey
 * and the two readEntity methods, which pull the same columns back from a cursor. All of them
 * share one column order, id, videoId, videoName, videoPath, at indexes 0 to 3, with bind slots
 * one higher. The id is a nullable Long: null means the entity is not yet stored, and
 * updateKeyAfterInsert fills it from SQLite's row id.
 */
package com.telvinix.warmtimedido.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvinix.warmtimedido.beans.OffLineVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OFF_LINE_VIDEO".
*/
public class OffLineVideoDao extends AbstractDao<OffLineVideo, Long> {

    public static final String TABLENAME = "OFF_LINE_VIDEO";

    /**
     * Properties of entity OffLineVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The transient isChosen flag has no column.
*/
    public static class Properties {
        /**
         * The first argument is the column index that readEntity adds to its offset; true marks
         * _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, int.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoName = new Property(2, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoPath = new Property(3, String.class, "videoPath", false, "VIDEO_PATH");
    }


    public OffLineVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so inserting NULL there picks a new id;
        // VIDEO_ID is NOT NULL to match the primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"OFF_LINE_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"VIDEO_NAME\" TEXT," + // 2: videoName
                "\"VIDEO_PATH\" TEXT);"); // 3: videoPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFF_LINE_VIDEO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OffLineVideo entity) {
        // Statements are reused, and null fields below are skipped rather than bound, so clearing
        // first keeps the previous entity's values out of those slots; a cleared slot is bound as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound every time, because a primitive int cannot be null.
        stmt.bindLong(2, entity.getVideoId());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(4, videoPath);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OffLineVideo entity) {
        // Same bindings as the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoId());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(4, videoPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; it is non-zero when other
        // columns come first, as in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OffLineVideo readEntity(Cursor cursor, int offset) {
        // videoId is read without a null check because its column is NOT NULL; the other three
        // columns map SQL NULL to Java null.
        OffLineVideo entity = new OffLineVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // videoPath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OffLineVideo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.getInt(offset + 1));
        entity.setVideoName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OffLineVideo entity, long rowId) {
        // Writes the row id back into the entity so later updates and deletes find the row; for
        // example, the first insert into an empty table with a null id gets rowId 1, and the
        // entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OffLineVideo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OffLineVideo entity) {
        // Unlike getKey, this does not check for a null entity and throws NullPointerException on
        // one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
