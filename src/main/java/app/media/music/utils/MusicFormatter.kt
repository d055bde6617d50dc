/*
 * Turns MusicItem fields and play mode numbers into display text, icons and Uris. Mode 1 maps to
 * repeat one, 2 to shuffle and any other value to loop.
 */
package app.media.music.utils

import resources.DrawableIds
import resources.StringIds

import model.MusicItem

import config.Settings

import android.content.Context
import android.net.Uri

import java.util.Locale

object MusicFormatter {

    fun getSubtitle(context: Context, item: MusicItem): String {
        val album = item.album
        val artist = item.artist
        val unknownStr = context.getString(StringIds.unknown)
        // Missing or blank parts become the localized unknown string, so artist "A" with no album
        // gives "A | " followed by that string.
        return if (!album.isNullOrBlank() && !artist.isNullOrBlank()) "$artist | $album"
        else if (!album.isNullOrBlank()) "$unknownStr | $album"
        else if (!artist.isNullOrBlank()) "$artist | $unknownStr"
        else "$unknownStr | $unknownStr"
    }

    fun getRepeatModeIcon(playMode: Int): Int {
        return when (playMode) {
            1 -> DrawableIds.repeat_one
            2 -> DrawableIds.shuffle
            else -> DrawableIds.repeat_loop
        }
    }

    fun getRepeatModeText(context: Context, playMode: Int): String {
        return when (playMode) {
            1 -> context.getString(StringIds.repeat_one)
            2 -> context.getString(StringIds.shuffle)
            else -> context.getString(StringIds.repeat_loop)
        }
    }

    /**
     * 格式化播放时长/进度
     * @param time 进来的是毫秒
     */
    fun formatDuration(time: Long): String {
        // Integer division drops leftover milliseconds and minutes are not capped, so 125999 ms
        // shows "02:05" and 3725000 ms shows "62:05". Locale.ENGLISH keeps Western digits whatever
        // the device language.
        val seconds = time / 1000
        val minutes = seconds / 60
        val secondsRemainder = seconds % 60
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, secondsRemainder)
    }

    fun getDisplayName(context: Context, item: MusicItem): String? {
        return if (!item.fileName.isNullOrBlank()) item.fileName
        else context.getString(StringIds.unknown)
    }

    fun toDisplayPlayMode(): Int {
        // Returns the mode after the current one in the cycle 0, 1, 2 and back to 0, so current 2
        // gives 0.
        val playMode = Settings.playMode
        return when (playMode) {
            0 -> 1
            1 -> 2
            else -> 0
        }
    }

    fun getUri(item: MusicItem): Uri {
        val data = item.data ?: ""
        return Uri.parse(data)
    }

    fun isSameSong(song: MusicItem?, displaySong: MusicItem?): Boolean {
        // Songs count as the same only when both are non-null and their data paths are equal.
        return displaySong != null && song != null && displaySong.data == song.data
    }
}
