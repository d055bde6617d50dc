/*
 * Ties a bound music service and its playback to the lifecycle of an Activity or Fragment owner.
 * Calling attach registers the observer. onCreate then binds the service, and the connection keeps
 * the binder. onStart prunes the repository and stops playback for a pruned item that matches the
 * current one. onResume auto-starts playback unless a resume or pause was marked. onDestroy
 * unbinds, stops playback and stops the service. Three flags, for marked resume, marked pause and
 * started playback, decide whether playback is auto-started, resumed on the binder or started
 * afresh.
 */
package app.music.viewholder

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.media.music.service.MusicService
import app.music.HeightMusicRepository
import app.music.MusicCacheHelper
import app.resource2.StringDecoder
import app.ui2.AsyncUtils
import app.settings.Settings
import player.PlaybackStateHolder
import app.music.model.MusicItem
import app.music.binder.MusicBinder
import kotlinx.coroutines.launch

class MusicLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver{
    /**
     * Non-null only while connected. Every binder call uses ?. so calls made before connection or
     * after unbinding do nothing.
     */
    private var serviceBinder: MusicBinder? = null
    /**
     * Keeps bindService's result so that unbinding is attempted only after a successful bind.
     */
    private var bound = false
    /**
     * Resolved on each access. requireContext throws for a detached Fragment, and any other owner
     * type throws too.
     */
    private val context: Context
        get() = when (lifecycleOwner) {
            is Activity -> lifecycleOwner
            is Fragment -> lifecycleOwner.requireContext()
            else -> throw IllegalStateException(StringDecoder.decode("", ""))
        }

    /**
     * Set by markActivityResumed and never cleared, so once set it blocks the auto-resume in
     * onResume.
     */
    private var isActivityResumed = false
    private var isActivityPaused = false
    /**
     * Set on first start so later resumePlaybackIfReady calls resume the binder instead of
     * replaying.
     */
    private var playbackStarted = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // A binder of another type gives null here rather than a cast exception.
            serviceBinder = service as? MusicBinder
            // Player errors are reported as handled
            serviceBinder?.setOnErrorListener { _, _, _ -> true }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceBinder = null
        }
    }

    /**
     * Must be called for any of the lifecycle callbacks below, including the bind in onCreate, to
     * run.
     */
    fun attach() {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun handleMusicEvent(music: MusicItem) {
        // Nothing current means no pruned item can match, so nothing is stopped.
        val currentMusic = MusicBinder.currentItem() ?: return
        if (MusicCacheHelper.isSameItem(currentMusic, music)) {
            Settings.setLastPlayedId("")
            stopPlaybackIfIdle()
        }
    }

    fun markActivityPaused() {
        isActivityPaused = true
        serviceBinder?.pause()
    }

    fun markActivityResumed() {
        isActivityResumed = true
        stopPlaybackIfIdle()
    }

    fun resumePlaybackIfReady() {
        // Before STARTED the call returns without clearing the paused flag, so auto-resume stays
        // blocked.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        isActivityPaused = false
        // For example, after onResume has auto-started playback, this calls binder resume rather
        // than play.
        if (playbackStarted) {
            serviceBinder?.resume()
        } else {
            resumePlayback()
        }
    }

    fun pauseMusic() {
        // Asks the service to pause only when the shared state holder reports playing.
        if (PlaybackStateHolder.isPlayingState()) {
            MusicService.pause(context)
        }
    }

    private fun resumePlayback() {
        MusicService.start(context)
        // If the binder is not yet connected, only the service start and the flag change take
        // effect.
        serviceBinder?.play(Settings.getLastPlayedId())
        playbackStarted = true
    }

    private fun stopPlaybackIfIdle() {
        val shouldStopService =
            PlaybackStateHolder.isInProgress()
        // Proceeds only when the shared holder reports playback in progress.
        if (!shouldStopService) return
        MusicService.stopPlayback(context)
        // The binder stop runs on the IO dispatcher after the service-level stop request.
        AsyncUtils.launchIo { stopMusicPlayback() }
    }

    private fun stopMusicPlayback() {
        serviceBinder?.stop()
    }

    private fun stopMusicService() {
        val intent = Intent(context, MusicService::class.java)
        context.stopService(intent)
    }

    private fun unbindMusicService() {
        // Failures are logged instead of propagating out of onDestroy.
        runCatching {
            if (bound) {
                // Cleared before unbinding so that a second call does nothing even if unbinding
                // throws.
                bound = false
                context.unbindService(serviceConnection)
                serviceBinder = null
            }
        }.onFailure {
            Log.e(AsyncUtils.logTag,StringDecoder.decode("",""), it)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val serviceIntent = Intent(context, MusicService::class.java)
        bound = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each item reported by the prune callback is checked against the current item.
        HeightMusicRepository.pruneMusicDatabase { item -> handleMusicEvent(item) }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The check runs in the owner's coroutine scope, so it is cancelled when the owner is
        // destroyed.
        owner.lifecycleScope.launch {
            if (!isActivityResumed && !isActivityPaused && Settings.isAutoResumeEnabled()) {
                resumePlayback()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // When bound, unbinding clears serviceBinder first, so the following stop acts only
        // through MusicService calls.
        unbindMusicService()
        stopPlaybackIfIdle()
        stopMusicService()
    }
}
