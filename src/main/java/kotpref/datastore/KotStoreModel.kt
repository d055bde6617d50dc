/*
 * Wraps a Preferences DataStore whose name comes from the subclass, giving it blocking typed
 * reads, suspending typed writes and blocking wrappers around some of those writes. Subclasses
 * declare properties through the protected factory methods, which hand back delegate objects
 * holding a key, a default and a sync flag. The store is built lazily on first use, so kotprefName
 * and a non-null Context must be ready by then. A write with sync set also stores the current time
 * in milliseconds under the key plus the suffix "__udt".
 */
package kotpref.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotpref.datastore.delegate.PrefBooleanField
import kotpref.datastore.delegate.PrefFloatField
import kotpref.datastore.delegate.PrefIntField
import kotpref.datastore.delegate.PrefLongField
import kotpref.datastore.delegate.PrefStringField
import java.io.File
import kotlin.properties.ReadWriteProperty

/**
 * 操作DataStore的抽象类
 */
abstract class KotStoreModel(
    private val contextProvider: ContextProvider = DefaultContextProvider,
    val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob()
    )
) {

    /**
     * Supplies the sync argument that the property factory methods fall back to when a caller
     * passes none.
     */
    open val syncByDefault = false

    /**
     * While this stays empty, the first access to dataStore throws IllegalStateException. The same
     * name picks the SharedPreferences file to migrate and the name of the DataStore file.
     */
    open val kotprefName = ""

    val context: Context? get() = contextProvider.getContext()

    /**
     * The lazy delegate builds the store once per instance. Every read and write below goes
     * through it, and each use of context!! throws NullPointerException if the provider returns
     * null at that moment.
     */
    val dataStore: DataStore<Preferences> by lazy {
        if (kotprefName.isEmpty()) {
            throw IllegalStateException("kotprefName is empty，must set it!")
        }
        // The SharedPreferences migration runs before the store's data is first read, so values
        // under the same name carry over into the new store.
        PreferenceDataStoreFactory.create(
            corruptionHandler = null,
            migrations = listOf(SharedPreferencesMigration(context!!, kotprefName)),
            produceFile = {
                if (DataStoreFileConfig.useContextFilesDir()) {
                    // For example, kotprefName "settings" gives
                    // filesDir/datastore/settings.preferences_pb.
                    File(context!!.filesDir, "datastore/${kotprefName}.preferences_pb")
                } else {
                    context!!.preferencesDataStoreFile(kotprefName)
                }
            }
        )
    }

    /**
     * Blocks the calling thread until the edit is written. Unlike the factory methods, sync
     * defaults to true here.
     */
    fun saveSyncLongData(key: String, value: Long, sync: Boolean = true) {
        runBlocking {
            saveLongData(key, value, sync)
        }
    }

    /**
     * The sync default is read when this method is called, so an overridden syncByDefault applies
     * to every property declared without an explicit sync.
     */
    protected fun stringPref(
        key: String,
        default: String = "",
        sync: Boolean = syncByDefault
    ): ReadWriteProperty<KotStoreModel, String> = PrefStringField(key, default, sync)

    protected fun booleanPref(
        key: String,
        default: Boolean = false,
        sync: Boolean = syncByDefault
    ): ReadWriteProperty<KotStoreModel, Boolean> = PrefBooleanField(key, default, sync)

    protected fun floatPref(
        key: String,
        default: Float = 0f,
        sync: Boolean = syncByDefault
    ): ReadWriteProperty<KotStoreModel, Float> = PrefFloatField(key, default, sync)

    protected fun intPref(
        key: String,
        default: Int = 0,
        sync: Boolean = syncByDefault
    ): ReadWriteProperty<KotStoreModel, Int> = PrefIntField(key, default, sync)

    protected fun longPref(
        key: String,
        default: Long = 0L,
        sync: Boolean = syncByDefault
    ): ReadWriteProperty<KotStoreModel, Long> = PrefLongField(key, default, sync)

    /**
     * The branch follows the runtime type of the default, so readValue("count", 5) goes to
     * readIntData and returns an Int. A null default or any other type falls to the exception.
     */
    @Suppress("UNCHECKED_CAST")
    fun <U> readValue(key: String, t: U): U = when (t) {
        is Long -> readLongData(key, t)
        is String -> readStringData(key, t)
        is Int -> readIntData(key, t)
        is Boolean -> readBooleanData(key, t)
        is Float -> readFloatData(key, t)
        else -> throw IllegalArgumentException("This type can be saved into DataStore")
    } as U


    fun readBooleanData(key: String, default: Boolean): Boolean {
        // Each read blocks the caller and takes one snapshot with first(); a key that is absent
        // gives back the default.
        return runBlocking {
            dataStore.data.first()[booleanPreferencesKey(key)]
        } ?: default
    }

    fun readFloatData(key: String, default: Float): Float {
        return runBlocking {
            dataStore.data.first()[floatPreferencesKey(key)]
        } ?: default
    }

    fun readIntData(key: String, default: Int): Int {
        return runBlocking {
            dataStore.data.first()[intPreferencesKey(key)]
        } ?: default
    }

    fun readLongData(key: String, default: Long): Long {
        return runBlocking {
            dataStore.data.first()[longPreferencesKey(key)]
        } ?: default
    }

    fun readStringData(key: String, default: String): String {
        return runBlocking {
            dataStore.data.first()[stringPreferencesKey(key)]
        } ?: default
    }


    suspend fun saveFloatData(
        key: String,
        value: Float,
        sync: Boolean
    ) {
        // The value and its timestamp are written in the same edit, so they are committed
        // together.
        dataStore.edit { preferences ->
            preferences[floatPreferencesKey(key)] = value
            if (sync) {
                // For example, key "volume" gets its time written under the Long key
                // "volume__udt".
                preferences[longPreferencesKey(key + "__udt")] = System.currentTimeMillis()
            }
        }
    }

    suspend fun saveIntData(
        key: String,
        value: Int,
        sync: Boolean
    ) {
        dataStore.edit { preferences ->
            preferences[intPreferencesKey(key)] = value
            if (sync) {
                preferences[longPreferencesKey(key + "__udt")] = System.currentTimeMillis()
            }
        }
    }

    suspend fun saveLongData(
        key: String,
        value: Long,
        sync: Boolean
    ) {
        dataStore.edit { preferences ->
            preferences[longPreferencesKey(key)] = value
            if (sync) {
                preferences[longPreferencesKey(key + "__udt")] = System.currentTimeMillis()
            }
        }
    }

    /**
     * Blocks the calling thread around the suspending save; sync defaults to true, as in
     * saveSyncLongData.
     */
    fun saveSyncFloatData(key: String, value: Float, sync: Boolean = true) {
        runBlocking {
            saveFloatData(key, value, sync)
        }
    }

    fun saveSyncIntData(key: String, value: Int, sync: Boolean = true) {
        runBlocking {
            saveIntData(key, value, sync)
        }
    }
}
