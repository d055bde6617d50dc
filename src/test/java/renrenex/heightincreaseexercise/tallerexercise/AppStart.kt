package renrenex.heightincreaseexercise.tallerexercise

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import renrenex.heightincreaseexercise.tallerexercise.activity.StartActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity

/**
 * The app's start (not a test; run it with
 * `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`): Robolectric creates the
 * manifest's Application, the manifest's content providers are set up as Android would, then the
 * launcher activity is started from a launcher intent. Each screen it reaches is written as a PNG
 * under target/screenshots/ (a dialog is drawn over the screen that shows it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${BuildInfo.PACKAGE}.androidx-startup")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(BuildInfo.PACKAGE, StartActivity::class.java.name))
        var activity: Activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var name = "start"
        var screens = 0
        while (true) {
            writePng(activity, name)
            println("AppStart: ${activity.javaClass.name} -> target/screenshots/$name.png")
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (++screens > 5) break
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            name = cls.simpleName
        }
        behindTheInstallCheck()
    }

    /**
     * The install check refuses under Robolectric, so the start stops at its dialog. Behind it, the
     * main screen is started directly (as StartActivity would after the splash), with the one set-up
     * the Application makes first, and each tab is shown and written as a PNG.
     */
    private fun behindTheInstallCheck() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(LWIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (tab in 0..3) {
            try {
                main.selectTab(tab)
                shadowOf(Looper.getMainLooper()).idle()
                println("AppStart: LWIndexActivity tab $tab -> target/screenshots/main_tab$tab.png")
            } catch (e: RuntimeException) {
                println("AppStart: LWIndexActivity tab $tab stopped: $e")
            }
            writePng(main, "main_tab$tab")
        }
    }

    private fun writePng(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decor.draw(canvas)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val dv: View = dialog.window!!.decorView
            canvas.drawARGB(0x80, 0, 0, 0)
            canvas.save()
            canvas.translate((bmp.width - dv.width) / 2f, (bmp.height - dv.height) / 2f)
            dv.draw(canvas)
            canvas.restore()
        }
        val out = File("target/screenshots/$name.png")
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private object BuildInfo {
        const val PACKAGE = "renrenex.heightincreaseexercise.tallerexercise"
    }
}
