/*
 * Builds and hands out the three DAOs of one session over a shared database. For each DAO it takes
 * the config DaoMaster registered, clones it, sets up the identity scope on the copy, builds the
 * DAO on it and registers it under its entity class. The getters then return those same instances
 * for the life of the session.
 */
package com.telvinix.warmtimedido.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.telvinix.warmtimedido.beans.OffLineVideo;
import com.telvinix.warmtimedido.beans.UserInfoJson;
import com.telvinix.warmtimedido.db.SearchHistory;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig offLineVideoDaoConfig;
    private final DaoConfig userInfoJsonDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final OffLineVideoDao offLineVideoDao;
    private final UserInfoJsonDao userInfoJsonDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session works on its own copy of the configs, with its own identity scope.
        offLineVideoDaoConfig = daoConfigMap.get(OffLineVideoDao.class).clone();
        // Must come before the DAO is constructed on this config, since the DAO takes its entity
        // cache from the config when it is built.
        offLineVideoDaoConfig.initIdentityScope(type);

        // Each DAO class must already be in the map, as DaoMaster's constructor puts it there; a
        // missing one makes get return null and clone throw NullPointerException.
        userInfoJsonDaoConfig = daoConfigMap.get(UserInfoJsonDao.class).clone();
        userInfoJsonDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        offLineVideoDao = new OffLineVideoDao(offLineVideoDaoConfig, this);
        userInfoJsonDao = new UserInfoJsonDao(userInfoJsonDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // Lets the session's generic calls, which take only an entity, find the matching DAO from
        // the entity's class.
        registerDao(OffLineVideo.class, offLineVideoDao);
        registerDao(UserInfoJson.class, userInfoJsonDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    public OffLineVideoDao getOffLineVideoDao() {
        return offLineVideoDao;
    }

    public UserInfoJsonDao getUserInfoJsonDao() {
        return userInfoJsonDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
