/*
 * Sets up the greenDAO schema, version 1, for the sleep day and sleep item tables. The master
 * registers both DAO classes so their configs end up in daoConfigMap, and newSession passes that
 * map to a new SleepDaoSession. createAllTables and dropAllTables act on both tables in a fixed
 * order. The open helpers call them when the database is first created and, in the dev helper, on
 * every upgrade.
 */
package app.sleep.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cylalor.sleep.db.SleepDayDao;
import com.cylalor.sleep.db.SleepItemDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import app.resource2.StringDecoder;

public class SleepDaoMaster extends AbstractDaoMaster {

    public SleepDaoMaster(SQLiteDatabase database) {
        // Wraps the raw SQLite handle so it goes through the same constructor as any other
        // Database.
        this(new StandardDatabase(database));
    }

    /**
     * Passing ifNotExists as true lets creation run again without error; onCreate passes false
     * because the database is new.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SleepDayDao.createTable(db, ifNotExists);
        SleepItemDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SleepDayDao.dropTable(db, ifExists);
        SleepItemDao.dropTable(db, ifExists);
    }

    public static abstract class SleepOpenHelperBase extends DatabaseOpenHelper {
        public SleepOpenHelperBase(Context context, String name) {
            // This schema version 1 must stay in step with the version the master passes in its
            // Database constructor.
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            createAllTables(db, false);
        }
    }

    /** Drops all tables and recreates them on every schema upgrade. */
    public static class SleepDevOpenHelper extends SleepOpenHelperBase {
        public SleepDevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + oldVersion + StringDecoder.decode("", "") + newVersion + StringDecoder.decode("", ""));

            // Existing rows are not migrated, and ifExists true keeps an absent table from failing
            // the drop.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public SleepDaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(SleepDayDao.class);
        registerDaoClass(SleepItemDao.class);
    }

    public SleepDaoSession newSession() {
        // Session scope is the default identity scope; the overload below lets the caller choose
        // another.
        return new SleepDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public SleepDaoSession newSession(IdentityScopeType type) {
        return new SleepDaoSession(db, type, daoConfigMap);
    }

}
