/*
 * Maps `UserInfoJson` objects to and from rows of a 19-column SQLite table through greenDAO's
 * `AbstractDao`. One ordinal per field ties everything together: the `Properties` entry, its
 * column position in `createTable`, its statement slot in both `bindValues` versions (ordinal + 1)
 * and its cursor column in both `readEntity` versions (offset + ordinal). On insert, `bindValues`
 * fills the statement, then `updateKeyAfterInsert` writes the new row id back into the entity's
 * `userId`. Null `String` fields and a null key are left unbound, so they are stored as NULL.
 * Every `int` field is bound on each write.
 */
package com.telvinix.warmtimedido.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvinix.warmtimedido.beans.UserInfoJson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_JSON".
*/
public class UserInfoJsonDao extends AbstractDao<UserInfoJson, Long> {

    /**
     * The `createTable` and `dropTable` SQL strings spell the table name out literally rather than
     * using this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "USER_INFO_JSON";

    /**
     * Properties of entity UserInfoJson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument is the ordinal, and it must equal this column's place in the `CREATE
         * TABLE` list and in the cursor reads. The `true` marks the primary key, stored in the
         * `_id` column. Its type is `Long` rather than `long`, so an entity not yet inserted can
         * carry a null id.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "_id");
        /**
         * Properties typed `int` match the `INTEGER NOT NULL` columns in `createTable`, and
         * `String` properties match nullable `TEXT` columns. A new field needs the next free
         * ordinal, 19, plus matching changes in `createTable`, both `bindValues` versions and both
         * `readEntity` versions.
         */
        public final static Property UserStatus = new Property(1, int.class, "userStatus", false, "USER_STATUS");
        public final static Property UserNickName = new Property(2, String.class, "userNickName", false, "USER_NICK_NAME");
        public final static Property UserPassWord = new Property(3, String.class, "userPassWord", false, "USER_PASS_WORD");
        public final static Property UserPhone = new Property(4, String.class, "userPhone", false, "USER_PHONE");
        public final static Property UserPrefix = new Property(5, String.class, "userPrefix", false, "USER_PREFIX");
        public final static Property UserPhoto = new Property(6, String.class, "userPhoto", false, "USER_PHOTO");
        public final static Property UserSex = new Property(7, int.class, "userSex", false, "USER_SEX");
        public final static Property UserRealName = new Property(8, String.class, "userRealName", false, "USER_REAL_NAME");
        public final static Property UserBirthday = new Property(9, String.class, "userBirthday", false, "USER_BIRTHDAY");
        public final static Property UserAddress = new Property(10, String.class, "userAddress", false, "USER_ADDRESS");
        public final static Property WxId = new Property(11, String.class, "wxId", false, "WX_ID");
        public final static Property TeamId = new Property(12, int.class, "teamId", false, "TEAM_ID");
        public final static Property Token = new Property(13, String.class, "token", false, "TOKEN");
        public final static Property DanceValueSum = new Property(14, int.class, "danceValueSum", false, "DANCE_VALUE_SUM");
        public final static Property DanceTeamName = new Property(15, String.class, "danceTeamName", false, "DANCE_TEAM_NAME");
        public final static Property IntegralSum = new Property(16, int.class, "integralSum", false, "INTEGRAL_SUM");
        public final static Property DanceLevel = new Property(17, int.class, "danceLevel", false, "DANCE_LEVEL");
        public final static Property DanceTeamLevel = new Property(18, int.class, "danceTeamLevel", false, "DANCE_TEAM_LEVEL");
    }


    /**
     * Builds the DAO from its table configuration alone, without a `DaoSession`.
     */
    public UserInfoJsonDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the owning `DaoSession` to
     * `AbstractDao`.
     */
    public UserInfoJsonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With `ifNotExists` true the SQL becomes `CREATE TABLE IF NOT EXISTS "USER_INFO_JSON"
        // (...)`. With it false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // `_id INTEGER PRIMARY KEY` makes the column an alias of SQLite's rowid. An insert that
        // leaves it NULL therefore gets a fresh id, which is the value `updateKeyAfterInsert`
        // receives. The column order here must follow the ordinals in `Properties`.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_JSON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"USER_STATUS\" INTEGER NOT NULL ," + // 1: userStatus
                "\"USER_NICK_NAME\" TEXT," + // 2: userNickName
                "\"USER_PASS_WORD\" TEXT," + // 3: userPassWord
                "\"USER_PHONE\" TEXT," + // 4: userPhone
                "\"USER_PREFIX\" TEXT," + // 5: userPrefix
                "\"USER_PHOTO\" TEXT," + // 6: userPhoto
                "\"USER_SEX\" INTEGER NOT NULL ," + // 7: userSex
                "\"USER_REAL_NAME\" TEXT," + // 8: userRealName
                "\"USER_BIRTHDAY\" TEXT," + // 9: userBirthday
                "\"USER_ADDRESS\" TEXT," + // 10: userAddress
                "\"WX_ID\" TEXT," + // 11: wxId
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 12: teamId
                "\"TOKEN\" TEXT," + // 13: token
                "\"DANCE_VALUE_SUM\" INTEGER NOT NULL ," + // 14: danceValueSum
                "\"DANCE_TEAM_NAME\" TEXT," + // 15: danceTeamName
                "\"INTEGRAL_SUM\" INTEGER NOT NULL ," + // 16: integralSum
                "\"DANCE_LEVEL\" INTEGER NOT NULL ," + // 17: danceLevel
                "\"DANCE_TEAM_LEVEL\" INTEGER NOT NULL );"); // 18: danceTeamLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, `ifExists` true gives `DROP TABLE IF EXISTS "USER_INFO_JSON"`, which
        // succeeds even when the table is absent. With it false, a missing table makes `execSQL`
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_JSON\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoJson entity) {
        // Clearing first resets every parameter to NULL. Fields skipped below because they are
        // null then really store NULL, instead of keeping whatever value the previous entity bound
        // to a reused statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so `_id` receives NULL and SQLite assigns the next rowid.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        // SQLite parameters count from 1, so each slot is the property ordinal plus one. For
        // example, `userStatus` has ordinal 1 and goes to slot 2. Primitive fields cannot be null
        // and are bound without a check.
        stmt.bindLong(2, entity.getUserStatus());
 
        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(3, userNickName);
        }
 
        String userPassWord = entity.getUserPassWord();
        if (userPassWord != null) {
            stmt.bindString(4, userPassWord);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(5, userPhone);
        }
 
        String userPrefix = entity.getUserPrefix();
        if (userPrefix != null) {
            stmt.bindString(6, userPrefix);
        }
 
        String userPhoto = entity.getUserPhoto();
        if (userPhoto != null) {
            stmt.bindString(7, userPhoto);
        }
        // `userSex`, ordinal 7, goes to slot 8. The `int` value widens to `long` for `bindLong`.
        stmt.bindLong(8, entity.getUserSex());
 
        String userRealName = entity.getUserRealName();
        if (userRealName != null) {
            stmt.bindString(9, userRealName);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(10, userBirthday);
        }
 
        String userAddress = entity.getUserAddress();
        if (userAddress != null) {
            stmt.bindString(11, userAddress);
        }
 
        String wxId = entity.getWxId();
        if (wxId != null) {
            stmt.bindString(12, wxId);
        }
        // `teamId`, ordinal 12, goes to slot 13. The four `int` fields after `token` follow the
        // same ordinal-plus-one rule.
        stmt.bindLong(13, entity.getTeamId());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(14, token);
        }
        stmt.bindLong(15, entity.getDanceValueSum());
 
        String danceTeamName = entity.getDanceTeamName();
        if (danceTeamName != null) {
            stmt.bindString(16, danceTeamName);
        }
        stmt.bindLong(17, entity.getIntegralSum());
        stmt.bindLong(18, entity.getDanceLevel());
        // Slot 19 is the last parameter and belongs to `danceTeamLevel`, ordinal 18. An extra
        // column would need slot 20 here and in the `SQLiteStatement` version.
        stmt.bindLong(19, entity.getDanceTeamLevel());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoJson entity) {
        // Does the same binding as the `DatabaseStatement` overload, but for Android's
        // `SQLiteStatement`. The two must stay identical slot for slot.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        // Same slot numbering as the other overload: `userStatus`, ordinal 1, goes to slot 2.
        stmt.bindLong(2, entity.getUserStatus());
 
        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(3, userNickName);
        }
 
        String userPassWord = entity.getUserPassWord();
        if (userPassWord != null) {
            stmt.bindString(4, userPassWord);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(5, userPhone);
        }
 
        String userPrefix = entity.getUserPrefix();
        if (userPrefix != null) {
            stmt.bindString(6, userPrefix);
        }
 
        String userPhoto = entity.getUserPhoto();
        if (userPhoto != null) {
            stmt.bindString(7, userPhoto);
        }
        stmt.bindLong(8, entity.getUserSex());
 
        String userRealName = entity.getUserRealName();
        if (userRealName != null) {
            stmt.bindString(9, userRealName);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(10, userBirthday);
        }
 
        String userAddress = entity.getUserAddress();
        if (userAddress != null) {
            stmt.bindString(11, userAddress);
        }
 
        String wxId = entity.getWxId();
        if (wxId != null) {
            stmt.bindString(12, wxId);
        }
        stmt.bindLong(13, entity.getTeamId());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(14, token);
        }
        stmt.bindLong(15, entity.getDanceValueSum());
 
        String danceTeamName = entity.getDanceTeamName();
        if (danceTeamName != null) {
            stmt.bindString(16, danceTeamName);
        }
        stmt.bindLong(17, entity.getIntegralSum());
        stmt.bindLong(18, entity.getDanceLevel());
        // Slot 19 again holds `danceTeamLevel`, matching the last column of the table.
        stmt.bindLong(19, entity.getDanceTeamLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // `offset` is where this entity's columns start in the cursor row, and the key sits at
        // `offset + 0`. A NULL `_id` gives null instead of the 0 that `getLong` would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoJson readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity, passing constructor arguments in ordinal order. `String` and key
        // columns are checked with `isNull` so NULL becomes null. The `int` columns are `NOT NULL`
        // and are read directly with `getInt`. With offset 0, `token` comes from column 13. With
        // offset 5, it comes from column 18.
        UserInfoJson entity = new UserInfoJson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.getInt(offset + 1), // userStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userNickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userPassWord
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userPrefix
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userPhoto
            cursor.getInt(offset + 7), // userSex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userRealName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userBirthday
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wxId
            cursor.getInt(offset + 12), // teamId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // token
            cursor.getInt(offset + 14), // danceValueSum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // danceTeamName
            cursor.getInt(offset + 16), // integralSum
            cursor.getInt(offset + 17), // danceLevel
            cursor.getInt(offset + 18) // danceTeamLevel
        );
        // The new entity has not been checked against or attached to any identity scope here. It
        // is only the raw mapping of one row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoJson entity, int offset) {
        // Fills an existing instance in place from the same column layout, so a caller holding
        // that object sees the stored values. Every field is overwritten, including `userId`.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserStatus(cursor.getInt(offset + 1));
        entity.setUserNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserPassWord(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserPrefix(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserSex(cursor.getInt(offset + 7));
        entity.setUserRealName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWxId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTeamId(cursor.getInt(offset + 12));
        entity.setToken(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDanceValueSum(cursor.getInt(offset + 14));
        entity.setDanceTeamName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIntegralSum(cursor.getInt(offset + 16));
        entity.setDanceLevel(cursor.getInt(offset + 17));
        entity.setDanceTeamLevel(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoJson entity, long rowId) {
        // Because `_id` aliases the rowid, the `rowId` returned by the insert is this row's key.
        // It is stored in the entity so later updates and deletes can find the row.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfoJson entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfoJson entity) {
        // Returns false for an entity whose `userId` has not been set, for example one built in
        // memory and not yet inserted.
        return entity.getUserId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells `AbstractDao` that rows of this type may be changed through its
        // update operations, which locate the row by the key from `getKey`.
        return true;
    }
    
}
