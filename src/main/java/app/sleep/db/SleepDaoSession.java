/*
 * Holds one DAO per sleep table for a single session. The constructor clones each config from the
 * master's map, so identity scopes are set up per session. It then creates the DAOs on those
 * clones and registers them under their entity classes. clear empties both identity caches.
 */
package app.sleep.db;

import com.cylalor.sleep.db.SleepDayDao;
import com.cylalor.sleep.db.SleepItemDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import sleep.chart.SleepDay;
import sleep.chart.SleepSession;

import java.util.Map;

public class SleepDaoSession extends AbstractDaoSession {

    private final DaoConfig dayDaoConfig;
    private final DaoConfig itemDaoConfig;

    private final SleepDayDao sleepDayDao;
    private final SleepItemDao sleepItemDao;

    public SleepDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The scope is set on a clone rather than on the config in the shared map; a DAO class
        // missing from the map makes get return null and clone throw.
        dayDaoConfig = daoConfigMap.get(SleepDayDao.class).clone();
        dayDaoConfig.initIdentityScope(type);

        itemDaoConfig = daoConfigMap.get(SleepItemDao.class).clone();
        itemDaoConfig.initIdentityScope(type);

        sleepDayDao = new SleepDayDao(dayDaoConfig, this);
        sleepItemDao = new SleepItemDao(itemDaoConfig, this);

        registerDao(SleepDay.class, sleepDayDao);
        // SleepSession entities are registered with SleepItemDao, not with a DAO named after the
        // entity.
        registerDao(SleepSession.class, sleepItemDao);
    }

    public void clear() {
        dayDaoConfig.clearIdentityScope();
        itemDaoConfig.clearIdentityScope();
    }

    public SleepDayDao getSleepDayDao() {
        return sleepDayDao;
    }

    public SleepItemDao getSleepItemDao() {
        return sleepItemDao;
    }

}
