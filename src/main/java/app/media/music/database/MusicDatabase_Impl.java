/*
 * Implements the Room database for a single MusicData table at schema version 1, hands out one
 * shared MusicDao and wires up Room's open helper. createOpenHelper supplies the delegate that
 * Room calls to create, drop, open and validate the schema. onOpen stores the opened database and
 * starts the invalidation tracker, which watches MusicData, before any registered callbacks run.
 * Validation compares the table read from disk with the expected column map, and the identity hash
 * in room_master_table guards against schema changes made without a version change.
 */
package app.media.music.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import musicdb.MusicDao;
import musicdb.MusicDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MusicDatabase_Impl extends MusicDatabase {
    /**
     * volatile lets the unlocked read in musicDao() see a fully built DAO that another thread
     * published.
     */
    private volatile MusicDao daoInstance;

    @Override
    public MusicDao musicDao() {
        // Double-checked locking: once the DAO exists the fast path skips the lock. The second
        // check inside the lock stops two threads from each building one, so every caller gets the
        // same instance.
        if (this.daoInstance != null) {
            return this.daoInstance;
        } else {
            synchronized(this) {
                if(this.daoInstance == null) {
                    this.daoInstance = new MusicDaoImpl(this);
                }
                return this.daoInstance;
            }
        }
    }


    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views, so the tracker watches only the MusicData
        // table itself.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MusicData");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version. The two hash strings after the delegate are
        // the identity hash and the legacy hash; the first must match the value that
        // createAllTables writes.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and nullability here must stay identical to the map in
                // onValidateSchema, or every database created this way fails validation on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audioId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `uri` TEXT, `artist` TEXT, `album` TEXT, `name` TEXT, `albumId` INTEGER NOT NULL, `playError` INTEGER NOT NULL, `tmpString1` TEXT, `tmpString2` TEXT, `tmpString3` TEXT, `tmpString4` TEXT, `tmpString5` TEXT, `tmpString6` TEXT, `tmpString7` TEXT, `tmpLong1` INTEGER NOT NULL, `tmpLong2` INTEGER NOT NULL, `tmpLong3` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads this stored hash back on open and compares it with the expected one
                // to detect a schema that changed without a version bump.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f85c5b3744963f1871e7516823fbf6fa')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this for a destructive migration. Registered callbacks are notified
                // after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `MusicData`");
                if (MusicDatabase_Impl.this.mCallbacks != null) {
                    int _size = MusicDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)MusicDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (MusicDatabase_Impl.this.mCallbacks != null) {
                    int _size = MusicDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)MusicDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Set before the tracker and callbacks run, so both can issue queries against this
                // database.
                MusicDatabase_Impl.this.mDatabase = _db;
                MusicDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MusicDatabase_Impl.this.mCallbacks != null) {
                    int _size = MusicDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)MusicDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Room's standard cleanup of FTS sync triggers after a migration. This schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsMusicData = new HashMap(20);
                // Arguments are column name, SQL type, not-null, primary-key position (1 for id, 0
                // elsewhere) and default value. The numeric columns are not-null; the text columns
                // are nullable.
                _columnsMusicData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                _columnsMusicData.put("audioId", new TableInfo.Column("audioId", "INTEGER", true, 0, (String)null, 1));
                _columnsMusicData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, (String)null, 1));
                _columnsMusicData.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, (String)null, 1));
                _columnsMusicData.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("album", new TableInfo.Column("album", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, (String)null, 1));
                _columnsMusicData.put("playError", new TableInfo.Column("playError", "INTEGER", true, 0, (String)null, 1));
                _columnsMusicData.put("tmpString1", new TableInfo.Column("tmpString1", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("tmpString2", new TableInfo.Column("tmpString2", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("tmpString3", new TableInfo.Column("tmpString3", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("tmpString4", new TableInfo.Column("tmpString4", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("tmpString5", new TableInfo.Column("tmpString5", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("tmpString6", new TableInfo.Column("tmpString6", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("tmpString7", new TableInfo.Column("tmpString7", "TEXT", false, 0, (String)null, 1));
                _columnsMusicData.put("tmpLong1", new TableInfo.Column("tmpLong1", "INTEGER", true, 0, (String)null, 1));
                _columnsMusicData.put("tmpLong2", new TableInfo.Column("tmpLong2", "INTEGER", true, 0, (String)null, 1));
                _columnsMusicData.put("tmpLong3", new TableInfo.Column("tmpLong3", "INTEGER", true, 0, (String)null, 1));
                // Empty sets: the on-disk table is expected to carry no foreign keys and no
                // indices.
                HashSet<TableInfo.ForeignKey> _foreignKeysMusicData = new HashSet(0);
                HashSet<TableInfo.Index> _indicesMusicData = new HashSet(0);
                TableInfo _infoMusicData = new TableInfo("MusicData", _columnsMusicData, _foreignKeysMusicData, _indicesMusicData);
                TableInfo _existingMusicData = TableInfo.read(_db, "MusicData");
                // A false result carries both layouts in its message, and Room refuses to open the
                // database with it.
                if (!_infoMusicData.equals(_existingMusicData)) {
                    return new RoomOpenHelper.ValidationResult(false, "MusicData(app.media.music.database.MusicData).\n Expected:\n" + _infoMusicData + "\n" + " Found:\n" + _existingMusicData);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, (String)null);
                }
            }
        }, "f85c5b3744963f1871e7516823fbf6fa", "1eedfd097d9ec131bf92dad3b9945439");
        // The factory from the configuration builds the actual SQLite helper, using the configured
        // file name and this callback.
        SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so a version change has to be handled by migrations
        // supplied elsewhere or by a destructive fallback.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // Reports the converter classes MusicDaoImpl declares, so Room can check they were
        // supplied when the database was built.
        _typeConvertersMap.put(MusicDao.class, MusicDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
