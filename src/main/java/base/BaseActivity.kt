package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.main.BaseContentFragment
import app.main2.FragmentSwitcher
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * Base of the screens that import `base.BaseActivity`. onCreate sets the layout (getLayoutId(),
 * getLayout() or getLayoutResId(), the first that is not 0), takes R.id.toolbar as the action bar,
 * then runs the window hooks, the toolbar hooks, the view hooks, onInitData() and observe() in that
 * order. Every hook is an open no-op, so a subclass overrides only the ones it needs.
 * Tab hosts pick their tab with selectedFragment(pos) and showFragment(fragment), which put the
 * fragment into R.id.frame_content.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Null when the layout has no R.id.toolbar. */
    var toolbar: Toolbar? = null

    /** The view under the toolbar (R.id.toolbar_shadow); a detached view when the layout has none. */
    lateinit var toolbarShadow: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = getLayoutId().takeIf { it != 0 }
            ?: getLayout().takeIf { it != 0 }
            ?: getLayoutResId()
        if (layout != 0) {
            setContentView(layout)
        }
        toolbar = findViewById(R.id.toolbar)
        toolbarShadow = findViewById(R.id.toolbar_shadow) ?: View(this)

        applyEdgeToEdge()
        hideStatusBar()
        initInsets()
        setupWindowInsets()
        onApplyInsets()

        initToolbar()
        configureActionBar()

        bindViews()
        initView()
        initView(savedInstanceState)
        initViews()
        initScreen()
        setupViews()
        setupContent()
        initContent()
        setupToolbarAndList()
        onCreate()
        onCreateContent()

        onInitData()
        observe()
    }

    // Layout hooks: a subclass overrides one of them.
    open fun getLayoutId(): Int = 0

    open fun getLayout(): Int = 0

    open fun getLayoutResId(): Int = 0

    // Window hooks.
    open fun applyEdgeToEdge() {}

    open fun hideStatusBar() {}

    open fun initInsets() {}

    open fun setupWindowInsets() {}

    open fun onApplyInsets() {}

    // Toolbar hooks.
    open fun initToolbar() {
        setupToolbar()
        if (supportActionBar != null) {
            val title = listOf(getTitleText(), getScreenTitle(), getToolbarTitle()).firstOrNull { it.isNotEmpty() }
            if (title != null) {
                setTitle(title)
            }
        }
    }

    open fun configureActionBar() {}

    open fun getTitleText(): String = ""

    open fun getScreenTitle(): String = ""

    open fun getToolbarTitle(): String = ""

    /** Makes R.id.toolbar the action bar; nothing when the layout has no toolbar. */
    open fun setupToolbar() {
        val bar = toolbar ?: return
        setSupportActionBar(bar)
    }

    open fun setTitle(title: String) {
        setToolbarTitle(title)
    }

    fun setToolbarTitle(title: String) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = title
        } else {
            toolbar?.title = title
        }
    }

    fun setTitleText(title: String) {
        setToolbarTitle(title)
    }

    // View hooks, in the order onCreate runs them.
    open fun bindViews() {}

    open fun initView() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initViews() {}

    open fun initScreen() {}

    open fun setupViews() {}

    open fun setupContent() {}

    /** The content hook of the Java screens on MyBaseActivity (after bindViews). */
    open fun initContent() {}

    /** The screen's name for logs (Java screens). */
    open fun getPageTitle(): String? = null

    open fun setupToolbarAndList() {}

    open fun onCreate() {}

    /** The content hook of the app.base pages (quit page, first-workout page). */
    open fun onCreateContent() {}

    // Data hooks.
    open fun onInitData() {}

    protected open fun observe() {}

    fun isAlive(): Boolean = !isFinishing && !isDestroyed

    // Tabs: the app's tab factory makes each tab's fragment once and keeps it.
    private val fragmentSwitcher by lazy { FragmentSwitcher(this, supportFragmentManager) }

    /** The fragment of tab pos, or null when pos is no tab. */
    open fun selectedFragment(pos: Int): Fragment? = fragmentSwitcher.getFragment(pos)

    /** Puts fragment into R.id.frame_content in place of the one shown. */
    open fun showFragment(fragment: Fragment?) {
        if (fragment is BaseContentFragment) {
            fragmentSwitcher.replaceFragment(fragment, R.id.frame_content)
        }
    }
}
