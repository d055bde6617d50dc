package com.cylalor.sleep.model;

import java.io.Serializable;
import java.util.List;

import com.cylalor.sleep.db.DaoSession;
import org.greenrobot.greendao.DaoException;

/**
 * Day entity whose sleep items load lazily through the attached DaoSession.
 */
public class SleepDay implements Serializable {
    private Long date;

    private List<SleepItem> sleepItems;

    private static final long serialVersionUID = -7084676320520985042L;
    /**
     * Transient, so a deserialized day has no session: call attachDaoSession before getSleepItems,
     * or it throws DaoException if the items are not loaded yet.
     */
    private transient DaoSession daoSession;

    public SleepDay(Long date) {
        this.date = date;
    }

    public SleepDay() {

    }

    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        if (daoSession != null) {
            this.daoSession.getSleepDayDao();
        }
    }

    public Long getDate() {
        return date;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many
     * relations are not persisted, make changes to the target entity.
     */
    public List<SleepItem> getSleepItems() {
        if (sleepItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<SleepItem> sleepItemsNew = daoSession.getSleepItemDao()
                    ._querySleepDay_SleepItems(date);
            // The query runs outside the lock. The second check keeps the first list assigned, so
            // threads that race here all see the same list.
            synchronized (this) {
                if (sleepItems == null) {
                    sleepItems = sleepItemsNew;
                }
            }
        }
        return sleepItems;
    }

    public int getTotalDuration() {
        int totalDuration = 0;
        // Throws DaoException when the day is detached and its items were never loaded.
        List<SleepItem> sleepItems=getSleepItems();
        for (int i = 0; i < sleepItems.size(); i++) {
            totalDuration = totalDuration + sleepItems.get(i).getDuration();
        }
        return totalDuration;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void clearSleepItems() {
        // Makes the next getSleepItems run the query again.
        sleepItems = null;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
