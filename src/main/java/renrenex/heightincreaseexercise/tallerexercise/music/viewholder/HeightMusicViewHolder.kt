/*
 * Ties a music service to the lifecycle of an Activity or Fragment owner. It binds on create,
 * starts playback on resume when the flags and the music setting allow, and on destroy unbinds,
 * stops playback and stops the service. The bound MusicBinder lives in one nullable field that the
 * connection callbacks set and clear, so every binder call is skipped until binding completes. The
 * stopped and paused flags, set through the public methods, gate the automatic start on resume.
 * registerLifecycle must be called before any of the callbacks run.
 */
package renrenex.heightincreaseexercise.tallerexercise.music.viewholder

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

import common.logTag
import common.runOnMainThread

import kotlinx.coroutines.launch

import musicevents.MusicEvents
import musicevents.isSameMusic

import musicplayer.MusicBinder

import musicsettings.MusicSettings

import musicstate.MusicState

import app.resource2.StringDecoder

class HeightMusicViewHolder(
  private val owner: LifecycleOwner
) : DefaultLifecycleObserver {

  /**
   * Set by onServiceConnected only when the binder is a MusicBinder; it is null before binding,
   * after a disconnect and after unbinding.
   */
  private var musicService: MusicBinder? = null
  private var stopped = false
  private var paused = false
  private var serviceStarted = false

  // context
  private fun getContext(): Context {
    // Only Activity and Fragment owners are accepted and any other owner throws; a Fragment that
    // is not attached also throws, from requireContext.
    return when (owner) {
      is Activity -> owner
      is Fragment -> owner.requireContext()
      else -> throw IllegalStateException(StringDecoder.decode("", ""))
    }
  }

  // service connection
  private val connection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
      musicService = service as? MusicBinder
      // The installed listener returns true for every error, whatever its arguments.
      musicService?.setOnErrorListener { p, w, e -> true }
    }

    override fun onServiceDisconnected(name: ComponentName) {
      musicService = null
    }
  }

  fun registerLifecycle() {
    owner.lifecycle.addObserver(this)
  }

  // lifecycle
  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    val intent = Intent(getContext(), MusicService::class.java)
    getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
    // When the removed music matches the current one, the selection is cleared and resumeMusic
    // runs, which stops playback if it is running.
    MusicEvents.setOnMusicRemovedListener { it ->
      MusicBinder.currentMusic()?.let { v ->
        if (isSameMusic(v, it)) {
          MusicSettings.setSelectedMusic("")
          resumeMusic()
        }
      }
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    owner.lifecycleScope.launch {
      // bindService is asynchronous, so on the first resume musicService may still be null;
      // startMusic then starts the service, but play is skipped and serviceStarted stays false.
      if (!stopped && !paused && MusicSettings.isMusicEnabled()) {
        startMusic()
      }
    }
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    // Unbinding first clears musicService, so the resumeMusic call that follows reaches playback
    // only through MusicService.stop.
    unbindMusicService()
    resumeMusic()
    stopMusicService()
  }

  // music
  private fun startMusic() {
    MusicService.start(getContext())
    musicService?.play(MusicSettings.getSelectedMusic())
    // Records whether play was actually sent to a binder; resumeIfStarted uses this to choose
    // between resuming and starting fresh.
    serviceStarted = musicService != null
  }

  private fun resumeMusic() {
    // Does nothing unless MusicState reports that playback is running; otherwise it stops through
    // the service's static helper and then, on the main thread, through the binder.
    if (!MusicState.isRunning()) return
    MusicService.stop(getContext())
    runOnMainThread {
      musicService?.stop()
    }
  }

  private fun stopMusicService() {
    getContext().stopService(Intent(getContext(), MusicService::class.java))
  }

  private fun unbindMusicService() {
    try {
      // unbindService is called only while a binder is held, and any throwable it raises is logged
      // rather than rethrown.
      musicService?.let {
        getContext().unbindService(connection)
        musicService = null
      }
    } catch (e: Throwable) {
      Log.e(logTag(), StringDecoder.decode("", ""), e)
    }
  }

  // public api
  fun pauseMusic() {
    paused = true
    musicService?.pause()
  }

  fun stopPlayback() {
    // Nothing in this class clears stopped, so after this call onResume no longer starts music.
    stopped = true
    resumeMusic()
  }

  fun resumeIfStarted() {
    // Ignored until the owner reaches STARTED; after that it clears paused and resumes if play was
    // sent, or otherwise starts fresh.
    if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
    paused = false

    if (serviceStarted) {
      musicService?.resume()
    } else {
      startMusic()
    }
  }

  fun startForegroundMusic() {
    if (MusicState.isForegroundAllowed()) {
      MusicService.startForeground(getContext())
    }
  }
}
