/*
 * Base activity that installs a locale-wrapped context, logs each lifecycle step by class name and
 * runs the subclass layout and init hooks in a fixed order during onCreate. The toolbar helpers
 * all act on the optional toolbar view, so every one of them does nothing on a layout that lacks
 * it. enableBack is the usual way to get a back arrow, and setupToolbar combines it with status
 * bar styling.
 */
package com.zaldadex.workout.base

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zaldadex.workout.commonutils.ui.StatusBarUtils
import com.zaldadex.workout.commonutils.ui.bindView
import unnamed.LocaleHelper
import unnamed.TraceLog

abstract class BaseActivity : AppCompatActivity(), Toolbar.OnMenuItemClickListener {
    abstract fun getLayoutId(): Int

    /**
     * Nullable, and every access below uses a safe call, so a layout without R.id.toolbar works
     * without a crash.
     */
    val toolbar: Toolbar? by bindView(R.id.toolbar)

    /**
     * Tints the icon with the toolbar text color using SRC_IN, so only the icon's alpha shape is
     * kept. Auto-mirroring flips the arrow in right-to-left locales. A tap calls onBackPressed,
     * which subclasses may reroute.
     */
    open fun enableBack(drawableId: Int = com.zaldadex.workout.base.R.drawable.ic_toolbar_back) {
        val backDrawable: Drawable? = ContextCompat.getDrawable(this, drawableId)
        backDrawable?.setColorFilter(
            ContextCompat.getColor(
                this,
                com.zaldadex.workout.base.R.color.default_toolbar_text_color
            ), PorterDuff.Mode.SRC_IN
        )
        backDrawable?.isAutoMirrored = true
        toolbar?.navigationIcon = backDrawable
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Call this after setContentView, because it needs the toolbar view.
     */
    fun setupToolbar() {
        // The flag comes from a string resource parsed with toBoolean, so only "true" (in any
        // case) turns on the light status bar, and any other text turns it off.
        StatusBarUtils.setLightStatusBar(
            this,
            getString(com.zaldadex.workout.base.R.string.enable_status_bar_light_mode).toBoolean()
        )
        enableBack()
        toolbar?.let { StatusBarUtils.setToolbarPadding(it) }
    }

    fun setToolbarTitle(@StringRes resId: Int) {
        toolbar?.setTitle(resId)
    }

    fun setToolbarTitle(title: String) {
        toolbar?.title = title
    }

    /**
     * Wrapping here, before any resources are loaded, makes the activity use the locale chosen by
     * LocaleHelper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceLog.get().log("${this::class.java.simpleName} onCreate")

        // setContentView runs first so the hooks can find their views. The hooks then run in this
        // order: views, data, listeners, after-init, late-init.
        setContentView(getLayoutId())
        initView()
        initData()
        initListeners()
        onAfterInit()
        onLateInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        TraceLog.get().log("${this::class.java.simpleName} onDestroy")
    }

    override fun onPause() {
        super.onPause()
        TraceLog.get().log("${this::class.java.simpleName} onPause")
    }

    override fun onResume() {
        super.onResume()
        TraceLog.get().log("${this::class.java.simpleName} onResume")
    }

    override fun onStart() {
        super.onStart()
        TraceLog.get().log("${this::class.java.simpleName} onStart")
    }

    override fun onStop() {
        super.onStop()
        TraceLog.get().log("${this::class.java.simpleName} onStop")
    }


    /**
     * Returning true marks every toolbar menu click as handled; subclasses override this to act on
     * the item.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return true
    }

    open fun onToolbarRightTextClick(view: View) {}

    protected open fun initView() {}

    protected open fun initData() {}


    open fun initListeners() {

    }

    open fun onAfterInit() {}

    open fun onLateInit() {}
}
