/*
 * Lazily built singleton that opens the writable database "db_localInfo" once and shares one
 * DaoSession for all callers. It stores the local user record keyed by user id, offline video
 * records and search history. getUser keeps the loaded user in a cached field that saveUser
 * clears, so a save followed by getUser rereads the database. getToken skips the cache and queries
 * every time.
 */
package com.telvinix.warmtimedido.utils.greendaoutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvinix.warmtimedido.DidoApp;
import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.dao.DaoMaster;
import com.telvinix.warmtimedido.dao.DaoSession;
import com.telvinix.warmtimedido.dao.OffLineVideoDao;
import com.telvinix.warmtimedido.dao.SearchHistoryDao;
import com.telvinix.warmtimedido.dao.UserInfoJsonDao;
import com.telvinix.warmtimedido.db.SearchHistory;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GreenDaoManager {
    private final DaoMaster daoMaster;
    private final DaoSession daoSession;
    /**
     * Cached user, filled by getUser and reset to null by saveUser; it is not tied to a user id.
     */
    private UserInfoJson unique;

    private GreenDaoManager(Context context) {
        // Opening the writable database happens on whichever thread first calls getmInstance; the
        // two QueryBuilder logging flags are static and affect every query in the process.
        SQLiteDatabase db = new GreenDaoHelper(context, "db_localInfo", null).getWritableDatabase();
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;

        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private static GreenDaoManager mInstance;


    public static GreenDaoManager getmInstance() {

        // The first call builds the instance from the application context; later calls return that
        // same object.
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager(DidoApp.getApplication());
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }


    /**
     * The returned Cursor is owned by the caller, who must close it.
     */
    public Cursor operateSQLString(String sql, String[] params) {
        return daoSession.getDatabase().rawQuery(sql, params);
    }


    /**
     * *****************************本地用户信息********************************
     * <p>
     * 保存User
     */
    public void saveUser(UserInfoJson user) {
        UserInfoJsonDao dao = daoSession.getUserInfoJsonDao();

        // greenDAO's unique() returns null for no match and throws if more than one row has this
        // user id.
        UserInfoJson unique = dao.queryBuilder().where(UserInfoJsonDao.Properties.UserId.eq(user.getUserId())).build().unique();
        if (unique != null) {
            dao.deleteInTx(unique);
        }

        // Removing the old row and then inserting runs as two separate transactions, not one.
        dao.insertOrReplaceInTx(user);
        // Clearing the identity scope stops later queries from handing back stale cached entities.
        dao.detachAll();
        this.unique = null;

    }

    /**
     * 读取user
     *
     * @return
     */
    public UserInfoJson getUser() {

        if (unique != null) {
            return unique;
        }
        // Looked up by the id in ShareUtil, so if that id differs from the saved user's id this
        // returns null. A cached user is returned even after the ShareUtil id changes, until
        // saveUser resets it.
        unique = daoSession.getUserInfoJsonDao().queryBuilder().where(UserInfoJsonDao.Properties.UserId.eq(ShareUtil.getInstance().getUserID())).build().unique();
        if (unique != null) {
            return unique;
        }
        return null;
    }

    public String getToken() {
        // Returns "" rather than null when no row matches the current id.
        UserInfoJson unique = daoSession.getUserInfoJsonDao().queryBuilder().where(UserInfoJsonDao.Properties.UserId.eq(ShareUtil.getInstance().getUserID())).build().unique();
        if (unique != null) {
            return unique.getToken();
        }else {
            return "";
        }
    }

// ********************************本地用户信息******************************
/**
 * ********************************************线下视频*****************************************
 */
public List<OffLineVideo> getMyVideo() {
    return daoSession.getOffLineVideoDao().loadAll();
}

public void delteMyVideo(OffLineVideo video) {
    daoSession.getOffLineVideoDao().delete(video);
}

public void saveMyVideo(OffLineVideo video) {
    // greenDAO's save inserts when the entity key is null and updates the existing row otherwise.
    daoSession.getOffLineVideoDao().save(video);
}

public boolean isDownloadVideo(int videoId) {
    // True when at least one offline record has this video id.
    List<OffLineVideo> list = daoSession.getOffLineVideoDao().queryBuilder().where(OffLineVideoDao.Properties.VideoId.eq(videoId)).build().list();
    if (list != null && list.size() > 0) {
        return true;
    } else {
        return false;
    }
}


/**
 * ********************************************搜索历史*****************************************
 */
public List<SearchHistory> getUserHistory() {
    // SQL applies the ORDER BY before the LIMIT, so this yields the 10 newest entries by Date.
    return daoSession.getSearchHistoryDao().queryBuilder().limit(10).orderDesc(SearchHistoryDao.Properties.Date).build().list();
}

public void saveSearchHistory(String searchInfo){
    SearchHistoryDao searchHistoryDao = daoSession.getSearchHistoryDao();
    SearchHistory sh = new SearchHistory();
    sh.setDate(AppUtil.getTime());
    sh.setSearchInfo(searchInfo);
    // Each call adds a new row, so repeating the same search stores duplicates.
    searchHistoryDao.insert(sh);
}



}
