package renrenex.heightincreaseexercise.tallerexercise.music

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import app.media.music.service.MusicService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the music service as the host would: binds to it hand out its binder (Robolectric alone
 * connects binds with no component and no binder, which Android never does).
 */
fun hostMusicService(app: Application): MusicService {
    val service = Robolectric.buildService(MusicService::class.java).create().get()
    val binder = service.onBind(Intent(app, MusicService::class.java))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)
    return service
}
