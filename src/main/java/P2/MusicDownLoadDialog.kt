/*
 * Shows a non-cancelable, full-width dialog that starts a music download as soon as it is shown
 * and switches between a downloading view and a failure view. Download callbacks drive the
 * progress bar, either with real progress scaled to 90% or, when Settings enables simulation, with
 * a timed 0 to 100 animation after success. On success the listener's onStart runs and the dialog
 * closes. On failure onStop runs and the failure view offers retry, which runs the same path
 * again. Results that arrive after the dialog is gone are ignored through isShowing.
 */
package P2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.download.DownloadCallback
import app.download.MusicDownloader
import app.download.ProgressDialogHelper
import app.login2.LoginModule
import app.media.music.databinding.MusicDownloadBinding
import app.media.music.dialog.base.DialogHolder
import app.settings.Settings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * 音乐下载提示界面
 */
public class MusicDownLoadDialog(context: Context) : DialogHolder(context) {
    private val binding: MusicDownloadBinding = MusicDownloadBinding.inflate(layoutInflater)

    /**
     * Told onStart when the download finishes and the dialog closes, and onStop when it fails; may
     * stay null.
     */
    public var listener: ProgressDialogHelper.DialogListener? = null

    init {
        setContentView(binding.root)
        // 下载中取消下载监听
        binding.musicDownloadingView.setOnDownloadMusicListener(object : DownloadMusicListener {

            // Retry does nothing here; only the failure view restarts the download.
            override fun onRetry() {
            }

            override fun cancel() {
                dismiss()
            }
        })
        // 下载失败监听
        binding.musicDownloadFailView.setOnDownloadMusicListener(object : DownloadMusicListener {

            override fun onRetry() {
                // Re-runs the whole flow, which also swaps back to the downloading view.
                startDownload()
            }

            override fun cancel() {
                dismiss()
            }
        })
        setupWindow()
    }

    /**
     * 设置窗口大小和属性
     */
    private fun setupWindow() {
        setCanceledOnTouchOutside(false)
        // With cancel disabled, back and outside taps cannot close it, so it closes only through a
        // cancel callback, success or the end of the simulation.
        setCancelable(false)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigns the attributes so the width change takes effect.
        window?.attributes = params
    }

    /**
     * 当设置为模拟进度条时，启动进度条动画
     */
    private fun startSimulationAnim() {
        // Steps 0, 10, ..., 100 give eleven updates 100 ms apart, about 1.1 s before onStart and
        // dismiss.
        lifecycleScope.launch {
            for (i in 0..100 step 10) {
                binding.musicDownloadingView.showSimulatedProgress(i)
                delay(100)
            }
            listener?.onStart()
            dismiss()
        }
    }

    private fun startDownload() {
        binding.musicDownloadingView.visibility = View.VISIBLE
        binding.musicDownloadFailView.visibility = View.GONE
        // Read once per attempt; the callbacks below use this captured value.
        val simulateProgress = Settings.instance.simulateProgress
        // 启用进度模拟时先将进度显示为 0
        if (simulateProgress) {
            binding.musicDownloadingView.showSimulatedProgress(0)
        }
        // 下载音乐
        MusicDownloader.downloadMusic(LoginModule.instance.appName,object :DownloadCallback{
            override fun onFailure() {
                // Skips UI work and onStop when the dialog was dismissed before the result
                // arrived.
                if (isShowing) {
                    binding.musicDownloadingView.visibility = View.GONE
                    binding.musicDownloadFailView.visibility = View.VISIBLE
                    listener?.onStop()
                }
            }

            override fun onProgress(progress: Int) {
                // Example: 50 reported shows 45, and 100 shows 90; onSuccess then sets 100.
                if (isShowing && !simulateProgress) {
                    // 下载完成前保留 10% 的进度
                    binding.musicDownloadingView.setProgress((progress * 0.9).toInt())
                }
            }

            override fun onSuccess() {
                if (isShowing) {
                    if (!simulateProgress) {
                        binding.musicDownloadingView.setProgress(100)
                        listener?.onStart()
                        dismiss()
                    } else {
                        // In simulation mode, onStart and dismiss wait until the animation ends.
                        startSimulationAnim()
                    }
                }
            }
        })
    }

    override fun show() {
        // super.show() runs first so isShowing is already true when the download callbacks check
        // it.
        super.show()
        this.startDownload()
    }
}
