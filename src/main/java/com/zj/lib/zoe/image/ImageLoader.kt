package com.zj.lib.zoe.image

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads an image into an ImageView: the placeholder at once, then the picture at the url
 * (file:///android_asset/..., a file path or http(s)), read off the main thread.
 */
object ImageLoader {
    private val executor = Executors.newFixedThreadPool(2)

    @JvmStatic
    fun load(context: Context, url: String?): Request = Request(context.applicationContext, url)

    class Request(private val context: Context, private val url: String?) {
        private var placeholder = 0

        fun placeholder(resId: Int): Request {
            placeholder = resId
            return this
        }

        fun into(view: ImageView) {
            view.tag = url
            if (placeholder != 0) view.setImageResource(placeholder)
            if (url.isNullOrEmpty()) return
            executor.execute {
                val bitmap = try {
                    open(url).use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                } ?: return@execute
                // A recycled row may show another url by now.
                view.post { if (view.tag == url) view.setImageBitmap(bitmap) }
            }
        }

        private fun open(url: String): InputStream = when {
            url.startsWith(ASSET) -> context.assets.open(url.removePrefix(ASSET))
            url.startsWith("http://") || url.startsWith("https://") -> URL(url).openStream()
            else -> FileInputStream(url.removePrefix("file://"))
        }
    }

    private const val ASSET = "file:///android_asset/"
}
