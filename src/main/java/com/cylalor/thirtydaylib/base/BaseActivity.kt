package com.cylalor.thirtydaylib.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * Base of the thirtydaylib screens. onCreate sets the layout [layoutId] (or [getLayoutResId]), takes
 * R.id.toolbar (when the layout has one) as the action bar, then runs setupToolbar(), initViews(),
 * initView() (bindViews()), initData(), initActionBar() (setupActionBar()), setUpView()
 * (initContent()) and setUpListener().
 */
abstract class BaseActivity : AppCompatActivity() {

    open val layoutId: Int
        get() = getLayoutResId()

    open fun getLayoutResId(): Int = t()

    open fun t(): Int = 0

    /** The screen's name for logs. */
    open val activityName: String?
        get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        setupToolbar()
        initViews()
        initView()
        initData()
        initActionBar()
        setUpView()
        setUpListener()
    }

    open fun getPageTitle(): String? = u() ?: activityName

    open fun u(): String? = null

    open fun setupToolbar() {
        A()
    }

    open fun A() {}

    open fun initView() {
        bindViews()
    }

    open fun bindViews() {
        s()
    }

    open fun s() {}

    open fun setUpView() {
        initContent()
    }

    open fun initContent() {
        y()
    }

    open fun y() {}

    /** The older screens' steps: find the views, fill them, set up the action bar. */
    open fun initViews() {}

    open fun initData() {}

    open fun initActionBar() {
        setupActionBar()
    }

    /** Titles the action bar (R.id.toolbar) once the screen's data is in. */
    open fun setupActionBar() {}

    open fun getPageName(): String? = activityName

    open fun setUpListener() {}
}
