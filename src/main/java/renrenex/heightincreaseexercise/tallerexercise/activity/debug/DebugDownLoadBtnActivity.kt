/*
 * A debug screen where three buttons move one download control through its visual states without a
 * real download. initView maps each button to a fixed state code. setState then rewrites the same
 * bound views each time. Codes other than 2, 3 and 4 leave the views as they were.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.debug

import android.view.View
import androidx.activity.ComponentActivity
import viewbinding.ActivityBindingDelegate
import viewbinding.rootViewOf
import base.BaseActivity
import databinding.ActivityDebugDownloadBtnBinding
import renrenex.heightincreaseexercise.tallerexercise.R
import app.resource2.StringDecoder

class DebugDownLoadBtnActivity : BaseActivity() {
    val binding: ActivityDebugDownloadBtnBinding by ActivityBindingDelegate { activity: ComponentActivity ->
        ActivityDebugDownloadBtnBinding.bind(rootViewOf(activity))
    }

    override fun getLayout(): Int {
        return R.layout.activity_debug_download_btn
    }

    override fun initView() {
        super.initView()
        binding.apply {
            btnIdle.setOnClickListener { setState(4) }
            btnRetry.setOnClickListener { setState(3) }
            btnDownloading.setOnClickListener { setState(2) }
        }
    }

    // 2 = downloading, 3 = retry, 4 = idle
    private fun setState(state: Int) {
        val dowBtn = binding.dowBtn
        val dowImg = binding.dowImg
        val dowContainer = binding.dowContainer
        val dowTxt = binding.dowTxt
        val progress = binding.dowProgress
        // Every branch sets all six properties changed here, so the look never depends on which
        // state was shown before.
        when (state) {
            2 -> {
                dowContainer.visibility = View.VISIBLE
                progress.visibility = View.VISIBLE
                dowBtn.visibility = View.GONE
                dowImg.setImageResource(R.drawable.icon_downing)
                // The bt_downing2 string is formatted with the value returned by StringDecoder.a.
                dowTxt.text = getString(R.string.bt_downing2, StringDecoder.a("", ""))
                // A fixed value of 70 shows a partly filled bar. The retry and idle states set it
                // back to 0 as they hide it.
                progress.progress = 70
            }

            3 -> {
                // Retry and idle show the button again, which the downloading state hides.
                dowBtn.visibility = View.VISIBLE
                dowContainer.visibility = View.VISIBLE
                progress.visibility = View.GONE
                progress.progress = 0
                dowTxt.text = getString(R.string.bt_retry)
                dowImg.setImageResource(R.drawable.icon_retry)
            }

            4 -> {
                dowContainer.visibility = View.VISIBLE
                dowImg.setImageResource(R.drawable.icon_dow)
                dowTxt.text = getString(R.string.bt_down)
                progress.visibility = View.GONE
                progress.progress = 0
                dowBtn.visibility = View.VISIBLE
            }
        }
    }

    companion object
}
