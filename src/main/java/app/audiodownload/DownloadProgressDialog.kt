/*
 * Shows a dialog that runs the audio download through AudioDownloadHelper and mirrors its
 * progress, failure and success in a status line, an icon and a progress bar. onCreate inflates
 * the layout, binds the views, wires the listeners and may start the download itself after a short
 * delay; tapping the progress bar starts it again. Each download callback returns early once the
 * dialog is no longer showing. DownloadState's downloading flag is cleared when the dialog is
 * created, and again on dismissal unless the success path set finished first.
 */
package app.audiodownload

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.ids.AdForceShowPolicy
import app.dialog.DialogHelper
import app.resource2.ColorIds
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringRes
import app.resource2.StyleIds
import renrenex.heightincreaseexercise.tallerexercise.views.DownloadProgressBar
import v4.DownloadCallback

/**
 * 下载进度对话框
 */
class DownloadProgressDialog(
    val hostContext: Context,
    private val autoStart: Boolean,
    private val showOnCreate: Boolean = false
) : Dialog(hostContext, StyleIds.downloadDialogStyle) {

    private lateinit var cancelView: TextView
    private lateinit var statusText: TextView
    private lateinit var progressBar: DownloadProgressBar
    private lateinit var iconView: ImageView
    /**
     * Set to true only just before the success path dismisses the dialog; the dismiss listener
     * reads it to decide whether to clear the downloading flag.
     */
    var finished = false

    /**
     * Must run after setContentView; until then the lateinit views are unset and any method that
     * touches them throws.
     */
    private fun bindViews() {
        statusText = findViewById(ResourceIds.statusText)
        iconView = findViewById(ResourceIds.statusIcon)
        progressBar = findViewById(ResourceIds.downloadProgressBar)
        cancelView = findViewById(ResourceIds.cancelText)
    }

    private fun setupListeners() {
        progressBar.setClickListener {
            startDownload()
        }

        cancelView.setOnClickListener {
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The 200 ms delay posts the automatic start to the progress bar's message queue instead
        // of running it inside onCreate.
        if (autoStart) {
            progressBar.postDelayed({
                try {
                    startDownload()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 200)
        }
    }

    private fun showFailure() {
        try {
            statusText.text = context.getString(StringRes.downloadFailed)
            iconView.visibility = View.VISIBLE
            statusText.setTextColor(Color.RED)
            progressBar.reset()
            // The error message is anchored on this dialog's own decor view and shown only for an
            // Activity host; any failure here is caught along with the rest.
            if (hostContext is Activity) {
                DialogHelper.showErrorMessage(
                    context,
                    window?.decorView as ViewGroup,
                    context.getString(StringRes.downloadErrorMessage)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startDownload() {
        statusText.setTextColor(context.resources.getColor(ColorIds.statusTextColor))
        statusText.gravity = Gravity.CENTER
        statusText.text = context.getString(StringRes.downloading)
        iconView.visibility = View.GONE

        // Each callback checks isShowing before touching the views, so events that arrive after
        // the dialog has closed are ignored.
        AudioDownloadHelper.startDownload(context, object : DownloadCallback {
            override fun onProgress(
                taskId: Long,
                taskName: String,
                zipUrl: String,
                downloaded: Int,
                total: Int,
            ) {
                if (!isShowing) return
                try {
                    // Integer percentage, so 512 of 2048 gives 25. A zero total throws
                    // ArithmeticException, which the catch below swallows.
                    val progress = downloaded * 100 / total
                    progressBar.setProgress(progress)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(taskId: Long, message: String?) {
                if (!isShowing) return
                showFailure()
            }

            override fun onSuccess(taskId: Long) {
                if (!isShowing) return
                try {
                    DownloadPrefs.setCompleted(true)
                    DownloadState.setDownloading(true)

                    progressBar.setProgress(100)

                    // After 100 ms, finished is set before dismiss() so the dismiss listener
                    // leaves the downloading flag as it was set above; swapping these two lines
                    // would clear the flag.
                    progressBar.postDelayed({
                        try {
                            finished = true
                            dismiss()
                            if (hostContext is Activity) {
                                DialogHelper.showSuccessMessage(
                                    hostContext,
                                    (hostContext as Activity).window.decorView as ViewGroup,
                                    hostContext.getString(StringRes.downloadSuccessMessage)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Centres the status text before calling showFailure, which then switches the text colour to
     * red and resets the bar.
     */
    private fun showErrorState() {
        statusText.setTextColor(context.resources.getColor(ColorIds.statusTextColor))
        statusText.gravity = Gravity.CENTER
        showFailure()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds2.downloadDialogLayout)

        bindViews()

        setOnDismissListener {
            if (!finished) {
                DownloadState.setDownloading(false)
            }
        }
        DownloadState.setDownloading(false)
        setupListeners()

        // With showOnCreate set, the dialog opens straight in the failure state unless
        // AdForceShowPolicy reports force-show-always.
        if (showOnCreate && !AdForceShowPolicy.isForceShowAlways()) {
            showErrorState()
        }
    }
}
