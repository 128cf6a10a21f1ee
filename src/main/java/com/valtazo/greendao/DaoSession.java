/*
 * Builds one DAO per entity for a single session. For each DAO class it clones the master's
 * config, gives the clone its own identity scope of the requested type, constructs the DAO on it
 * and registers that DAO under its entity class. Cloning keeps sessions from sharing entity caches
 * with each other or with the master's map. The getters hand out the DAOs built once in the
 * constructor.
 */
package com.valtazo.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.valtazo.greendao.dbean.Collect;
import com.valtazo.greendao.dbean.CommentLike;
import com.valtazo.greendao.dbean.HlsOffline;
import com.valtazo.greendao.dbean.JingXuanCategory;
import com.valtazo.greendao.dbean.Record;
import com.valtazo.greendao.dbean.SearchTextBean;
import com.valtazo.greendao.dbean.Subscribe;

/**
 * Holds one DAO per entity, each with its own copy of the master's configuration and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config belongs to this session alone and carries its own identity scope.
     */
    private final DaoConfig collectDaoConfig;
    private final DaoConfig commentLikeDaoConfig;
    private final DaoConfig hlsOfflineDaoConfig;
    private final DaoConfig jingXuanCategoryDaoConfig;
    private final DaoConfig recordDaoConfig;
    private final DaoConfig searchTextBeanDaoConfig;
    private final DaoConfig subscribeDaoConfig;

    private final CollectDao collectDao;
    private final CommentLikeDao commentLikeDao;
    private final HlsOfflineDao hlsOfflineDao;
    private final JingXuanCategoryDao jingXuanCategoryDao;
    private final RecordDao recordDao;
    private final SearchTextBeanDao searchTextBeanDao;
    private final SubscribeDao subscribeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for this class, which DaoMaster's constructor registers;
        // otherwise clone is called on null. The scope is set on the clone, so the master's
        // template stays untouched.
        collectDaoConfig = daoConfigMap.get(CollectDao.class).clone();
        collectDaoConfig.initIdentityScope(type);

        commentLikeDaoConfig = daoConfigMap.get(CommentLikeDao.class).clone();
        commentLikeDaoConfig.initIdentityScope(type);

        hlsOfflineDaoConfig = daoConfigMap.get(HlsOfflineDao.class).clone();
        hlsOfflineDaoConfig.initIdentityScope(type);

        jingXuanCategoryDaoConfig = daoConfigMap.get(JingXuanCategoryDao.class).clone();
        jingXuanCategoryDaoConfig.initIdentityScope(type);

        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        recordDaoConfig.initIdentityScope(type);

        searchTextBeanDaoConfig = daoConfigMap.get(SearchTextBeanDao.class).clone();
        searchTextBeanDaoConfig.initIdentityScope(type);

        subscribeDaoConfig = daoConfigMap.get(SubscribeDao.class).clone();
        subscribeDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, and each one receives this session.
        collectDao = new CollectDao(collectDaoConfig, this);
        commentLikeDao = new CommentLikeDao(commentLikeDaoConfig, this);
        hlsOfflineDao = new HlsOfflineDao(hlsOfflineDaoConfig, this);
        jingXuanCategoryDao = new JingXuanCategoryDao(jingXuanCategoryDaoConfig, this);
        recordDao = new RecordDao(recordDaoConfig, this);
        searchTextBeanDao = new SearchTextBeanDao(searchTextBeanDaoConfig, this);
        subscribeDao = new SubscribeDao(subscribeDaoConfig, this);

        // Registering by entity class lets the session's generic operations, which take only an
        // entity object, find the matching DAO.
        registerDao(Collect.class, collectDao);
        registerDao(CommentLike.class, commentLikeDao);
        registerDao(HlsOffline.class, hlsOfflineDao);
        registerDao(JingXuanCategory.class, jingXuanCategoryDao);
        registerDao(Record.class, recordDao);
        registerDao(SearchTextBean.class, searchTextBeanDao);
        registerDao(Subscribe.class, subscribeDao);
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public CollectDao getCollectDao() {
        return collectDao;
    }

    public CommentLikeDao getCommentLikeDao() {
        return commentLikeDao;
    }

    public HlsOfflineDao getHlsOfflineDao() {
        return hlsOfflineDao;
    }

    public JingXuanCategoryDao getJingXuanCategoryDao() {
        return jingXuanCategoryDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public SearchTextBeanDao getSearchTextBeanDao() {
        return searchTextBeanDao;
    }

    public SubscribeDao getSubscribeDao() {
        return subscribeDao;
    }

}
