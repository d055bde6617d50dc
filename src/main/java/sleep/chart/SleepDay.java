/*
 * Holds one stored day of sleep and lazily loads its SleepSession rows through a SleepDaoSession.
 * attach must be called before getSessions, including after deserialization, because the DAO
 * references are transient and not serialized.
 */
package sleep.chart;

import com.cylalor.sleep.db.SleepDayDao;

import org.greenrobot.greendao.DaoException;
import app.resource2.StringDecoder;
import app.sleep.db.SleepDaoSession;

import java.io.Serializable;
import java.util.List;

public class SleepDay implements Serializable {

    private Long id;
    private List<SleepSession> sessions;
    private transient SleepDayDao dao;
    private transient SleepDaoSession database;

    public SleepDay(Long id) {
        this.id = id;
    }

    public SleepDay() {}

    public void attach(SleepDaoSession session) {
        this.database = session;

        // Passing null detaches and clears the DAO as well.
        dao = session != null ? database.getSleepDayDao() : null;
    }

    public Long getId() {
        return id;
    }

    // Loads the sessions lazily; fails when not attached to a session
    public List<SleepSession> getSessions() {
        if (sessions == null) {
            if (database == null) {
                throw new DaoException(StringDecoder.decode("", ""));
            }
            // The query runs outside the lock, so concurrent callers may each query. Only the
            // first list assigned is kept and returned to every caller.
            List<SleepSession> list = database.getSleepItemDao().queryByDayId(id);
            synchronized (this) {
                if (sessions == null) {
                    sessions = list;
                }
            }
        }
        return sessions;
    }

    public int getTotalDuration() {
        // Loads the sessions if they are not cached, so this throws the same DaoException when not
        // attached; an empty day sums to 0.
        List<SleepSession> sessions = getSessions();

        int totalDuration = 0;

        for (int i = 0; i < sessions.size(); i++) {
            totalDuration += sessions.get(i).getDuration();
        }

        return totalDuration;
    }

    public synchronized void clearCache() {
        // The next getSessions call queries the store again.
        sessions = null;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
