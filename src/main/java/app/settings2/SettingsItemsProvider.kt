/*
 * Builds the groups of setting rows for a settings screen and handles the clicks and login-related
 * events that act on those rows. getItems puts the groups in a fixed order. Each group carries a
 * lambda that turns an item into its view, and the lambda returns null for item types it does not
 * handle. Every click lambda calls a private handler, and most handlers check fragment.isAdded
 * before they use the activity. The event handlers take the account row out of the inherited
 * container by ResourceIds.accountItem, change it and write it back. Choosing a language finishes
 * the activity and kills the process.
 */
package app.settings2

import settings.SettingItem
import settings.SettingView
import settings.SettingsContext
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ads.ids.AdForceShowPolicy
import app.fitness.AdLoader
import app.fitness.ShareHelper
import app.fitness.StoreLauncher
import app.locale.LocaleSupport
import app.login.AuthUtils
import app.core.InviteHelper
import app.ui.ValueItem
import app.bridaren.BridaRen
import app.rating.AppUpgradeHelper
import app.ui2.AsyncUtils
import app.ui2.NumberFormatUtils
import app.resource2.ColorIds
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.StringDecoder
import app.resource2.StringRes
import auth.AccountEvent
import auth.DismissEvent
import auth.LoginEvent
import account.AccountItem
import account.AccountItemView
import dialog.DialogHelper
import tracking.AnalyticsTracker
import analytics.Analytics2
import sizing.SizeUtils
import settingitem.ClickableItem
import settingitem.ClickableItemView
import settingitem.HeaderItem
import settingitem.HeaderItemView
import settingitem.PlainItem
import settingitem.PlainItemView
import appinfo.AppContext
import appinfo.AppInfo
import language.LanguageIndex
import language.LanguageTags
import language.LocaleWrapper
import logging.AnalyticsLogger
import recipe.RecipeRepository
import permission.PermissionUtils
import com.cytevex.widget.setting.view.GroupDescriptor
import com.zj.lib.tts.TtsSetup
import com.zj.lib.tts.TtsCheckHelper
import renrenex.heightincreaseexercise.tallerexercise.activity.GeneralSettingActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.StartActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.WorkoutSettingActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.DebugActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.feedback.FeedbackActivity

/**
 * The fragment is the only source of context, activity and strings here, so every path that calls
 * requireContext or requireActivity needs the fragment to be attached.
 */
class SettingsItemsProvider(
    settingsContext: SettingsContext,
    private val fragment: Fragment
) : BaseSettingsPage(settingsContext, fragment) {

    /**
     * Worked out once at construction from 60 dp and passed to both titled sections and to the
     * version item.
     */
    private val iconSize = SizeUtils.toInt(NumberFormatUtils.dpToPx(60.0))
    /**
     * The font family name comes from string resources through fragment.getString, so the fragment
     * must already be attached when this provider is constructed.
     */
    private val typeface = Typeface.create(
        fragment.getString(StringRes.headerFontFamily),
        Typeface.NORMAL
    )

    /**
     * The list order is the order the groups are listed in: account, general, support, then a
     * group built here that holds only the version item. Each call builds new groups and new
     * items.
     */
    override fun getItems(): List<GroupDescriptor> {
        return mutableListOf(
            createAccountSection(),
            createGeneralSection(),
            createSupportSection(),
            GroupDescriptor()
                .a(createDebugItem())
                .b(ColorIds.footerBackground)
        )
    }

    /**
     * Returns early when the fragment is detached, because both messages need the activity's decor
     * view. On success it shows the message, updates the account row and starts the sync. On
     * failure it only shows a warning and leaves the account row as it is.
     */
    override fun bindHeader(event: LoginEvent) {
        if (!fragment.isAdded) return

        if (event.isLoggedIn) {
            DialogHelper.showSuccess(
                fragment.activity,
                fragment.requireActivity().window.decorView as ViewGroup,
                fragment.getString(StringRes.loginSuccess),
                DrawableRes.icLoginSuccess
            )
            // Does nothing unless AuthUtils.isLoggedIn is true, so a success event before the
            // login state is set leaves the row unchanged.
            refreshPremiumItem()
            BridaRen.startSync(fragment.requireContext())
        } else {
            DialogHelper.showWarning(
                fragment.activity,
                fragment.requireActivity().window.decorView as ViewGroup,
                fragment.getString(StringRes.loginFailed)
            )
        }
    }

    /**
     * Puts the account row back into its signed-out form: no avatar, the plain account title and
     * the accent colour. createPremiumItem passes the title through formatLabel, but this method
     * does not. The cast needs the container to hold an AccountItem under this id, which
     * createAccountSection provides.
     */
    override fun bindItem(event: DismissEvent) {
        if (!fragment.isAdded) return

        val premiumItem = container.get(ResourceIds.accountItem) as AccountItem
        premiumItem.avatar(null)
        premiumItem.title(fragment.requireContext().getString(StringRes.accountTitle))
        premiumItem.color(AuthUtils.accentColor())
        updateItem(premiumItem)
    }

    /**
     * Refreshes the row's accent colour on every account event. The message is shown only when the
     * row's state status equals 2; with any other status the row is only written back.
     */
    override fun bindFooter(event: AccountEvent) {
        if (!fragment.isAdded) return

        val premiumItem = container.get(ResourceIds.accountItem) as AccountItem
        premiumItem.color(AuthUtils.accentColor())

        // The status is read from the row held in the container, not from the event.
        if (premiumItem.state().status == 2) {
            DialogHelper.showDialogMessage(
                fragment.activity,
                fragment.requireActivity().window.decorView as ViewGroup,
                fragment.getString(StringRes.accountStatusMessage)
            )
        }
        updateItem(premiumItem)
    }

    private fun createGeneralItem() = ClickableItem(ResourceIds.generalSettingsItem)
        .title(StringRes.generalSettings)
        .icon(DrawableRes.icGeneralSettings)
        .enabled(true)
        .onClick { openGeneralSettings(it) }

    /**
     * Every title in this section is uppercased with Kotlin's locale-independent uppercase(),
     * whereas the support section uses the default language's locale. The items appear as sync
     * (only when allowed), then workout, general and language. createItemView covers the
     * PlainItem, HeaderItem and ClickableItem types used here.
     */
    private fun createGeneralSection() = GroupDescriptor()
        .h(fragment.getString(StringRes.generalSectionTitle).uppercase())
        .j(typeface)
        .f(true)
        .d(ColorIds.sectionTitle)
        .k(iconSize)
        .g(true)
        .c(marginPx)
        .i(NumberFormatUtils.dpToPx(10.0).toInt())
        .apply {
            // Checked each time the section is built, so the sync row shows or hides according to
            // the update state at the time getItems is called.
            if (AppUpgradeHelper.isUpdateAllowed) {
                a(createSyncItem())
            }
        }
        .a(createWorkoutItem())
        .a(createGeneralItem())
        .a(createLanguageItem())
        .e { item -> createItemView(item) }

    /**
     * Only ClickableItem gets a view. All support rows are ClickableItem, so no support row is
     * left without a view.
     */
    private fun createSupportItemView(item: SettingItem): SettingView? {
        return when (item) {
            is ClickableItem -> ClickableItemView(fragment.requireContext())
            else -> null
        }
    }

    private fun createItemView(item: SettingItem): SettingView? {
        return when (item) {
            is PlainItem -> PlainItemView(fragment.requireContext())
            is HeaderItem -> HeaderItemView(fragment.requireContext())
            is ClickableItem -> ClickableItemView(fragment.requireContext())
            else -> null
        }
    }

    /**
     * Unlike the other factories, this one passes the activity rather than a context to the view.
     */
    private fun createAccountView(item: SettingItem): SettingView? {
        return when (item) {
            is AccountItem -> AccountItemView(fragment.requireActivity())
            else -> null
        }
    }

    /**
     * Holds the single AccountItem that bindItem, bindFooter and refreshPremiumItem look up by id.
     */
    private fun createAccountSection() = GroupDescriptor()
        .a(createPremiumItem())
        .e { item -> createAccountView(item) }
        .c(marginPx)
        .g(false)
        .i(0)

    /**
     * Title uppercased with the default language's locale. The rows appear as share, rate, invite
     * (only when LocaleSupport.isSupported for the application context) and feedback, so the group
     * has three or four rows.
     */
    private fun createSupportSection() = GroupDescriptor()
        .h(fragment.getString(StringRes.supportSectionTitle)
            .uppercase(LanguageTags.defaultLanguage()))
        .j(typeface)
        .f(true)
        .d(ColorIds.sectionTitle)
        .k(iconSize)
        .e { item -> createSupportItemView(item) }
        .a(createShareItem())
        .a(createRateItem())
        .apply {
            if (LocaleSupport.isSupported(AppContext.get())) {
                a(createInviteItem())
            }
        }
        .a(createFeedbackItem())
        .c(marginPx)
        .i(NumberFormatUtils.dpToPx(10.0).toInt())

    /**
     * The starting row uses AuthUtils for the avatar, the colour and the formatted title.
     * refreshPremiumItem later replaces the title with the user name and sets the signed-in icon.
     */
    private fun createPremiumItem() = AccountItem(ResourceIds.accountItem).apply {
        avatar(AuthUtils.avatar())
        title(AuthUtils.formatLabel(fragment.requireContext().getString(StringRes.accountTitle)))
        color(AuthUtils.accentColor())
        onClick { openPremium(it) }
    }

    /**
     * Clicking this row runs the update flow and then refreshes the container (see syncSettings).
     */
    private fun createSyncItem() = HeaderItem(ResourceIds.syncItem)
        .onClick { syncSettings(it) }

    private fun createWorkoutItem() = PlainItem(ResourceIds.workoutSettingsItem)
        .onClick { openWorkoutSettings(it) }

    private fun createShareItem() = ClickableItem(ResourceIds.shareItem)
        .icon(DrawableRes.icShare)
        .title(StringRes.shareTitle)
        .enabled(true)
        .onClick { shareApp(it) }

    private fun createRateItem() = ClickableItem(ResourceIds.rateItem)
        .icon(DrawableRes.icRate)
        .title(StringRes.rateTitle)
        .enabled(true)
        .onClick { rateApp(it) }

    private fun createInviteItem() = ClickableItem(ResourceIds.inviteItem)
        .icon(DrawableRes.icInvite)
        .title(StringRes.inviteFriends)
        .enabled(true)
        .onClick { inviteFriends(it) }

    private fun createFeedbackItem() = ClickableItem(ResourceIds.feedbackItem)
        .icon(DrawableRes.icFeedback)
        .title(StringRes.feedback)
        .enabled(true)
        .margin(NumberFormatUtils.dpToPx(10.0).toInt())
        .onClick { openFeedback(it) }

    /**
     * The subtitle is computed once when the row is built, and getLanguageName may change the app
     * language as a side effect.
     */
    private fun createLanguageItem() = ClickableItem(ResourceIds.languageItem)
        .title(StringRes.language)
        .icon(DrawableRes.icLanguage)
        .subtitle(getLanguageName())
        .enabled(true)
        .margin(NumberFormatUtils.dpToPx(10.0).toInt())
        .onClick { handleLanguageClick(it) }

    /**
     * The summary text is fixed when the row is built. Clicks open the debug screen only in debug
     * mode.
     */
    private fun createDebugItem() = ValueItem(ResourceIds.versionItem)
        .value(getVersionSummary())
        .iconSize(iconSize)
        .onClick { openDebug(it) }

    /**
     * The language name is read before the check. If no listed language has the same language code
     * as the default one, the first listed entry whose code matches the current option is applied
     * with setLanguage. first throws NoSuchElementException when no entry matches that code
     * either.
     */
    private fun getLanguageName(): String {
        val name = LocaleWrapper.languageName(fragment.requireContext())
        val isSupported = LanguageTags.languages().any {
            it.locale().language == LanguageTags.defaultLanguage().language
        }

        // Fall back to the locale of the current language option when the default one is not listed
        if (!isSupported) {
            val currentLocale = LanguageTags.languages().first { languageModel ->
                languageModel.locale().language == LanguageTags.currentOption().code()
            }
            LanguageTags.setLanguage(currentLocale.locale())
        }
        return name
    }

    /**
     * Returns an empty string when the fragment is detached. When force-show-always is on, the
     * summary is the bare version name; otherwise a suffix from string resources is appended.
     */
    private fun getVersionSummary(): String {
        if (!fragment.isAdded) return ""

        return if (AdForceShowPolicy.isForceShowAlways()) {
            "${AppInfo.versionName(fragment.requireContext())}"
        } else {
            "${AppInfo.versionName(fragment.requireContext())}${fragment.getString(StringRes.versionSuffix)}"
        }
    }

    /**
     * The clicked item is not used. A click only starts the sync, and only while the fragment is
     * attached.
     */
    private fun openPremium(item: SettingItem) {
        if (!fragment.isAdded) return
        BridaRen.startSync(fragment.requireContext())
    }

    /**
     * The container is refreshed even when handlePermissionFlow returns early. A failed refresh is
     * logged and swallowed, so the click cannot crash from it.
     */
    private fun syncSettings(item: SettingItem) {
        handlePermissionFlow()
        runCatching {
            container.refresh()
        }.onFailure { error ->
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), error)
        }
    }

    /**
     * Every change to the account row in this class reaches the container through this single
     * write under the same id.
     */
    private fun updateItem(item: AccountItem) {
        container.set(ResourceIds.accountItem, item)
    }

    /**
     * Applies the signed-in look to the account row: avatar, signed-in icon, user name and accent
     * colour.
     */
    private fun refreshPremiumItem() {
        if (!AuthUtils.isLoggedIn) return

        (container.get(ResourceIds.accountItem) as AccountItem).apply {
            avatar(AuthUtils.avatar())
            icon(DrawableRes.icAccountSignedIn)
            title(AuthUtils.userName())
            color(AuthUtils.accentColor())
        }.also { updatedItem ->
            updateItem(updatedItem)
        }
    }

    private fun handleLanguageClick(item: SettingItem) {
        if (!fragment.isAdded) return
        showLanguageDialog()
    }

    private fun openWorkoutSettings(item: SettingItem) {
        if (!fragment.isAdded) return
        // The argument 3 is passed to WorkoutSettingActivity.start unchanged.
        WorkoutSettingActivity.start(fragment.requireActivity(), 3)
    }

    /**
     * Runs in this order: optional analytics, recording the prompt, the permission gate, then a
     * single update action chosen by the first true flag.
     */
    private fun handlePermissionFlow() {
        if (!fragment.isAdded) return

        // Both events record a snapshot of the update flags only when force-show-always is off.
        if (!AdForceShowPolicy.isForceShowAlways()) {
            AnalyticsLogger
                .event(StringDecoder.decode("", ""))
                .withFlags(
                    StringDecoder.decode("", ""),
                    AppUpgradeHelper.isDownloading,
                    AppUpgradeHelper.isInstalling,
                    AppUpgradeHelper.isPending
                )
            AnalyticsLogger
                .event(StringDecoder.decode("", ""))
                .send(
                    StringDecoder.decode("", ""),
                    AppUpgradeHelper.isUpdateInstallable,
                    AppUpgradeHelper.isUpdateReady,
                    AppUpgradeHelper.isUpdateAvailable,
                    AppUpgradeHelper.isFlexibleUpdatePending,
                    AppUpgradeHelper.isChecking
                )
        }

        // Recorded before the permission check, so it is recorded even when the warning below ends
        // the flow.
        AppUpgradeHelper.recordPromptShown()

        // Without the permission, a warning is shown and no update action runs.
        if (!PermissionUtils.isGranted(AppContext.get())) {
            val activity = fragment.requireActivity()
            DialogHelper.showWarning(
                activity,
                activity.window.decorView as ViewGroup,
                fragment.getString(StringRes.updateCheckUnavailable)
            )
            return
        }

        when {
            // Any busy flag wins over every later branch. For example, with isPending and
            // isUpdateAvailable both true, only the in-progress message is shown.
            AppUpgradeHelper.isDownloading
                    || AppUpgradeHelper.isInstalling
                    || AppUpgradeHelper.isPending
                    || AppUpgradeHelper.isChecking -> {
                val activity = fragment.requireActivity()
                DialogHelper.showDialogMessage(
                    activity,
                    activity.window.decorView as ViewGroup,
                    fragment.getString(StringRes.updateInProgress)
                )
            }

            AppUpgradeHelper.isUpdateInstallable -> {
                AppUpgradeHelper.requestUpdateCheck()

            }

            AppUpgradeHelper.isUpdateReady -> {
                AppUpgradeHelper.checkPendingInstall()
            }

            AppUpgradeHelper.isUpdateAvailable -> {
                // When startFlexibleUpdate returns false, the flow falls back to a fresh update
                // check, the same as the else branch.
                if (!AppUpgradeHelper.startFlexibleUpdate(fragment.requireActivity())) {
                    AppUpgradeHelper.requestUpdateCheck()
                }
            }

            else -> {
                AppUpgradeHelper.requestUpdateCheck()
            }
        }
    }

    /**
     * Sends one event to each of two analytics sinks before opening the store. If no activity can
     * handle the launch, the exception is only printed and the user sees nothing.
     */
    private fun rateApp(item: SettingItem) {
        if (!fragment.isAdded) return

        Analytics2.logEvent(AppContext.get(), StringDecoder.decode("", ""))
        AnalyticsTracker.getInstance().trackEvent(StringDecoder.decode("", ""))

        try {
            StoreLauncher.getInstance().openStoreOrUrl(
                fragment.requireActivity(),
                StringDecoder.decode("", "")
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Logs to both analytics sinks, then shares the app text from string resources through
     * ShareHelper.
     */
    private fun shareApp(item: SettingItem) {
        if (!fragment.isAdded) return

        Analytics2.logEvent(AppContext.get(), StringDecoder.decode("", ""))
        AnalyticsTracker.getInstance().trackEvent(StringDecoder.decode("", ""))
        ShareHelper.getInstance().shareText(
            fragment.requireActivity(),
            fragment.getString(StringRes.shareAppText)
        )
    }

    private fun inviteFriends(item: SettingItem) {
        if (!fragment.isAdded) return

        Analytics2.logEvent(
            AppContext.get(),
            StringDecoder.decode("", "")
        )
        // The second argument is passed as null.
        InviteHelper.launch(fragment.requireActivity(), null)
    }

    /**
     * Logs two events, the second with an empty value, then opens the feedback screen with an
     * empty string argument.
     */
    private fun openFeedback(item: SettingItem) {
        if (!fragment.isAdded) return

        Analytics2.logEvent(
            AppContext.get(),
            StringDecoder.decode("", "")
        )
        Analytics2.logEventWithValue(
            AppContext.get(),
            StringDecoder.decode("", ""),
            ""
        )

        FeedbackActivity.launch(fragment.requireActivity(), "")
    }

    private fun openDebug(item: SettingItem) {
        // Both conditions must hold. When AdLoader.debugMode is false, clicking the version row
        // does nothing.
        if (!fragment.isAdded || !AdLoader.debugMode) return
        fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), DebugActivity::class.java))
    }

    /**
     * The dialog preselects the index from LanguageIndex.current, and that index is read before
     * the try, so a failure there is not caught. Inside the try, any exception from building or
     * showing the dialog, or from logging, is printed and swallowed.
     */
    private fun showLanguageDialog() {
        val selectedIndex = LanguageIndex.current(fragment.requireContext())

        try {
            AlertDialog.Builder(fragment.requireContext())
                .setSingleChoiceItems(
                    LanguageTags.languageNames(),
                    selectedIndex
                ) { dialog, which ->
                    onLanguageSelected(dialog, which)
                }
                .show()

            // Logged only after show() returns without an exception.
            Analytics2.logEventWithValue(
                AppContext.get(),
                StringDecoder.decode("", ""),
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * which is the position in LanguageTags.languageNames and is passed unchanged to
     * LocaleWrapper.setLanguage. The TTS state and the recipe cache are reset for the new language
     * before the restart.
     */
    private fun onLanguageSelected(dialog: DialogInterface, which: Int) {
        if (!fragment.isAdded) return

        LocaleWrapper.setLanguage(fragment.requireContext(), which)
        dialog.dismiss()
        TtsSetup.getInstance().release(AppContext.get())
        TtsCheckHelper.onLocaleChanged(AppContext.get())
        RecipeRepository.getInstance().clearCache(AppContext.get())

        // Restart the app so the chosen language is applied everywhere
        fragment.requireActivity().finish()
        val intent = Intent(fragment.requireActivity(), StartActivity::class.java)
        // A boolean extra set to true is added to the StartActivity intent.
        intent.putExtra(StringDecoder.decode("", ""), true)
        fragment.startActivity(intent)
        // Killed right after the start request, so nothing held in memory by the current process
        // carries over into the restarted app.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    private fun openGeneralSettings(item: SettingItem) {
        if (!fragment.isAdded) return
        GeneralSettingActivity.launch(fragment.requireActivity())
    }
}
