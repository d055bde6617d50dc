/*
 * Drives a background-music card bound to HeightMusicBinding: an on/off switch, a volume seek bar,
 * play, pause, next, previous and mode buttons, the track name and time text, a spinning cover and
 * a Lottie playing indicator. The owner passes in the player, listener, ids and volume through the
 * setters and calls registerPlayState and registerPlayProgress; onViewBound wires the views
 * through initBgmConfig. Each play-state emission goes through onPlayModeChanged into
 * updateMusicInfoOnState, which reloads the track info, replaces the CoverRotation when the track
 * changes, and starts, pauses or resets the cover spin and the Lottie view. The rotation object is
 * shared state that holds the angle, the Lottie progress, the elapsed time and the ValueAnimator,
 * and onDestroy cancels that animator. updateMusicInfoOnState returns at once until setPlayer has
 * given it a player, so state changes are ignored before that call.
 */
package renrenex.heightincreaseexercise.tallerexercise.music.viewholder

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import app.media.music.service.MusicService
import app.media.music.utils.MusicDataManager as MusicListHelper
import app.media.music.utils.MusicUtils
import com.cylalor.thirtydaylib.base.BaseLifeCycleViewHolder
import databinding.HeightMusicBinding
import app.resource2.StringDecoder
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicSettingsActivity as HeightMusicActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musicdata.MusicRepository
import musicmodel.MusicItem
import musicplayer.MusicPlayer
import musicsettings.MusicSettings
import musicui.CoverRotation
import app.music.HeightMusicRepository as DefaultMusicFactory
import musiccover.MusicCoverLoader
import musicui.PlayModeTipHelper
import musicui.ProgressListener
import musicui.isDefaultMusic
import musicui.isMusicDownloaded
import musicui.queryFirstMusic
import musicui.queryMusicById
import playstate.MusicStates
import playstate.PlayProgress
import app.ui2.AsyncUtils.launchIoWithReceiver as runInBackground
import app.ui2.AsyncUtils.launchMainWithReceiver as runOnMain
import toast.ToastHelper
import com.zaldadex.workout.commonutils.ui.debounceClick

class HeightMusicSettingCardViewHolder(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    view: View,
) : BaseLifeCycleViewHolder(context, lifecycleOwner, view) {
    /**
     * Bound lazily, so the view passed to the constructor is bound the first time binding is used.
     */
    private val binding: HeightMusicBinding by lazy {
        HeightMusicBinding.bind(view)
    }
    /**
     * onResume checks this against DEFAULT_TAG to decide whether to reload the switch, the
     * controls and the volume from MusicSettings.
     */
    private var pendingMusicId = StringDecoder.decode("", "")
    private var player: MusicPlayer? = null
    private var progressListener: ProgressListener? = null

    /**
     * bgmEnabled and volume are read from MusicSettings when the holder is built. After that the
     * switch, the seek bar and setVolume change them, and refreshState writes them back into the
     * views. volume runs from 0 to 1, while the seek bar runs from 0 to 100.
     */
    private var bgmEnabled: Boolean = MusicSettings.isBgmEnabled()
    private var volume: Float = MusicSettings.getBgmVolume()
    private var currentMusicId: String = ""

    /**
     * Spin state for one track. It stays null until the player has a current item, it is replaced
     * when the track changes, and onDestroy clears it.
     */
    private var rotation: CoverRotation? = null

    /** 更新时间显示 */
    private fun updateTimeDisplay(m: CoverRotation?) {
        // Shows only the total duration unless the stored time lies between 0 and the duration and
        // bgm is on. For example, after a reset the time is -1, so a 180000 ms track shows only
        // its formatted total.
        m?.apply {
            val totalTime = m.item.duration
            val currentTime = m.time
            val totalText = MusicUtils.formatDuration(totalTime)
            var progess = totalText
            if (currentTime in 0..totalTime && bgmEnabled) {
                progess = MusicUtils.formatDuration(m.time) + "" + totalText
            }
            binding.tvMusicTime.text = progess
        }
    }

    companion object {
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode("", "")

        @JvmField
        val EMPTY_TAG = StringDecoder.decode("", "")
    }


    /** 开始旋转动画 */
    private fun startRotateAnimationSetup(m: CoverRotation?) {
        m ?: return
        /** 会在别的地方回收，所以这里RecycleError使用忽略 */
        @SuppressLint("Recycle")
        val animator = ValueAnimator.ofInt(0, 360)
        animator.duration = 20000 // 旋转一周所需时间，可根据需求调整
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator() // 设置线性插值器
        m.animator = animator
    }

    /** 设置控件的交互性，是否可以点击等 */
    private fun setControlsEnabled(enabled: Boolean) {
        // When disabled, the controller layout is dimmed to 30% opacity. Only alpha changes on the
        // layout, while each control below has its isEnabled flag switched.
        val alpha = if (enabled) 1f else 0.3f
        //整个控制部分是否可见和可点击
        binding.layoutController.run {
            this.alpha = alpha
        }

        binding.ivMusicList.run {
            isEnabled = enabled
        }
        binding.ivNext.run {
            isEnabled = enabled
        }
        binding.ivPlay.run {
            isEnabled = enabled
        }
        binding.ivPrevious.run {
            isEnabled = enabled
        }
        binding.ivPlayMode.run {
            isEnabled = enabled
        }
        binding.layerMusicList.run {
            isEnabled = enabled
        }
        binding.seekBarVolume.run {
            isEnabled = enabled
        }
    }


    /** 更新音乐播放模式 图标 */
    private fun getModeIconResource(mode: Int): Int {
        // Mode 1 maps to single cycle and mode 2 to random. Any other value, 0 or 5 for example,
        // falls back to the list-repeat icon.
        return when (mode) {
            1 -> R.drawable.icon_music_single_cycle
            2 -> R.drawable.icon_music_random_play
            else -> R.drawable.icon_music_list_repeat
        }
    }

    /**
     * 打开音乐列表
     * */
    private fun openMusicList() {
        progressListener?.onOpenMusicList()
        HeightMusicActivity.start(activityContext)
    }

    /** 处理控制部分的Switch变化 */
    private fun handleBgmSwitchChanged(isChecked: Boolean) {
        // Acts only when a player was given and currentMusicId matches the decoded tag. Turning
        // the switch on starts playback if nothing is playing; turning it off stops playback.
        player?.let { player ->
            launch {
                if (currentMusicId == StringDecoder.decode("", "")) {
                    if (isChecked) {
                        if (!player.isPlaying()) {
                            player.play()
                        }
                    } else {
                        player.stop()
                    }
                }
            }
        }
    }

    /**播放上一首*/
    private fun playPrevious() {
        // If the player has a current item, the player moves back itself. Otherwise the persisted
        // current id is looked up in the service list and the item before it is played with
        // argument 3.
        if (MusicPlayer.getCurrentItem() != null) {
            player?.playPrevious()
        } else {
            val mItem = MusicService.getMusicList().value?.find { it.musicId == MusicSettings.getCurrentMusicId() }
            MusicListHelper.getPreviousMusic(mItem)?.let {
                player?.playItem(it, 3)
            }
        }
    }

    /**播放下一首*/
    private fun playNext() {
        // Unlike playPrevious, if the persisted id is not in the service list this falls back to a
        // plain play().
        if (MusicPlayer.getCurrentItem() != null) {
            player?.playNext()
        } else {
            val mItem = MusicService.getMusicList().value?.find { it.musicId == MusicSettings.getCurrentMusicId() }
            if (mItem != null) {
                MusicListHelper.getNextMusic(mItem)?.let {
                    player?.playItem(it, 3)
                }
            } else {
                player?.play()
            }
        }
    }

    /** 默认不显示动画View */
    private fun hideAnimationViews() {
        // The playing background and the Lottie view are hidden only when currentMusicId differs
        // from the decoded tag.
        if (currentMusicId != StringDecoder.decode("", "")) {
            binding.run {
                viewPlayingBg.visibility = View.GONE
                lottiePlaying.visibility = View.GONE
            }
        }
    }

    /** controller的View状态 */
    /** bgm是否可见 */
    private fun updateBgmViews(enabled: Boolean) {
        // For a tag-matching id, the Lottie view shows only while playback has started and bgm is
        // on; for any other id it stays hidden. The controls are enabled or dimmed in both cases.
        if (currentMusicId == StringDecoder.decode("", "")) {
            binding.lottiePlaying.run {
                visibility =
                    if (MusicStates.isStarted() && enabled) View.VISIBLE else View.GONE
            }
        } else {
            binding.lottiePlaying.run {
                visibility = View.GONE
            }
        }
        setControlsEnabled(enabled)
    }

    /**
     * 控制部分初始化, (在初始化bgm部分时初始化)
     * */
    private fun initBgmConfig() {
        binding.run {

            layerMusicList.run {
                debounceClick {
                    openMusicList()
                }
            }

            //初始状态
            switchBgm.isChecked = bgmEnabled
            // The switch state and the seek progress are set before their listeners are attached,
            // so these first values trigger no callbacks.
            updateBgmViews(bgmEnabled)

            hideAnimationViews()
            //bgm开关
            switchBgm.setOnCheckedChangeListener { button, isChecked ->
                onBgmSwitchCheckedChanged(this, button, isChecked)
            }
            //bgm音量控制
            seekBarVolume.progress = (volume * 100).toInt()

            seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Reports the live volume on every change, including the ones refreshState and
                    // onResume make, but does not save it. For example, progress 45 gives 0.45.
                    volume = (progress.toFloat() / 100)
                    progressListener?.onVolumeChanged(volume)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // 当开始滑动进度条时触发
                }

                // Saving happens only when the finger lifts, so dragging writes MusicSettings
                // once.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // 停止滑动进度条时触发
                    val progress = seekBarVolume.progress
                    volume = (progress.toFloat() / 100)
                    MusicSettings.setBgmVolume(volume)
                    progressListener?.onVolumeChanged(volume)
                }
            })

            initControllerView()

            launch {
                updateMusicInfo()
            }
        }
    }

    /**
     * Runs for every isChecked change; the isPressed check below drops the ones made in code.
     */
    private fun onBgmSwitchCheckedChanged(
        y: HeightMusicBinding,
        button: CompoundButton,
        checked: Boolean
    ) {

        // Only user presses save the setting. Changes made in code by refreshState and onResume
        // update the view without reaching MusicSettings.
        if (button.isPressed) {
            MusicSettings.setBgmEnabled(checked)
            bgmEnabled = checked
            updateBgmViews(checked)

            handleBgmSwitchChanged(checked)

            // Switching off resets the cover angle, the Lottie progress and the time, and sets the
            // play icon.
            if (!checked) {
                resetRotation()
            }

            // Locks the switch for 300 ms. Any play-state emission in registerPlayState also turns
            // it back on.
            if (currentMusicId == StringDecoder.decode("", "")) {
                // 短时间内禁止再次切换开关
                y.switchBgm.isEnabled = false
                launch {
                    delay(300)
                    y.switchBgm.isEnabled = true
                }
            }
        }
    }

    /** 控制音乐部分初始化 */
    private fun initControllerView() {
        // The mode icon comes from the saved play mode and the play icon from the player's current
        // state; with no player, false is passed.
        updateModeIcon(MusicSettings.getPlayMode())
        setPlayIcon(player?.isPlaying() ?: false)

        binding.run {
            ivMusicList.run {
                debounceClick {
                    openMusicList()
                }
            }
            ivNext.run {
                debounceClick {
                    playNext()
                }
            }
            ivPlay.run {

                debounceClick {
                    onPlayClick()
                }
            }
            ivPrevious.run {
                debounceClick {
                    playPrevious()
                }
            }
            ivPlayMode.run {
                debounceClick {
                    onModeClick(binding)
                }
            }
        }
    }

    /**
     * 播放或暂停背景音乐
     */
    private fun onPlayClick() {
        // If playing, it pauses. If the state is stopped, it starts fresh and waits 100 ms before
        // changing the icon. Otherwise it resumes. The icon then gets the negated earlier playing
        // state.
        var time = 0L
        player?.run {
            val currentStatus = isPlaying()
            if (currentStatus) {
                pause()
            } else {
                // 检查当前播放状态是否为停止状态
                if (MusicStates.isStopped(MusicStates.playStateFlow().value)) {
                    time = 100
                    play()
                } else {
                    resume()
                }
            }
            MainScope().launch {
                delay(time)
                setPlayIcon(!currentStatus)
            }
        }
    }

    /**
     * 播放模式处理
     */
    private fun onModeClick(y: HeightMusicBinding) {
        // Takes the mode from MusicUtils.toDisplayPlayMode, shows the tip on the main thread, then
        // updates the icon and saves the mode.
        val mode = MusicUtils.toDisplayPlayMode()
        y.run {
            MainScope().launch {
                PlayModeTipHelper.showModeTip(activity, layoutModeTip, tvModeTip, viewModeTipArrow, mode)
            }
        }
        updateModeIcon(mode)
        MusicSettings.setPlayMode(mode)
    }

    /**
     * 重置旋转
     * */
    private fun resetRotation() {
        // The time text is refreshed before time is set to -1. When the switch is turned off
        // bgmEnabled is already false, so only the total duration shows.
        binding.run {
            updateTimeDisplay(rotation) // 更新显示文本
            setPlayIcon(false)
            rotation?.let {
                it.time = -1
                it.angle = 0f
                it.progress = 0f
                it.animator?.cancel()
            }

            lottiePlaying.visibility = View.GONE
            tvMusicTime.isSelected = false
            ivCover.rotation = 0f
        }
    }

    /**
     * 显示音频封面
     * */
    private fun loadCoverImage(view: ImageView, item: MusicItem) {
        // Skips loading once the activity is finishing.
        if (activity.isFinishing) return
        MusicCoverLoader.load(context, item, view)
    }

    /** 从歌曲初始状态就开始属性动画 */
    private fun startCoverAnimation() {
        // Setup is posted so it runs after layout, and it is skipped while the Lottie view is
        // already animating.
        val y = binding
        y.lottiePlaying.visibility = View.VISIBLE
        if (!y.lottiePlaying.isAnimating) {
            y.lottiePlaying.post {
                setupCoverAnimation(y, this)
            }
        }
    }

    /**
     * 设置封面动画
     * @param y 布局绑定
     * @param holder 持有者
     */
    private fun setupCoverAnimation(
        y: HeightMusicBinding,
        holder: HeightMusicSettingCardViewHolder
    ) {
        // Clears old listeners so repeated starts do not stack them, resumes from the saved
        // progress, and copies each frame's progress back into rotation so a pause can restore it.
        return y.let {
            it.lottiePlaying.run {
                removeAllUpdateListeners()
                resumeAnimation()
                progress = holder.rotation?.progress ?: 0f
                addAnimatorUpdateListener { animator ->
                    return@addAnimatorUpdateListener onCoverAnimationUpdate(holder, animator)
                }
            }
        }
    }

    /**
     * 处理封面动画更新
     * @param holder 持有者
     * @param animator 动画
     */
    private fun onCoverAnimationUpdate(
        holder: HeightMusicSettingCardViewHolder,
        animator: ValueAnimator
    ) {
        // A non-Float animated value is stored as 0.
        holder.rotation?.progress = (animator.animatedValue as? Float ?: 0f)
    }

    /**
     * 显示封面旋转
     * */
    private fun startRotateAnimation(view: View, m: CoverRotation?) {
        // The angle at start is the base, and each frame adds the animator's 0 to 360 value to it.
        // Starting is delayed 300 ms and happens only if bgm is still on.
        if (m == null) return
        val currentRotation = m.angle
        view.rotation = currentRotation
        m.animator?.removeAllUpdateListeners()

        m.animator?.apply {
            addUpdateListener { animator ->
                // 更新旋转角度
                onRotateAnimationUpdate(this@HeightMusicSettingCardViewHolder, currentRotation, m, view, animator)
            }
        }
        launch {
            delay(300)
            if (bgmEnabled) {
                m.animator?.start()
            }
        }
    }

    /** 更新旋转动画的角度 */
    private fun onRotateAnimationUpdate(
        holder: HeightMusicSettingCardViewHolder,
        currentRotation: Float,
        m: CoverRotation,
        view: View,
        animator: ValueAnimator,
    ) {
        // The animator stops itself and drops its listeners as soon as bgm is off.
        if (!holder.bgmEnabled) {
            animator.removeAllUpdateListeners()
            animator.cancel()
            return
        }
        // Wraps past a full turn. For example, base 300 plus value 100 gives 400, which becomes
        // 40.
        var newRotation = currentRotation + (animator.animatedValue as? Int ?: 0)
        if (newRotation >= 360) {
            newRotation -= 360
        }
        m.angle = newRotation
        view.rotation = newRotation
    }

    /** 更新音乐播放模式 图标 */
    private fun updateModeIcon(mode: Int) {
        binding.ivPlayMode.run {
            setImageResource(getModeIconResource(mode))
        }
    }

    /**
     * 把音乐信息更新到界面上
     * */
    private suspend fun updateMusicInfo(musicId: String? = MusicSettings.getCurrentMusicId()) {
        // Lookup order: an empty or null id takes the first repository entry on IO; otherwise the
        // in-memory service list is searched first, then the repository by id on IO.
        var item: MusicItem? = null
        if (musicId.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                MusicRepository.queryFirstMusic()?.let {
                    item = it
                }
            }
        } else {
            MusicService.getMusicList().value?.find { it.musicId == musicId }?.let {
                item = it
            }
            if (item == null) {
                withContext(Dispatchers.IO) {
                    MusicRepository.queryMusicById(musicId)?.let {
                        item = it
                    }
                }
            }
        }

        // 找不到时使用默认音乐
        if (item == null) {
            item = DefaultMusicFactory.buildMusicEntry(context, StringDecoder.decode("", ""))
        }

        binding.run {
            tvMusicName.run {
                text = item!!.name
            }
            ivCover.run {
                loadCoverImage(this, item!!)
            }
            // The duration text is written only when playback has not started or the id differs
            // from the tag, so a running time display is not overwritten.
            if (!MusicStates.isStarted() || currentMusicId != StringDecoder.decode("", ""))
                tvMusicTime.run {

                    text = MusicUtils.formatDuration(item!!.duration)
                }
        }
        val music = item
        // A resolved track that is neither downloaded nor default, and is the song now playing, is
        // dropped. The saved id is cleared, playback stops, the track is removed in the
        // background, and then the lookup runs again with the cleared id.
        if (music != null && !isMusicDownloaded(music) && !isDefaultMusic(music)) {
            if (MusicUtils.isSameSong(MusicPlayer.getCurrentItem(), music)) {
                MusicSettings.setCurrentMusicId("")
                player?.stop()
                runInBackground {
                    MusicRepository.removeMusic(music)
                    runOnMain {
                        updateMusicInfo()
                    }
                }
            }
        }
    }

    /**
     * 更新并综合应用所有由于状态改变需要更新的状态
     * */
    private fun updateMusicInfoOnState(mode: Int) {
        if (player == null) {
            return
        }
        // A differing id between the player item and the current item means the track changed. A
        // rotation that belongs to another track is then cancelled and dropped.
        val currentPlayerItem = MusicPlayer.getPlayerItem()
        val currentItem = MusicPlayer.getCurrentItem()
        launch {
            updateMusicInfo(
                currentItem?.musicId ?: MusicSettings.getCurrentMusicId()
            )
        }
        // 歌曲切换后重置封面旋转
        if (currentPlayerItem?.musicId != currentItem?.musicId) {
            rotation?.apply {
                if (item.musicId != currentItem?.musicId) {
                    animator?.cancel()
                    animator = null
                    rotation = null
                    binding.ivCover.rotation = 0f
                }
            }
        }

        // A fresh rotation is built for the current item, with its animator ready but not started.
        if (rotation == null && currentItem != null) {
            rotation = CoverRotation(item = currentItem)
            startRotateAnimationSetup(rotation)
        }

        val state = MusicStates
        // Playing shows the Lottie view and the selected time text, and starts both the cover spin
        // and the Lottie view. Stopped hides them and resets the rotation. Any other state pauses
        // them where they are.
        if (state.isPlaying()) {
            binding.run {
                lottiePlaying.visibility = View.VISIBLE
                tvMusicTime.run {
                    isSelected = true
                }
            }
            startRotateAnimation(binding.ivCover, rotation)
            startCoverAnimation()
            updateTimeDisplay(rotation)
        } else if (state.isStopped(mode)) {
            binding.run {
                lottiePlaying.visibility = View.GONE
                tvMusicTime.run {
                    isSelected = false
                }
                ivCover.rotation = 0f
            }
            rotation?.run {
                time = -1
                angle = 0f
                progress = 0f
                animator?.cancel()
            }
        } else {
            rotation?.animator?.pause()
            binding.run {
                lottiePlaying.visibility = View.VISIBLE
                tvMusicTime.run {
                    isSelected = true
                }
                lottiePlaying.post {
                    pauseCoverAnimation(binding, this@HeightMusicSettingCardViewHolder)
                }
            }
            // For example, a paused track 42000 ms in shows that time, but before playback has
            // started the time becomes -1 and only the total shows.
            var p = player?.getCurrentPosition() ?: 0
            if (!state.isStarted()) {
                p = -1
            }
            rotation?.time = p.toLong()
            updateTimeDisplay(rotation)
        }
    }

    /**
     * 暂停封面动画
     *
     * @param y 布局绑定
     * @param holder 持有者
     */
    private fun pauseCoverAnimation(
        y: HeightMusicBinding,
        holder: HeightMusicSettingCardViewHolder
    ) {
        // Restores the saved progress after pausing, so the Lottie view freezes on the frame it
        // last reported.
        y.let {
            it.lottiePlaying.run {
                pauseAnimation()
                progress = holder.rotation?.progress ?: 0f
            }
        }
    }

    /**
     * true sets the play drawable and false sets the pause drawable.
     */
    private fun setPlayIcon(isPause: Boolean) {
        binding.ivPlay.run {
            setImageResource(
                if (isPause) R.drawable.icon_music_play else R.drawable.icon_music_pause_self
            )
        }
    }

    /**
     * 同步播放按钮图标
     */
    private fun syncPlayIcon(modeCode: Int) {
        // For any state code other than 1 or 2, the icon follows MusicStates.isPlaying(); codes 1
        // and 2 leave it unchanged.
        if (modeCode != 1 &&
            modeCode != 2
        ) {
            setPlayIcon(MusicStates.isPlaying())
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reloads the switch, the controls and the volume from MusicSettings only when
        // pendingMusicId matches DEFAULT_TAG.
        if (pendingMusicId == DEFAULT_TAG) {
            binding.run {
                switchBgm.isChecked = MusicSettings.isBgmEnabled()
                updateBgmViews(MusicSettings.isBgmEnabled())
                seekBarVolume.progress = (MusicSettings.getBgmVolume() * 100).toInt()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        updateModeIcon(MusicSettings.getPlayMode())
        // With a player present, the UI is brought into line with the latest state value before
        // the track info reloads.
        player?.let { _ ->
            updateMusicInfoOnState(mode = MusicStates.playStateFlow().value)
        }
        launch {
            updateMusicInfo()
        }
    }

    /** 监听音乐播放状态的变化 */
    fun registerPlayState() {
        launch {
            // Each emission turns the switch back on, shows a toast when playback has finished,
            // and then updates the UI.
            MusicStates.playStateFlow().collect { state ->
                binding.switchBgm.isEnabled = true
                if (MusicStates.isFinished()) {
                    ToastHelper.getInstance().show(getString(R.string.heightmusic_finish_tip))
                }
                onPlayModeChanged(state)
            }
        }
    }

    fun registerPlayProgress() {
        launch {
            PlayProgress.progressFlow().collect {
                // Progress ticks are ignored while the player has no current item.
                if (MusicPlayer.getCurrentItem() == null) {
                    return@collect
                }
                val p = player?.getCurrentPosition() ?: 0
                rotation?.time = p.toLong()
                updateTimeDisplay(rotation)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancelling here stops update listeners that hold the cover view from running after
        // destroy.
        rotation?.apply {
            animator?.cancel()
            animator = null
        }
        rotation = null
    }

    /** 页面初始化OnCreateView，最根本的构造View的初始化设置 */
    override fun onViewBound(view: View) {
        initBgmConfig()
    }

    override fun onFocusChanged(focus: Boolean) {
        super.onFocusChanged(focus)
        if (focus) {
            // 标题获取焦点
            binding.tvMusicName.requestFocus()
        }
    }

    /**
     * @param state
     * 播放状态改变时更新UI
     */
    private fun onPlayModeChanged(state: Int) {
        // While bgm is off, state changes leave the card untouched.
        if (!bgmEnabled) {
            return
        }
        updateMusicInfoOnState(state)
        syncPlayIcon(state)
    }


    fun refreshState() {
        // Changing isChecked here is filtered out by isPressed, but the seek-bar change still
        // calls onVolumeChanged.
        binding.run {
            switchBgm.isChecked = bgmEnabled
            seekBarVolume.progress = (volume*100).toInt()
            updateBgmViews(bgmEnabled)
        }
    }

    fun getProgressListener(): ProgressListener? {
        return progressListener
    }

    fun setCurrentMusicId(id: String) {
        // Changes the branches in the switch, visibility and time-text logic from the next call
        // on.
        currentMusicId = id
    }

    fun setPendingMusicId(id: String) {
        pendingMusicId = id
    }

    fun setVolume(v: Float) {
        // Only the field changes; the seek bar shows it after refreshState.
        volume = v
    }

    fun setPlayer(p: MusicPlayer?) {
        player = p
    }

    fun setProgressListener(listener: ProgressListener?) {
        progressListener = listener
    }
}
