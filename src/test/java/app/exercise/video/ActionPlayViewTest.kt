package app.exercise.video

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ActionSettings
import androidx.lifecycle.data.vo.ActionFrames
import app.core.BackendFactory
import app.resources4.SimplePlayer
import com.cytevex.widget.ActionPlayView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import renrenex.heightincreaseexercise.tallerexercise.R
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActionPlayViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = unnamed.AppContext.init(app)

    @After
    fun resetType() = ActionSettings.setType(0)

    private fun frameFile(name: String, color: Int): String {
        val file = File(app.filesDir, name)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun shownColor(view: ImageView): Int = (view.drawable as BitmapDrawable).bitmap.getPixel(1, 1)

    /** Image frames (type 0) play on the image player: the first frame shows, then the next after its duration. */
    @Test
    fun imageFramesShowAndAdvance() {
        ActionSettings.setType(0)
        val view = ActionPlayView(app)
        view.setPlayer(BackendFactory.createBackend(app))
        assertTrue(view.player is SimplePlayer)

        val frames = ActionFrames(listOf(ActionFrames.Frame(frameFile("f1.png", Color.RED), 300),
            ActionFrames.Frame(frameFile("f2.png", Color.BLUE), 300)))
        view.setFrames(frames)
        val image = view.getChildAt(0) as ImageView
        assertEquals(Color.RED, shownColor(image))

        // The next frame is loaded off the main thread and shown after the first one's 300 ms.
        val end = System.currentTimeMillis() + 5_000
        while (shownColor(image) != Color.BLUE && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        assertEquals(Color.BLUE, shownColor(image))
        view.destroy()
    }

    /** Live-action frames (type 3) go to the video player; a video not yet downloaded keeps its cover and mask up. */
    @Test
    fun videoFramesWithoutTheirVideoKeepTheCover() {
        ActionSettings.setType(3)
        // On a screen (the player lays its video out when the view is attached), 750 x 375 px.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ActionPlayView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(750, 375)) })
        view.setPlayer(BackendFactory.createBackend(activity))
        assertTrue(view.player is GymActionPlayer)

        val frames = ActionFrames(emptyList())
        frames.type = 3
        frames.actionId = 7
        frames.isMan = true
        frames.isFromDownload = true
        frames.manPath = File(app.filesDir, "missing/video.mp4").absolutePath
        view.setFrames(frames)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cover_view).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mask_view).visibility)
        assertTrue(view.findViewById<View>(R.id.video_view) is androidx.appcompat.widget.videoplayer.TextureVideoView)
        // The video fills the view's height at the videos' 1624:750 ratio.
        assertEquals(1624 * 375 / 750, view.findViewById<View>(R.id.video_view).layoutParams.width)
        view.destroy()
    }
}
