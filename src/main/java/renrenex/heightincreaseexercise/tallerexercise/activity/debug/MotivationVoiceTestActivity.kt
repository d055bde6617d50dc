/*
 * Debug screen that lists the motivation voices in three sections, plays a voice when its button
 * is tapped, downloads all voices with a progress bar, and toggles a saved setting that switches
 * the TTS engine off while it is on. onCreate sets up the list, the download button, the switch
 * and then a network check, in that order, so the check can disable the button set up just before
 * it. The list is a flat sequence of header rows (type 1) and voice rows (type 2). A multi-item
 * adapter shows these rows, and its click callback leads back into playVoice. Playback is stopped
 * when the activity is destroyed.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.debug

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.resource2.StringDecoder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import databinding.ActivityMotivationVoiceTestBinding
import databinding.ItemMotivationVoiceBinding
import v4.DownloadCallback as DownloadListener
import extensions.setOnClickViewListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.LocaleWrapper as LanguageUtils
import motivation.MotivationVoice
import motivation.MotivationVoiceDownloader
import motivation.MotivationVoiceEngine
import motivation.MotivationVoiceSettings
import motivation.MotivationVoices
import viewbinding.ActivityBindingDelegate
import viewbinding.rootViewOf
import kotlinx.coroutines.Dispatchers
import tts.TtsManager
import ui.SystemBarUtils

/**
 * 动机语音文件测试页面
 *
 * 展示所有可用的语音文件，支持网络下载
 */
class MotivationVoiceTestActivity : AppCompatActivity() {

    /**
     * The delegate binds to the activity's root view, so binding is first read only after
     * setContentView in onCreate.
     */
    private val binding: ActivityMotivationVoiceTestBinding by ActivityBindingDelegate { activity: ComponentActivity ->
        ActivityMotivationVoiceTestBinding.bind(rootViewOf(activity))
    }

    /**
     * 语音列表项
     */
    private data class MotivationVoiceItem(
        val title: String?,
        val voice: MotivationVoice?,
        val voiceType: String?,
        val index: Int,
        val type: Int  // 1=标题, 2=语音项
    ) : MultiItemEntity {

        /**
         * Builds a header row, which has no voice, voice type or index.
         */
        constructor(title: String, type: Int) : this(title, null, null, 0, type)

        /**
         * Builds a voice row, which has no title.
         */
        constructor(voice: MotivationVoice, voiceType: String, index: Int, type: Int) :
            this(null, voice, voiceType, index, type)

        /**
         * The adapter picks the row layout from this value, so it must be one of the keys
         * registered in VoiceListAdapter's init.
         */
        override fun getItemType(): Int = type
    }

    /**
     * 语音列表Adapter
     */
    private class VoiceListAdapter(
        private val items: List<MotivationVoiceItem>,
        private val onItemClick: (MotivationVoice) -> Unit
    ) : BaseMultiItemQuickAdapter<MotivationVoiceItem, BaseViewHolder>(items) {

        /**
         * Keys 1 and 2 match the type values used in MotivationVoiceItem; a row with any other
         * type has no layout registered here.
         */
        init {
            addItemType(1, R.layout.item_motivation_voice_title)  // 分类标题布局
            addItemType(2, R.layout.item_motivation_voice)  // 语音项布局
        }

        /**
         * A null item, or a voice row without a voice, leaves the row unbound.
         */
        override fun convert(helper: BaseViewHolder, item: MotivationVoiceItem?) {
            if (item == null) return

            when (helper.itemViewType) {
                1 -> {
                    // 分类标题
                    helper.setText(R.id.tv_title, item.title ?: "")
                }
                2 -> {
                    // 语音项
                    val voice = item.voice ?: return
                    // Resolves the voice's text resource through the item view's context.
                    val voiceName = helper.itemView.context.getString(voice.textRes)

                    // Binding and the click listener are redone on every convert call, so a
                    // recycled row always plays the voice it currently shows.
                    val itemBinding = ItemMotivationVoiceBinding.bind(helper.itemView)
                    // The index is 1-based within its own section, so the first voice of every
                    // section shows "1:".
                    itemBinding.tvIndex.text = "${item.index}:"
                    itemBinding.tvName.text = voiceName
                    itemBinding.tvInfo.text = "${voice.id}\n${voice.detail}\n"
                    itemBinding.btnPlay.setOnClickViewListener {
                        onItemClick(voice)
                    }
                }
            }
        }
    }

    /**
     * The base context is wrapped by LanguageUtils before it is attached, so resources this
     * activity reads go through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemBarUtils.setupStatusBar(this@MotivationVoiceTestActivity)
        setContentView(R.layout.activity_motivation_voice_test)

        SystemBarUtils.fitSystemBarPadding(binding.root)

        setupVoiceList()
        setupDownloadButton()
        setupAutoPlaySwitch()
        // Runs after setupDownloadButton, so a missing network leaves the download button disabled
        // for the rest of this screen's life.
        checkNetwork()
    }

    override fun onDestroy() {
        // Stops any voice still playing so it does not outlive the screen.
        super.onDestroy()
        // 停止语音播放
        TtsManager.stop(this)
    }

    /**
     * 检查网络状态
     */
    private fun checkNetwork() {
        if (!MotivationVoiceDownloader.isNetworkAvailable(this)) {
            Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
            binding.btnDownload.isEnabled = false
        }
    }

    /**
     * 下载所有语音
     */
    private fun downloadAllVoices() {
        // The network is checked again at click time because it can drop after onCreate; without a
        // network nothing is started.
        if (!MotivationVoiceDownloader.isNetworkAvailable(this)) {
            Toast.makeText(this, StringDecoder.decode("", ""),
                Toast.LENGTH_SHORT).show()
            return
        }

        // The bar is reset to 0 and the button disabled, so a second download can't start while
        // one runs; onError and onSuccess re-enable it.
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.progress = 0
        binding.btnDownload.isEnabled = false

        lifecycleScope.launch {
            // downloadAll is called on the IO dispatcher, keeping the main thread free during the
            // download.
            withContext(Dispatchers.IO) {
                MotivationVoiceDownloader.downloadAll(this@MotivationVoiceTestActivity, object : DownloadListener {
                    override fun onProgress(
                        fromType: Long,
                        loading: String,
                        voiceLoading: String,
                        progress: Int,
                        total: Int
                    ) {
                        // The total > 0 guard avoids division by zero. Integer math floors the
                        // result, e.g. progress 3 of total 8 gives 300 / 8 = 37, and a progress
                        // above total is capped at 100.
                        if (total > 0) {
                            val progressPercent = (progress * 100 / total).coerceAtMost(100)
                            binding.progressBar.progress = progressPercent
                        }
                    }

                    override fun onError(fromType: Long, error: String?) {
                        // Hides the bar and re-enables the button; a null error is shown as the
                        // text "null" by the string template.
                        binding.progressBar.visibility = View.GONE
                        binding.btnDownload.isEnabled = true
                        Toast.makeText(this@MotivationVoiceTestActivity, 
                            "${error}", Toast.LENGTH_SHORT).show()
                    }

                    override fun onSuccess(fromType: Long) {
                        // Sets the bar to 100 before hiding it, then re-enables the button and
                        // shows a decoded message.
                        binding.progressBar.progress = 100
                        binding.progressBar.visibility = View.GONE
                        binding.btnDownload.isEnabled = true
                        Toast.makeText(this@MotivationVoiceTestActivity, 
                            StringDecoder.decode("", ""),
                            Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }
    }

    /**
     * 播放语音
     */
    private fun playVoice(voice: MotivationVoice) {
        val ttsHelper = TtsManager
        // Any current speech is stopped first, so tapping another voice replaces it instead of
        // overlapping.
        ttsHelper.stop(this)
        ttsHelper.speak(this, getString(voice.textRes), false, null, true)
    }

    /**
     * 设置下载按钮
     */
    private fun setupDownloadButton() {
        binding.btnDownload.setOnClickViewListener {
            downloadAllVoices()
        }
    }

    /**
     * 设置自动播放开关
     */
    private fun setupAutoPlaySwitch() {
        // The saved switch state decides the engine's TTS flag as soon as the screen opens, before
        // the user touches the switch.
        val isAutoPlayEnabled = MotivationVoiceSettings.isEnabled(this, false)
        // 开关打开时关闭TTS，关闭时启用TTS
        (TtsManager.engine as MotivationVoiceEngine).setTtsEnabled(!isAutoPlayEnabled)

        // The switch is set before its listener is attached, so restoring the state does not save
        // it again or show a toast.
        binding.switchVoice.isChecked = isAutoPlayEnabled

        // Each toggle saves the new state, updates the engine with the opposite flag, and shows
        // one of two decoded messages.
        binding.switchVoice.setOnCheckedChangeListener { _, isChecked ->
            MotivationVoiceSettings.setEnabled(isChecked)
            (TtsManager.engine as MotivationVoiceEngine).setTtsEnabled(!isChecked)
            Toast.makeText(
                this,
                if (isChecked) StringDecoder.decode("", "") else StringDecoder.decode("", ""),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 设置语音列表
     */
    private fun setupVoiceList() {
        // Builds the flat row list: for each of the primary, secondary and extra groups, one
        // header followed by that group's voices.
        val items = mutableListOf<MotivationVoiceItem>()

        // The header title is only the group's size as text, e.g. 12 primary voices give the title
        // "12".
        items.add(MotivationVoiceItem(title = "${MotivationVoices.primaryVoices.size}", type = 1))
        MotivationVoices.primaryVoices.forEachIndexed { index, voice ->
            items.add(
                MotivationVoiceItem(
                    voice = voice,
                    voiceType = StringDecoder.decode("", ""),
                    index = index + 1,
                    type = 2
                )
            )
        }

        items.add(MotivationVoiceItem(title = "${MotivationVoices.secondaryVoices.size}", type = 1))
        MotivationVoices.secondaryVoices.forEachIndexed { index, voice ->
            items.add(
                MotivationVoiceItem(
                    voice = voice,
                    voiceType = StringDecoder.decode("", ""),
                    index = index + 1,
                    type = 2
                )
            )
        }

        items.add(MotivationVoiceItem(title = "${MotivationVoices.extraVoices.size}", type = 1))
        MotivationVoices.extraVoices.forEachIndexed { index, voice ->
            items.add(
                MotivationVoiceItem(
                    voice = voice,
                    voiceType = StringDecoder.decode("", ""),
                    index = index + 1,
                    type = 2
                )
            )
        }

        // Taps on a voice row's play button are handed to playVoice.
        val adapter = VoiceListAdapter(items) { voice ->
            playVoice(voice)
        }

        // A vertical linear layout shows the headers and voice rows in the order they were added.
        binding.rvVoices.layoutManager = LinearLayoutManager(this)
        binding.rvVoices.adapter = adapter
    }
}
