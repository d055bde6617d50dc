/*
 * A greenDAO session for the tips database that holds one DAO, for PostModel.
 */
package model;

import com.pelronix.tips.dao.PostModelDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The tips database session: holds the PostModel DAO. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig postModelDaoConfig;
    private final PostModelDao postModelDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that this session's identity scope, set up next from type,
        // belongs to this session alone. Without an entry for PostModelDao.class, get returns null
        // and the clone call throws.
        postModelDaoConfig = daoConfigMap.get(PostModelDao.class).clone();
        postModelDaoConfig.initIdentityScope(type);
        postModelDao = new PostModelDao(postModelDaoConfig, this);
        // Registering maps PostModel to its DAO, so the session's generic entity methods can find
        // it.
        registerDao(PostModel.class, postModelDao);
    }

    public PostModelDao getPostModelDao() {
        return postModelDao;
    }
}
