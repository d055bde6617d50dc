/*
 * Pulls the picture embedded in the item's audio file and shows it in the view; a null path, a
 * read that throws, no embedded picture or bytes BitmapFactory cannot decode all end in the
 * placeholder drawable.
 */
package musiccover

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import model.MusicItem
import renrenex.heightincreaseexercise.tallerexercise.R

/** Shows a track's embedded cover art, or the placeholder cover when it has none. */
object MusicCoverLoader {
    fun load(context: Context, item: MusicItem, imageView: ImageView) {
        val art = item.data?.let { path ->
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.embeddedPicture
            } catch (e: Exception) {
                null
            } finally {
                // Runs after both success and failure; an exception from release is dropped, so
                // the value of the try or catch stands.
                try { retriever.release() } catch (e: Exception) {}
            }
        }
        val bitmap = art?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap != null) imageView.setImageBitmap(bitmap) else imageView.setImageResource(R.drawable.ic_music_cover)
    }
}
