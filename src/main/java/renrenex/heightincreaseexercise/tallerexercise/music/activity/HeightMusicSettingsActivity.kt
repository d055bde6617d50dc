/*
 * Binds MusicService and watches the music database. Each list the database flow emits is
 * published to MusicService.musicList, marked against the current track and shown. Picking a track
 * saves its id in Settings and updates its add time in the database. If the service is playing,
 * playback also switches to that track. musicBinder is set and cleared by the service connection,
 * so every use of it is a null-safe call. onDestroy dismisses the download dialog and unbinds the
 * service.
 */
package renrenex.heightincreaseexercise.tallerexercise.music.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import P2.MusicSettingsDialog
import app.download.ProgressDialogHelper
import app.media.music.service.MusicService
import app.media.music.utils.MusicDataManager
import app.music.HeightMusicRepository
import binder.MusicBinder
import config.Settings
import kotlinx.coroutines.launch
import model.MusicItem
import musicdb.MusicDatabaseHelper
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.music.view.HeightMusicSelectRecyclerView

/**
 * The background-music screen: music on/off and volume (MusicSettingsDialog), the tracks of the
 * music database with the chosen one marked, and the music pack download (MusicDownLoadDialog).
 * Picking a track makes it the one the workout plays and moves it to the top of the database's
 * list (its add time becomes now).
 */
class HeightMusicSettingsActivity : AppCompatActivity() {

    private lateinit var musicList: HeightMusicSelectRecyclerView
    private lateinit var settingsRow: TextView
    private lateinit var emptyText: View
    private val downloadDialog = ProgressDialogHelper()
    /**
     * Stays null until the service connects, and also if the binder is not a MusicBinder.
     */
    private var musicBinder: MusicBinder? = null
    /**
     * Records whether bindService succeeded, so onDestroy unbinds only a real binding; unbinding a
     * connection that is not bound throws.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            musicBinder = service as? MusicBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            musicBinder = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_height_music_settings)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.music)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        settingsRow = findViewById(R.id.music_settings_row)
        settingsRow.setOnClickListener { showSettingsDialog() }
        showSettingsRow()

        emptyText = findViewById(R.id.music_empty)
        musicList = findViewById(R.id.music_list)
        musicList.innerAdapter.setOnItemSelectListener(object : HeightMusicSelectRecyclerView.ItemSelectListener {
            override fun onItemSelected(item: MusicItem) = choose(item)
        })
        findViewById<View>(R.id.music_download).setOnClickListener { downloadMusic() }

        // BIND_AUTO_CREATE starts the service if needed, and it stays bound until onDestroy.
        bound = bindService(Intent(this, MusicService::class.java), connection, BIND_AUTO_CREATE)
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            MusicDatabaseHelper.getAllByFlow().collect { showTracks(it) }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun showTracks(items: List<MusicItem>) {
        MusicService.musicList.value = items
        val current = MusicDataManager.getCurrentMusic()
        // This is an identity check: only the very object that getCurrentMusic returns is marked,
        // not an equal copy.
        items.forEach { it.isPlaying = it === current }
        musicList.innerAdapter.setNewData(items)
        emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    /** [item] becomes the workout's track; a track already playing switches to it. */
    private fun choose(item: MusicItem) {
        // A track without data is saved as an empty id.
        Settings.setLastPlayedId(item.data ?: "")
        lifecycleScope.launch { MusicDatabaseHelper.updateSingleAddTime(item) }
        // If nothing is playing or the service is not connected, only the saved choice changes.
        musicBinder?.takeIf { it.isPlaying() }?.play(item.data)
    }

    private fun showSettingsRow() {
        val state = getString(if (Settings.musicEnabled) R.string.music_on else R.string.music_off)
        // Volume times 100, truncated: 0.756 gives 75.
        settingsRow.text = getString(R.string.music_settings_summary, state, (Settings.volume * 100).toInt())
    }

    private fun showSettingsDialog() {
        MusicSettingsDialog(this).apply {
            listener = object : MusicSettingsDialog.VolumeListener {
                override fun onConfirm() {
                    showSettingsRow()
                    // Turning music off pauses any current playback at once.
                    if (!Settings.musicEnabled) musicBinder?.pause()
                }

                override fun onVolumeChanged(newVolume: Float) {
                    // Each change reaches the service right away, before the user confirms.
                    musicBinder?.setVolume(newVolume)
                }
            }
        }.show()
    }

    /** Downloads the music pack; once it is unpacked its tracks are added to the list. */
    private fun downloadMusic() {
        // The listener is set again on every tap, replacing the one before.
        downloadDialog.setListener(object : ProgressDialogHelper.DialogListener {
            override fun onStart() {
                lifecycleScope.launch {
                    try {
                        HeightMusicRepository.insertIntoDatabase(this@HeightMusicSettingsActivity)
                    } catch (e: Exception) {
                        // Failures are printed and swallowed; the screen is not told.
                        e.printStackTrace()
                    }
                }
            }

            override fun onStop() {}
        })
        downloadDialog.show(this)
    }

    override fun onDestroy() {
        downloadDialog.dismiss()
        if (bound) unbindService(connection)
        bound = false
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HeightMusicSettingsActivity::class.java))
        }
    }
}
