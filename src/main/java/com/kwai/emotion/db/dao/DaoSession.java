package com.kwai.emotion.db.dao;

import com.kwai.emotion.data.EmotionPackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the emotion database: holds the EmotionPackageDao.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig emotionPackageDaoConfig;
    private final EmotionPackageDao emotionPackageDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        emotionPackageDaoConfig = daoConfigMap.get(EmotionPackageDao.class).clone();
        emotionPackageDaoConfig.initIdentityScope(type);
        emotionPackageDao = new EmotionPackageDao(emotionPackageDaoConfig, this);
        registerDao(EmotionPackage.class, emotionPackageDao);
    }

    public void clear() {
        emotionPackageDaoConfig.clearIdentityScope();
    }

    public EmotionPackageDao getEmotionPackageDao() {
        return emotionPackageDao;
    }
}
