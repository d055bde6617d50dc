/*
 * Keeps login and sync values in the private "login_sp" SharedPreferences file, read through
 * getters and written through setters. It also holds the in-memory loggedIn flag that isLoggedIn
 * and loginStatus report. The context comes lazily from AppContext on first use, and preferences
 * is fetched again on every access. Sync status is stored as JSON under a key ending in
 * AppConstants.getUserKey(), so each user key has its own entry. Some setters commit, which writes
 * synchronously, and others apply, which writes in the background.
 */
package app.login

import android.content.Context
import android.content.SharedPreferences
import androidx.core.lg.sync.SyncStatus
import hashing.StringHasher
import appcontext.AppContext
import org.json.JSONObject
import java.util.Random

object LoginPreferences {

    /**
     * This is held in memory only and starts false on each process start. Nothing here stores it:
     * LoginManager sets it on a sign-in and clears it on logout.
     */
    internal var loggedIn = false

    private val context: Context by lazy { AppContext.getContext() }

    /*
     * 获取键值对存储数据
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences("login_sp", Context.MODE_PRIVATE)

    val loginStatus: String
        get() = if (isLoggedIn) "Y" else "N"

    val firebaseUserId: String
        get() = preferences.getString("firebase_user_id", "") ?: ""

    val isLoggedIn: Boolean
        get() {
            return loggedIn
        }

    val loginPlatformType: String
        get() = preferences.getString("login_platform_type", "GOOGLE") ?: ""

    val syncRemoteGeneration: String
        get() = preferences.getString("sync_remote_generation", "") ?: ""

    val syncStatus: SyncStatus
        get() {
            // Read under the current user key, so a different key reads a different status.
            val string = preferences.getString("sync_status_" + AppConstants.getUserKey(), "")

            // Missing, empty or unparsable JSON yields a default SyncStatus(), and an absent field
            // reads as 0 through optInt or optLong.
            if (!string.isNullOrEmpty()) {
                try {
                    val jsonObject = JSONObject(string)
                    val status = jsonObject.optInt("status")
                    val time = jsonObject.optLong("time")
                    return SyncStatus(status, time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return SyncStatus()
        }

    val userPhotoUrl: String
        get() = preferences.getString("login_user_photo_url", "") ?: ""

    fun generateTagId(): String {
        val transProcess = StringHasher()
        // The hash input is a random number below 100000, "@" and the current milliseconds, and
        // the result is saved as tag_id before it is returned.
        val tagId = transProcess.hash(
            Random().nextInt(100000).toString() + "@" + System.currentTimeMillis()
        )
        setTagId(tagId)
        return tagId
    }

    fun setLastSyncCompletedTime(time: Long) {
        preferences.edit().putLong("last_sync_completed_time", time).commit()
    }

    fun setLoginPlatformType(value: String) {
        preferences.edit().putString("login_platform_type", value).commit()
    }

    fun setSyncRemoteGeneration(value: String) {
        preferences.edit().putString("sync_remote_generation", value).apply()
    }

    fun setSyncStatus(syncStatus: SyncStatus) {
        // If building or saving the JSON throws, the error is printed and nothing is stored.
        try {
            val json = JSONObject()
            json.put("status", syncStatus.status)
            json.put("time", syncStatus.time)
            val string = json.toString()
            preferences.edit().putString("sync_status_" + AppConstants.getUserKey(), string)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setTagId(value: String) {
        preferences.edit().putString("tag_id", value).apply()
    }

    fun setUserPhotoUrl(value: String) {
        preferences.edit().putString("login_user_photo_url", value).commit()
    }

}
