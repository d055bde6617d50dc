/*
 * A debug screen that lists motivation voice clips in three groups, plays a clip on tap, downloads
 * every clip with a progress bar, and switches the motivation voice setting on or off. onCreate
 * sets up the list, the download button and the switch, then checks whether downloading is
 * possible. The list is a flat sequence of header and voice items, and a multi-type adapter picks
 * a layout for each one by its type. A row's play button calls back into the activity, which stops
 * the current clip before it starts the new one.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import audio.VoicePlayerManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import databinding.ActivityMotivationVoiceTestBinding
import databinding.MotivationVoiceItemBinding
import download.DownloadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import motivation.MotivationVoice
import motivation.MotivationVoicePlayer
import motivation.MotivationVoicePrefs
import motivation.MotivationVoices
import motivation.VoiceDownloader
import resources.LayoutIds
import app.resource2.StringDecoder as LocalStrings
import resources.ViewIds
import systembars.applySystemBarInsets
import systembars.setupSystemBars
import v4.LocaleHelper
import viewbinding.ActivityBindingDelegate
import viewbinding.rootViewOf
import viewext.clickWithDebounce

class MotivationVoiceTestActivity : AppCompatActivity() {
    /**
     * The binding is built lazily from the activity's root view, so it must not be read before
     * setContentView runs in onCreate.
     */
    private val binding by ActivityBindingDelegate { activity: ComponentActivity ->
        ActivityMotivationVoiceTestBinding.bind(rootViewOf(activity))
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context with LocaleHelper means resources and getString on this screen
        // use the locale that LocalHelper gives.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSystemBars(this)
        
        setContentView(LayoutIds.activity_motivation_voice_test)
        // This is the first read of binding, and it has to come after setContentView because the
        // delegate binds whatever root view exists at that moment.
        applySystemBarInsets(binding.root)
        
        setupVoiceList()
        setupDownloadButton()
        setupSwitch()
        // This runs after setupDownloadButton so that it can disable the button that was just
        // wired up.
        checkConnectivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any clip started by playVoice so that its audio does not go on after the screen is
        // gone.
        VoicePlayerManager.stop(this)
    }

    private fun checkConnectivity() {
        // This check runs only at startup, and once it disables the button, only the download
        // callbacks can enable it again.
        if (!VoiceDownloader.canDownload(this)) {
            Toast.makeText(this, LocalStrings.resolve("", ""), Toast.LENGTH_LONG).show()
            binding.btnDownload.isEnabled = false
        }
    }

    private fun setupDownloadButton() {
        binding.btnDownload.clickWithDebounce { downloadAllVoices() }
    }

    private fun downloadAllVoices() {
        // The check is made again on click because the download state may have changed since
        // onCreate.
        if (!VoiceDownloader.canDownload(this)) {
            Toast.makeText(this, LocalStrings.resolve("", ""), Toast.LENGTH_SHORT).show()
            return
        }

        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.progress = 0
        // Disabling the button stops a second download from starting until onCompleted or onFailed
        // enables it again.
        binding.btnDownload.isEnabled = false
        
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                VoiceDownloader.downloadAll(this@MotivationVoiceTestActivity, object : DownloadListener {
                    override fun onCompleted(id: Long) {
                        binding.progressBar.progress = 100
                        binding.progressBar.visibility = View.GONE
                        binding.btnDownload.isEnabled = true
                        Toast.makeText(this@MotivationVoiceTestActivity, LocalStrings.resolve("", ""), Toast.LENGTH_SHORT).show()
                    }

                    override fun onFailed(id: Long, message: String?) {
                        binding.progressBar.visibility = View.GONE
                        binding.btnDownload.isEnabled = true
                        // If message is null, the string template shows the text "null".
                        Toast.makeText(this@MotivationVoiceTestActivity, "$message", Toast.LENGTH_SHORT).show()
                    }

                    override fun onProgress(id: Long, title: String, type: String, downloaded: Int, total: Int) {
                        if (total > 0) {
                            // For example, 3 of 8 downloaded gives 300 / 8 = 37 by integer
                            // division, and coerceAtMost keeps the value at 100 or below. The
                            // guard above skips this step when total is 0, so there is no division
                            // by zero.
                            val progress = (downloaded * 100 / total).coerceAtMost(100)
                            binding.progressBar.progress = progress
                        }
                    }
                })
            }
        }
    }

    private fun setupVoiceList() {
        // Each group adds one type 1 header, titled with the group's size, followed by its voices
        // as type 2 items numbered from 1. For example, a group of two voices gives header "2" and
        // then items with index 1 and 2.
        val voiceItems = mutableListOf<MotivationVoiceItem>()
        var idx = 1
        
        voiceItems.add(MotivationVoiceItem(title = "${MotivationVoices.firstGroupVoices().size}", type = 1))
        MotivationVoices.firstGroupVoices().forEach { voice ->
            voiceItems.add(MotivationVoiceItem(voice = voice, voiceType = LocalStrings.resolve("", ""), index = idx++, type = 2))
        }
        // Resetting idx makes the numbering start again at 1 for each group.
        idx = 1
        
        voiceItems.add(MotivationVoiceItem(title = "${MotivationVoices.secondGroupVoices().size}", type = 1))
        MotivationVoices.secondGroupVoices().forEach { voice ->
            voiceItems.add(MotivationVoiceItem(voice = voice, voiceType = LocalStrings.resolve("", ""), index = idx++, type = 2))
        }
        idx = 1
        voiceItems.add(MotivationVoiceItem(title = "${MotivationVoices.thirdGroupVoices().size}", type = 1))
        MotivationVoices.thirdGroupVoices().forEach { voice ->
            voiceItems.add(MotivationVoiceItem(voice = voice, voiceType = LocalStrings.resolve("", ""), index = idx++, type = 2))
        }
        binding.rvVoices.layoutManager = LinearLayoutManager(this)
        binding.rvVoices.adapter = MotivationVoiceAdapter(voiceItems) { voice -> playVoice(voice) }
    }

    private fun playVoice(voice: MotivationVoice) {
        // Stopping first means a new tap replaces the clip that is playing instead of overlapping
        // it.
        VoicePlayerManager.stop(this)
        VoicePlayerManager.play(this, getString(voice.textRes()), false, null, true)
    }

    private fun setupSwitch() {
        // The preference defaults to false, and the player's mute state is set to its inverse.
        // Because the switch is checked before the listener is attached, this first value does not
        // fire the listener or its toast.
        val isMotivationOn = MotivationVoicePrefs.isEnabled(this, false)
        (VoicePlayerManager.currentPlayer() as MotivationVoicePlayer).setMuted(!isMotivationOn)
        binding.switchMotivation.isChecked = isMotivationOn
        // Each toggle saves the choice first and then updates the player's mute state to match.
        binding.switchMotivation.setOnCheckedChangeListener { _, isChecked ->
            MotivationVoicePrefs.setEnabled(isChecked)
            (VoicePlayerManager.currentPlayer() as MotivationVoicePlayer).setMuted(!isChecked)
            Toast.makeText(this, if (isChecked)
                LocalStrings.resolve("", "") else LocalStrings.resolve("", ""), Toast.LENGTH_SHORT).show()
        }
    }

    companion object

    // type 1 is a section header, type 2 a single voice
    private data class MotivationVoiceItem(
        val title: String?, val voice: MotivationVoice?, val voiceType: String?, val index: Int, val type: Int
    ) : MultiItemEntity {
        /**
         * Header items leave voice and voiceType null and index 0, so headers and voices can share
         * one class.
         */
        constructor(title: String, type: Int) : this(title, null, null, 0, type)

        constructor(voice: MotivationVoice, voiceType: String, index: Int, type: Int) : this(null, voice, voiceType, index, type)

        /**
         * The adapter uses this value to choose the layout registered for that type in its init
         * block.
         */
        override fun getItemType() = type
    }

    private class MotivationVoiceAdapter(
        private val items: List<MotivationVoiceItem>, private val onItemClick: (MotivationVoice) -> Unit
    ) : BaseMultiItemQuickAdapter<MotivationVoiceItem, BaseViewHolder>(items) {
        init {
            // These type ids must match the type values that setupVoiceList gives to header and
            // voice items.
            addItemType(1, LayoutIds.item_motivation_voice_header)
            addItemType(2, LayoutIds.item_motivation_voice)
        }

        override fun convert(helper: BaseViewHolder, item: MotivationVoiceItem?) {
            item?.let {
                when (helper.itemViewType) {
                    1 -> {
                        helper.setText(ViewIds.tv_header, it.title ?: "")
                    }
                    2 -> {
                        // A voice row whose voice is null returns from convert without binding any
                        // of its views.
                        val voice = it.voice ?: return
                        val title = helper.itemView.context.getString(voice.textRes())
                        // The binding and the click listener are applied again on each convert, so
                        // a recycled row plays the voice of the item it now shows.
                        MotivationVoiceItemBinding.bind(helper.itemView).apply {
                            tvIndex.text = "${it.index}:"
                            tvTitle.text = title
                            // The detail text shows the voice key and the file name on separate
                            // lines.
                            tvDetail.text = "${voice.key()}\n${voice.fileName()}\n"
                            btnPlay.clickWithDebounce { onItemClick(voice) }
                        }
                    }
                }
            }
        }
    }
}
