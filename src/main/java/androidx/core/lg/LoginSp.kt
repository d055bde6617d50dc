/*
 * Stores login-related values as delegated properties in a store named "login_sp", plus one
 * SyncStatus per user saved as a Gson JSON string. The user id is read at each call, so saving and
 * loading only meet when the same user is logged in. Loading falls back to a fresh SyncStatus when
 * nothing is stored.
 */
package androidx.core.lg

import androidx.core.lg.sync.SyncStatus

import b0.LoginType
import b0.LoginUtils

import com.google.gson.reflect.TypeToken

import jh.c_2
import jh.d_2
import jh.h_2

import kh.a_2

/**
 * 同步登录相关信息
 */
object LoginSp : d_2() {
    override fun j(): String {
        return "login_sp"
    }

    var syncGeneration: String by w(key = "sync_remote_generation")

    // 保存用户头像url
    var userPhotoUrl: String by w(key = "login_user_photo_url", commitByDefault = true)

    // 登录类型
    var loginType: String by w(LoginType.GOOGLE.name, "login_platform_type", true)

    // 上次同步动作的执行时间
    var lastSyncTime: Long by s(0L, "last_sync_completed_time", true)

    /**
     * The key is built when the call runs. A status saved before a user switch stays under the old
     * user's key. If no Gson instance is available, this throws IllegalStateException before
     * anything is written. If k() returns null, nothing is saved and no error is raised.
     */
    fun saveSyncStatus(syncStatus: SyncStatus) {
        val key = "sync_status_${LoginUtils.getUserId()}"
        d()
        val gson = a_2.a(c_2.a) ?: throw IllegalStateException("Gson has not been set to Kotpref")
        val json = gson.toJson(syncStatus)
        k()?.edit()?.putString(key, json)?.let { h_2.a(it, true) }
    }

    // 登陆用户的同步状态
    fun getSyncStatus(): SyncStatus {
        val key = "sync_status_${LoginUtils.getUserId()}"
        var status: SyncStatus? = null
        // A missing key, or a null k(), leaves json null, so the caller gets a new default
        // SyncStatus() instead of null.
        val json = k()?.getString(key, null)
        if (json != null) {
            val gson = a_2.a(c_2.a) ?: throw IllegalStateException("Gson has not been set to Kotpref")
            status = gson.fromJson<SyncStatus>(json, object : TypeToken<SyncStatus>() {}.type)
        }
        return status ?: SyncStatus()
    }
}
