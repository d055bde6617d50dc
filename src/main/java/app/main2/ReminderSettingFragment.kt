/*
 * Shows the settings list inside a ContainerView that is filled from SettingsItemsProvider, and
 * can also start a text-to-speech check when it is opened with a matching argument. On that path,
 * setupViews turns ads off, marks a jump as pending and registers a readiness callback. Once TTS
 * is ready, the callback speaks a test phrase and then clears itself. setupViews also replaces the
 * shared sheet and account LiveData and observes both, and companion helpers pass each event to
 * the adapter's bind methods. onDestroy turns ads back on.
 */
package app.main2

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ads.AdPreferences
import app.config.ConfigInitializer
import app.event.AccountEvent
import app.event.DismissEvent
import app.event.HeaderEvent
import app.event.SheetEvent
import app.init.StartupInitializer
import app.main.BaseContentFragment
import app.resource2.ColorIds
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.setting.SettingsContext
import app.settings2.BaseSettingsPage
import app.settings2.SettingsItemsProvider
import app.ui2.NumberFormatUtils
import com.cytevex.widget.setting.view.ContainerView
import com.zj.lib.tts.TtsCheckHelper
import renrenex.heightincreaseexercise.tallerexercise.activity.SettingReminderActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity
import kotlin.math.roundToInt
import ui.dialog.accountLiveData
import ui.dialog.sheetLiveData

class ReminderSettingFragment : BaseContentFragment(), SettingsContext {
    private var isJumpPending = false
    private var settingAdapter: BaseSettingsPage? = null
    private var currentRequestCode = 1000
    private val baseRequestCode = 101
    private var argKey = StringDecoder.decode("", "")
    private var expectedValue = StringDecoder.decode("", "")
    /**
     * Pixel sizes are computed once, when the fragment is constructed, and are applied to the
     * container in setupViews.
     */
    private var headerTextSize = NumberFormatUtils.sizeToPx(14f).roundToInt()
    private var titleTextSize = NumberFormatUtils.sizeToPx(16f).roundToInt()
    private var itemPaddingPx = NumberFormatUtils.dpToPx(18f).roundToInt()
    private val dividerLeftMargin = NumberFormatUtils.dpToPx(68.0).toInt()
    private val dividerRightMargin = NumberFormatUtils.dpToPx(25).toInt()

    /**
     * Asks TtsCheckHelper to get ready, then installs onDelayedAction as its onReady hook, so the
     * test phrase is spoken once TTS reports that it is ready.
     */
    fun scheduleDelayedCallback() {
        if (!isAdded) {
            return
        }
        TtsCheckHelper.getInstance(getActivity()).whenReady(getActivity())
        val fragment: ReminderSettingFragment = this
        TtsCheckHelper.getInstance(getActivity()).onReady = { onDelayedAction(fragment) }
        currentRequestCode = baseRequestCode
    }

    override fun onDestroy() {
        // Ads are re-enabled on every destroy, which undoes the disable done on the jump path in
        // setupViews.
        AdPreferences.getInstance(hostActivity).enabled = true
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Clears the SettingReminderActivity flag each time this screen becomes visible again.
        SettingReminderActivity.Companion.setFromSettings(false)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_letter_zero_container
    }

    override fun setupViews() {
        initBase()
        val ctx = requireContext()
        StartupInitializer.ensureInit(ctx)
        ConfigInitializer.ensureInit(ctx)
        titleBar.setTitle(getString(StringRes.settingsTitle))
        // When there are no arguments this becomes an empty string, so the jump check below fails.
        // A missing key gives null, which TextUtils.isEmpty also treats as empty.
        val jumpArg = if (getArguments() != null) requireArguments().getString(argKey) else ""
        // Opened with the expected argument: start the TTS setup right away
        if (!TextUtils.isEmpty(jumpArg) && TextUtils.equals(jumpArg, expectedValue)) {
            AdPreferences.getInstance(hostActivity).enabled = false
            isJumpPending = true
            scheduleDelayedCallback()
        }
        // The adapter must exist before the container is filled. The observers below also reach
        // the adapter through this field.
        settingAdapter = SettingsItemsProvider(this, this)
        val containerView = getContainerView()
        containerView.setHeaderSize(headerTextSize)
        containerView.setTitleSize(titleTextSize)
        containerView.setItemPadding(itemPaddingPx)
        containerView.b(settingAdapter!!.getItems(), null)
        containerView.setHeaderColor(ColorIds.settingsHeaderColor)
        containerView.setBackgroundColor(ContextCompat.getColor(this.requireContext(), ColorIds.settingsBackground))
        containerView.setDividerMarginRight(dividerRightMargin)
        containerView.setDividerMarginLeft(dividerLeftMargin)
        containerView.d()
        // Each call installs fresh LiveData instances in the shared globals, so observers attached
        // to earlier instances no longer receive new events. The activity is the lifecycle owner,
        // so these observers can outlive this fragment's view, which is why the handlers check
        // isAdded.
        sheetLiveData = MutableLiveData<SheetEvent>()
        val sheetData = sheetLiveData
        if (sheetData != null) {
            val fragment: ReminderSettingFragment = this
            val lifecycleOwner = requireActivity()
            val sheetObserver = Observer<SheetEvent> { e: SheetEvent -> dispatchEvent(fragment, e) }
            sheetData.observe(lifecycleOwner, sheetObserver)
        }
        accountLiveData = MutableLiveData<AccountEvent>()
        val accountData = accountLiveData
        if (accountData != null) {
            val fragment: ReminderSettingFragment = this
            val lifecycleOwner = requireActivity()
            val accountObserver = Observer<AccountEvent> { e: AccountEvent -> forwardItemEvent(fragment, e) }
            accountData.observe(lifecycleOwner, accountObserver)
        }
        val mainActivity = activity as? LWIndexActivity
        // Selects tab 3 only when the host is an LWIndexActivity. With any other host this does
        // nothing.
        mainActivity?.selectTab(3)
    }

    /**
     * Stores the text under this instance's argKey, which setupViews on the new fragment reads
     * back and compares with expectedValue.
     */
    fun newInstance(text: String): ReminderSettingFragment {
        val fragment = ReminderSettingFragment()
        val args = Bundle()
        args.putString(argKey, text)
        fragment.setArguments(args)
        return fragment
    }

    fun getExpectedValue(): String = expectedValue

    override fun getContainerView(): ContainerView {
        return findCachedViewById(ResourceIds.clContainer) as ContainerView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-runs the container's d() step so that it can respond to the new configuration.
        getContainerView().d()
    }

    override fun clearFindViewByIdCache() {
    }

    companion object {
        private fun forwardItemEvent(fragment: ReminderSettingFragment, event: AccountEvent) {
            if (!fragment.isAdded) {
                return
            }
            fragment.settingAdapter?.bindFooter(event)
        }

        private fun onDelayedAction(fragment: ReminderSettingFragment) {
            if (fragment.isAdded && fragment.getActivity() != null) {
                // Clearing onReady after speaking stops later readiness signals from repeating the
                // test phrase.
                TtsCheckHelper.getInstance(fragment.getActivity()).speak(fragment.getString(StringRes.ttsTestText))
                TtsCheckHelper.getInstance(fragment.getActivity()).onReady = null
            }
        }

        private fun dispatchEvent(fragment: ReminderSettingFragment, event: SheetEvent) {
            if (!fragment.isAdded) {
                return
            }
            // Header events go to bindHeader and dismiss events go to bindItem. Any other
            // SheetEvent subtype is ignored.
            if (event is HeaderEvent) {
                fragment.settingAdapter?.bindHeader(event)
            } else if (event is DismissEvent) {
                fragment.settingAdapter?.bindItem(event)
            }
        }
    }

}
