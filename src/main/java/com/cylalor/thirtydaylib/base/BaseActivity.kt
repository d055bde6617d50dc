package com.cylalor.thirtydaylib.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * Base of the thirtydaylib screens. onCreate sets the layout [layoutId], takes R.id.toolbar (when
 * the layout has one) as the action bar, then runs initView(), setUpView() and setUpListener().
 */
abstract class BaseActivity : AppCompatActivity() {

    open val layoutId: Int
        get() = 0

    /** The screen's name for logs. */
    open val activityName: String?
        get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        initViews()
        initData()
        initActionBar()
        initView()
        setUpView()
        setUpListener()
    }

    open fun initView() {}

    /** The older screens' steps: find the views, fill them, set up the action bar. */
    open fun initViews() {}

    open fun initData() {}

    open fun initActionBar() {}

    open fun getPageName(): String? = activityName

    open fun setUpView() {}

    open fun setUpListener() {}
}
