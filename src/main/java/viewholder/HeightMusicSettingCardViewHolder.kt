/*
 * Drives a background-music settings card: it shows the current track's name, cover, time text and
 * play-mode icon, plus a BGM switch, a volume seek bar and transport buttons that act through the
 * injected MusicPlayController. Player events reach the card through registerPlayState and
 * registerPlayProgress. These feed setPlayModeBy and updateTimeText. User actions go out through
 * playController, MusicSettings and the MusicSettingListener. A MusicRotationState kept in
 * rotationAnimator holds the cover angle, the progress-view progress and the play position for the
 * current track, so a paused card resumes where it stopped. initControls reads origin once, when
 * the view is created, so setOrigin must run before onViewCreated for hideRotationViews to see it.
 */
package viewholder

import databinding.HeightMusicSettingCardBinding
import player.PlayerState
import player.PlayProgress
import toast.ToastHelper
import playback.DefaultMusicFactory
import playback.MusicSettingListener
import playback.MusicRotationState
import playback.CoverLoader
import playback.PlayModeTip
import playback.findMusic
import playback.loadLastMusic
import playback.isPlaceholderMusic
import playback.isUnavailableMusic
import app.media.music.service.MusicService
import app.media.music.utils.PlayListUtils
import app.media.music.utils.MusicUtils
import base.BaseCardViewHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource2.StringDecoder
import res.R
import ext.setOnSafeClickListener
import controller.MusicPlayController
import model.MusicItem
import settings.MusicSettings
import data.MusicRepository
import coroutine.CoroutineLauncher

class HeightMusicSettingCardViewHolder(context: Context, lifecycleOwner: LifecycleOwner, itemView: View): BaseCardViewHolder(context, lifecycleOwner, itemView) {
    companion object {
        @JvmField
        val DEFAULT_ORIGIN: String = StringDecoder.a("", "")

        @JvmField
        val DEFAULT_POSITION: String = StringDecoder.a("", "")
    }
    /**
     * Set through setPlayController. While it is null, every transport action does nothing and
     * updateMusicInfoOnState returns at once.
     */
    private var playController: MusicPlayController? = null

    /**
     * Compared with a decoded marker. When equal, the BGM switch starts or stops playback and is
     * briefly disabled after each toggle. When different, the progress view stays hidden.
     */
    private var origin: String = ""

    /**
     * Read only in onResume. A match with DEFAULT_ORIGIN makes the card re-read the switch and
     * volume from MusicSettings.
     */
    private var position: String = StringDecoder.a("", "")
    private var musicPlayer: MusicSettingListener? = null
    /**
     * Rotation state for the current track. It is null until updateMusicInfoOnState sees a current
     * track, is replaced when the track id changes, and is cleared in onDestroy.
     */
    private var rotationAnimator: MusicRotationState? = null
    /**
     * Copy of the saved BGM flag taken at construction and changed only by the switch listener.
     * The animator callback checks it so the cover stops turning once BGM is off.
     */
    private var bgmSwitchOn = MusicSettings.isBgmOn()
    /**
     * Scaled by 100 for the seek bar, so 0.35 becomes progress 35.
     */
    private var volume = MusicSettings.getVolume()
    private val binding by lazy {
        HeightMusicSettingCardBinding.bind(itemView)
    }

    /**
     * Skips loading once the activity is finishing, so CoverLoader is not handed a context that is
     * being torn down.
     */
    private fun loadCover(view: ImageView, music: MusicItem) {
        if (getActivity().isFinishing)
            return
        CoverLoader.load(getContext(), music, view)
    }

    /**
     * Reuses the animator from createRotationAnimator. Each frame adds the animator's 0..360 value
     * to the angle captured at call time and wraps once: a start of 300 plus 90 gives 30. Old
     * listeners are removed first so repeated calls don't stack them.
     */
    private fun startRotateAnimation(view: View, musicVO: MusicRotationState?) {
        musicVO?.apply {
            val initialRotation = musicVO.rotation

            view.rotation = initialRotation
            animator?.removeAllUpdateListeners()
            animator?.addUpdateListener {
                // Turning BGM off stops the animation from inside its own callback and drops the
                // listener, so the cover stays where it is.
                if (!bgmSwitchOn) {
                    it.removeAllUpdateListeners()
                    it.cancel()
                    return@addUpdateListener
                }
                // A non-Int value counts as 0, which leaves the cover at its starting angle.
                val deltaRotation = (it.animatedValue as? Int)?.toFloat() ?: 0f
                var newRotation = initialRotation + deltaRotation

                if (newRotation >= 360f) {
                    newRotation -= 360f
                }

                musicVO.rotation = newRotation
                view.rotation = newRotation
            }
            // The start waits 300 ms and is skipped if BGM was switched off in the meantime.
            launchTask {
                //300毫秒
                delay(300)
                if (bgmSwitchOn) {
                    musicVO.animator?.start()
                }
            }
        }
    }

    private fun setCoverImage(playMode : Int) {
        val imageResId = toPlayModeIcon(playMode)
        binding.leftImage.setImageResource(imageResId)
    }

    /**
     * Finds the track in this order: a given id is looked up first in the service's in-memory
     * list, then in the repository on the IO dispatcher; with no id, the last saved music is
     * loaded; if nothing is found, a default item is shown. The title and cover always come from
     * the result.
     */
    private suspend fun updateMusicInfo(musicId: String? = MusicSettings.getCurrentMusicId()) {
        val foundMusic = if (!musicId.isNullOrEmpty()) {
            MusicService.musicListFlow().value?.find {
                it.id == musicId
            } ?: withContext(Dispatchers.IO) {
                MusicRepository.findMusic(musicId)
            }
        } else {
            withContext(Dispatchers.IO) {
                MusicRepository.loadLastMusic()
            }
        }
        val musicData = foundMusic ?: DefaultMusicFactory.create(getContext(), StringDecoder.a("", ""))
        with(binding) {
            title.text = musicData.name
            loadCover(avatarImage, musicData)
            // Duration is written unless cloud config is on and origin equals the marker; in that
            // case the subtitle is left to updateTimeText.
            if (!PlayerState.isCloudConfigEnabled() || origin != StringDecoder.a("", "")) {
                subtitleText.text = MusicUtils.formatTime(musicData.duration)
            }
        }

        // A real, available track that needsReload against the controller's current track makes
        // the saved id cleared and playback stopped. The item is then saved on IO and this method
        // runs again on main with its default id argument.
        musicData.also { musicVO ->
            if (!isPlaceholderMusic(musicVO) && !isUnavailableMusic(musicVO) &&
                MusicUtils.needsReload(MusicPlayController.currentMusic(), musicVO)) {
                MusicSettings.setCurrentMusicId("")
                playController?.stop()

                CoroutineLauncher.launchIO {
                    MusicRepository.save(musicVO)

                    CoroutineLauncher.launchMain {
                        updateMusicInfo()
                    }
                }
            }
        }
    }

    //根据播放状态刷新音乐信息、旋转动画和时长
    private fun updateMusicInfoOnState(playMode: Int) {
        // Refreshes the info, swaps the rotation state when the track changed, then applies one of
        // three UI states: playing, stopped or paused.
        if (playController == null) {
            return
        }

        // Comparing the previous and current controller tracks is how a track change is detected.
        val oldMusicData: MusicItem? = MusicPlayController.lastMusic()
        val curMusicData: MusicItem? = MusicPlayController.currentMusic()

        // Runs asynchronously; the steps below do not wait for it.
        launchTask {
            updateMusicInfo(curMusicData?.id ?: MusicSettings.getCurrentMusicId())
        }

        // The old state is dropped only when the track changed and the state belongs to another
        // track. The cover angle goes back to 0 so the new track starts upright.
        if (oldMusicData?.id != curMusicData?.id) {
            rotationAnimator?.takeIf {
                it.music.id != curMusicData?.id
            }?.apply {
                //停止旋转动画
                animator?.cancel()
                animator = null
                rotationAnimator = null
                binding.avatarImage.rotation = 0f
            }
        }

        // A fresh state gets a new 20-second animator here. startRotateAnimation starts it only in
        // the playing branch.
        if (rotationAnimator == null && curMusicData != null) {
            rotationAnimator = MusicRotationState(curMusicData)
            createRotationAnimator(rotationAnimator)
        }

        if (PlayerState.isPlaying()) {
            with(binding) {
                progress.visibility = View.VISIBLE
                subtitleText.isSelected = true
            }

            // Resumes the cover from its stored angle, the progress view from its stored progress,
            // and shows the current time.
            startRotateAnimation(binding.avatarImage, rotationAnimator)
            startRotation()
            updateTimeText(rotationAnimator)
        } else if (PlayerState.isStopped(playMode)) {
            with(binding) {
                progress.visibility = View.GONE
                subtitleText.isSelected = false
                avatarImage.rotation = 0f
            }
            rotationAnimator?.apply {
                position = -1
                rotation = 0f
                progress = 0f
                animator?.cancel()
            }
        } else {
            // Paused: the animator keeps its place. The progress view is frozen at the stored
            // progress inside post, so the change runs after pending layout work.
            rotationAnimator?.animator?.pause()
            with(binding) {
                progress.visibility = View.VISIBLE
                subtitleText.isSelected = true
                progress.post {
                    progress.pauseAnimation()
                    progress.progress = rotationAnimator?.progress ?: 0f
                }
            }

            // Without cloud config the position is forced to -1, so the text falls back to the
            // duration alone.
            var position = playController?.currentPosition() ?: 0
            if (!PlayerState.isCloudConfigEnabled()) {
                position = -1
            }
            rotationAnimator?.position = position.toLong()
            updateTimeText(rotationAnimator)
        }
    }

    private fun updatePlayPauseState(isPlaying: Boolean) {
        val icon = if (isPlaying) R.drawable.ic_music_pause else R.drawable.ic_music_play
        binding.playIcon.setImageResource(icon)
    }

    private fun refreshPlayStateIcon(playMode: Int) {
        // Modes 1 and 2 leave the icon unchanged; any other mode re-reads PlayerState.isPlaying.
        if (playMode != 1 && playMode != 2) {
            val isPlaying = PlayerState.isPlaying()
            updatePlayPauseState(isPlaying)
        }
    }

    //刷新播放时长文本
    private fun updateTimeText(musicVo: MusicRotationState?) {
        // The text is position/duration only when the position lies in 0..duration and BGM is on.
        // For example, position 65000 of 200000 shows both formatted values, while -1 shows the
        // duration alone.
        if (musicVo == null) return
        val songDuration = musicVo.music.duration
        val position = musicVo.position

        var timeText = MusicUtils.formatTime(songDuration)
        //当前播放位置
        if (position in (0..songDuration) && bgmSwitchOn) {
            timeText = "${MusicUtils.formatTime(musicVo.position)}/${timeText}"
        }
        binding.subtitleText.text = timeText
    }

    /**
     * Sets one full turn (0..360) per 20000 ms, repeating forever. It is stored on the state so
     * later pause, cancel and start calls reach it; nothing here starts it.
     */
    @SuppressLint("Recycle")
    private fun createRotationAnimator(musicVO: MusicRotationState?) {
        if (musicVO == null) return
        val animator: ValueAnimator = ValueAnimator.ofInt(0, 360)
        animator.apply {
            duration = 20000 // 设置动画的时间
            repeatCount = ValueAnimator.INFINITE // 设置动画无限循环
            interpolator = LinearInterpolator() // 设置动画插值器
        }
        musicVO.animator = animator
    }


    private fun setViewsEnabled(enabled: Boolean) {
        // Only backIcon is dimmed, to alpha 0.3. The other controls lose their enabled state but
        // keep full alpha.
        val alpha = if (enabled) 1.0f else 0.3f
        with(binding) {
            backIcon.alpha = alpha
            closeIcon.isEnabled = enabled
            nextIcon.isEnabled = enabled
            playIcon.isEnabled = enabled
            prevIcon.isEnabled = enabled
            leftImage.isEnabled = enabled
            mainLayout.isEnabled = enabled
            progressSeekBar.isEnabled = enabled
        }

    }

    private fun toPlayModeIcon(playMode: Int): Int {
        return when(playMode) {
            // Play modes 1 and 2 have their own icons; every other value shares the default.
            1 -> R.drawable.ic_play_mode_1
            2 -> R.drawable.ic_play_mode_2
            else -> R.drawable.ic_play_mode_default
        }
    }

    private fun openMusicList() {
        // Tells the listener before starting HeightMusicActivity from the host context.
        musicPlayer?.onOpenMusicList()
        HeightMusicActivity.start(getHostContext())
    }

    private fun applyBgmSwitch(checked: Boolean) {
        playController?.apply {
            launchTask {
                // Acts only when origin equals the marker. Checking starts playback unless it is
                // already playing; unchecking stops it.
                if (origin == StringDecoder.a("", "")) {
                    if (checked) {
                        if (!isPlaying()) {
                            play()
                        }
                    } else {
                        stop()
                    }
                }
            }
        }
    }

    /**
     * With a current controller track, the controller steps back itself. Otherwise the saved id is
     * matched in the service list, the match (possibly null) is passed to previousOf, and any
     * result is played with argument 3.
     */
    private fun skipPrevious() {
        if (MusicPlayController.currentMusic() != null) {
            playController?.playPrevious()
        } else {
            val curMusic = MusicService.musicListFlow().value?.find {
                it.id == MusicSettings.getCurrentMusicId()
            }
            PlayListUtils.previousOf(curMusic)?.also {
                playController?.playMusic(it, 3)
            }
        }
    }

    /**
     * Same lookup as skipPrevious, but when the saved id matches nothing it falls back to play().
     */
    private fun skipNext() {
        if (MusicPlayController.currentMusic() != null) {
            playController?.playNext()
        } else {
            val curMusic = MusicService.musicListFlow().value?.find {
                it.id == MusicSettings.getCurrentMusicId()
            }
            if (curMusic != null) {
                PlayListUtils.nextOf(curMusic)?.also { nextMusic ->
                    playController?.playMusic(nextMusic, 3)
                }
            } else {
                playController?.play()
            }
        }
    }

    private fun hideRotationViews() {
        // Outside the marker origin, the overlay and the rotating progress view are never shown.
        if (origin != StringDecoder.a("", "")) {
            with(binding) {
                overlayLayer.visibility = View.GONE
                progress.visibility = View.GONE
            }
        }
    }

    private fun updateControlsVisibility(checked: Boolean) {
        with(binding) {
            // The progress view is visible only for the marker origin with cloud config on and the
            // switch checked.
            if (origin != StringDecoder.a("", "")) {
                progress.visibility = View.GONE
            } else {
                progress.visibility = if (PlayerState.isCloudConfigEnabled() && checked) View.VISIBLE else View.GONE
            }
        }
        setViewsEnabled(checked)
    }

    private fun initControls() {
        // Wires the listeners, applies the cached switch and volume, then loads the track info
        // asynchronously.
        with(binding) {
            mainLayout.setOnSafeClickListener { openMusicList() }
            bgmSwitch.isChecked = bgmSwitchOn
            updateControlsVisibility(bgmSwitchOn)
            hideRotationViews()
            bgmSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                MusicSettings.setBgmOn(isChecked)
                this@HeightMusicSettingCardViewHolder.bgmSwitchOn = isChecked
                updateControlsVisibility(isChecked)
                applyBgmSwitch(isChecked)
                if (!isChecked) {
                    resetRotation()
                }

                // The switch is disabled for 300 ms to damp rapid toggling; registerPlayState also
                // re-enables it on each state emission.
                if (origin == StringDecoder.a("", "")) {
                    bgmSwitch.isEnabled = false
                    launchTask {
                        delay(300)
                        bgmSwitch.isEnabled = true
                    }
                }
            }
            progressSeekBar.progress = (volume * 100).toInt()
            progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?, progress: Int, fromUser: Boolean
                ) {
                    // SeekBar reports changes made in code too, since fromUser is ignored here. A
                    // drag updates only the field and the listener; MusicSettings is written when
                    // tracking stops.
                    progress.div(100f).let {
                        setVolume(it)
                        musicPlayer?.onVolumeChanged(it)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    val newVolume = progressSeekBar.progress / 100f
                    setVolume(newVolume)
                    MusicSettings.setVolume(newVolume)
                    musicPlayer?.onVolumeChanged(newVolume)
                }
            })

            initClickListeners()

            launchTask {
                updateMusicInfo()
            }
        }
    }

    private fun initClickListeners() {
        // Initial icons come from the saved play mode and from the controller, with "not playing"
        // when there is no controller.
        setCoverImage(MusicSettings.getPlayMode())
        updatePlayPauseState(playController?.isPlaying() ?: false)

        with(binding) {
            closeIcon.setOnSafeClickListener { openMusicList() }
            nextIcon.setOnSafeClickListener { skipNext() }
            playIcon.setOnSafeClickListener {
                playController?.apply {
                    // Starting from stopped waits 100 ms before the icon flips. The icon is always
                    // set to the opposite of wasPlaying, whatever the call did.
                    var delayMillis = 0L
                    val wasPlaying = isPlaying()
                    if (wasPlaying) {
                        pause()
                    } else {
                        val nextPlayMode = PlayerState.playState().value
                        if (PlayerState.isStopped(nextPlayMode)) {
                            delayMillis = 100L
                            play()
                        } else {
                            resume()
                        }
                    }

                    MainScope().launch {
                        delay(delayMillis)
                        updatePlayPauseState(!wasPlaying)
                    }
                }
            }
            prevIcon.setOnSafeClickListener { skipPrevious() }
            leftImage.setOnSafeClickListener {
                // Each tap moves to the next play mode, shows the tip, updates the icon and saves
                // the mode.
                val curPlayMode = MusicUtils.nextPlayMode()

                MainScope().launch {
                    PlayModeTip.show(
                        getActivity(), bottomDivider,
                        titleText, separatorView,
                        curPlayMode
                    )
                }
                setCoverImage(curPlayMode)
                MusicSettings.setPlayMode(curPlayMode)
            }
        }
    }

    private fun setPlayModeBy(playMode: Int) {
        // Events are ignored while BGM is off, so the reset done by resetRotation is not undone.
        if (!bgmSwitchOn) return
        updateMusicInfoOnState(playMode)
        refreshPlayStateIcon(playMode)
    }

    private fun resetRotation() {
        // Runs before the reset. It is called after bgmSwitchOn turned false, so the text shows
        // the duration alone.
        updateTimeText(rotationAnimator)
        updatePlayPauseState(false)
        rotationAnimator?.apply {
            position = -1
            rotation = 0f
            progress = 0f
            animator?.cancel()
        }
        with(binding) {
            progress.visibility = View.GONE
            subtitleText.isSelected = false
            avatarImage.rotation = 0f
        }
    }

    /**
     * Resumes the progress view only if it is not already animating. Its listener writes progress
     * back into the state so a later pause or resume continues from there.
     */
    private fun startRotation() {
        binding.run {
            progress.visibility = View.VISIBLE
            if (!progress.isAnimating) {
                progress.post {
                    progress.removeAllUpdateListeners()
                    progress.resumeAnimation()
                    progress.progress = rotationAnimator?.progress ?: 0f
                    progress.addAnimatorUpdateListener {
                        rotationAnimator?.progress = (it.animatedValue as? Float) ?: 0f
                    }
                }
            }
        }
    }

    fun setOrigin(origin: String) {
        this.origin = origin
    }

    fun setPosition(position: String) {
        this.position = position
    }

    /**
     * Updates only the field; saving is done by onStopTrackingTouch.
     */
    fun setVolume(volume: Float) {
        this.volume = volume
    }

    fun setMusicPlayer(musicPlayer: MusicSettingListener?) {
        this.musicPlayer = musicPlayer
    }

    fun setPlayController(playController: MusicPlayController?) {
        this.playController = playController
    }

    fun getMusicPlayer(): MusicSettingListener? {
        return musicPlayer
    }

    /**
     * Re-applies the cached values, not MusicSettings, so changes saved elsewhere are not picked
     * up here.
     */
    fun refreshSwitchState() {
        with(binding) {
            bgmSwitch.isChecked = bgmSwitchOn
            progressSeekBar.progress = (volume * 100).toInt()
            updateControlsVisibility(bgmSwitchOn)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (position == DEFAULT_ORIGIN) {
            with(binding) {
                bgmSwitch.isChecked = MusicSettings.isBgmOn()
                updateControlsVisibility(MusicSettings.isBgmOn())
                progressSeekBar.progress = (MusicSettings.getVolume() * 100).toInt()
            }
        }
    }

    /**
     * Cancels the animator so its callbacks stop touching the views after destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        rotationAnimator?.apply {
            animator?.cancel()
            animator = null
        }
        rotationAnimator = null
    }

    /**
     * Restores the mode icon, syncs with the current player state when a controller is set, and
     * reloads the track info.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        setCoverImage(MusicSettings.getPlayMode())
        if (playController != null) {
            updateMusicInfoOnState(PlayerState.playState().value)
        }
        launchTask {
            updateMusicInfo()
        }
    }

    override fun onViewCreated(parent: View) {
        initControls()
    }

    //进度监听，服务->UI通路
    fun registerPlayProgress() {
        // Each tick reads the position from the controller rather than from the emitted value, and
        // ticks are skipped while there is no current track.
        launchTask {
            PlayProgress.progressFlow().collect {
                if (MusicPlayController.currentMusic() == null) {
                    return@collect
                }

                val position = playController?.currentPosition() ?: 0
                rotationAnimator?.position = position.toLong()
                updateTimeText(rotationAnimator)
            }
        }
    }

    //播放状态监听，服务->UI通路
    fun registerPlayState() {
        // Each state emission re-enables the switch, may show a notice toast, then updates the UI
        // through setPlayModeBy.
        launchTask {
            PlayerState.playState().collect { playMode ->
                binding.bgmSwitch.isEnabled = true
                if (PlayerState.needsNotice()) {
                    ToastHelper.getInstance().show(getString(R.string.music_notice))
                }

                setPlayModeBy(playMode)
            }
        }
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        super.onFocusChanged(hasFocus)
        // On focus the title takes focus, which pairs with the selected subtitle state set during
        // playback.
        if (hasFocus) {
            binding.title.requestFocus()
        }
    }
}
