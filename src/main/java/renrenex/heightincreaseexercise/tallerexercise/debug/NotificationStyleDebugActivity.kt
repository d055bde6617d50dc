/*
 * Lets a debug screen post any single notification from nine catalog tiers on demand. Each button
 * opens a picker of that tier's ids, and picking one calls the tier's apply method. That method
 * looks the id up in the matching NotificationCatalog list, fills the item's title and text from
 * its string resources, and passes it to NotificationHelper.show. Tiers differ only in the format
 * argument (the number 5, the number 7, a resolved string, or none) and in the number and float
 * given to show. An id that is not in its catalog list is ignored and shows nothing.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import extensions.ActivityUtils
import notification.NotificationCatalog
import notification.NotificationHelper
import notification.NotificationItem
import res.LayoutIds
import app.resource2.StringDecoder as LocalStrings
import res.ViewIds

class NotificationStyleDebugActivity : AppCompatActivity() {

    // Notification ids offered by each button

    private val tier100Ids = listOf(101, 102, 103, 104, 105, 106, 107, 108, 109, 110)
    private val tier200Ids = listOf(201, 202, 203)
    private val tier300Ids = listOf(301, 302, 303)
    private val tier400Ids = listOf(401, 402, 403)
    private val tier500Ids = listOf(501, 502, 503, 504, 505)
    private val tier600Ids = listOf(601, 602, 603, 604, 605)
    private val tier700Ids = listOf(701, 702, 703, 704, 705)
    private val tier800Ids = listOf(801, 802, 803, 804, 805)
    private val tier900Ids = listOf(901, 902, 903, 904, 905)

    // Helper to find notification by id

    private fun findItemById(list: List<NotificationItem>, id: Int): NotificationItem? {
        // Returns the first item whose id matches, or null when none does; if ids repeat, the
        // earlier entry wins.
        return list.find { it.getId() == id }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.notificationStyleDebugActivity)
        // findViewById needs the inflated layout, so setContentView must stay ahead of this call.
        setupClickListeners()
        ActivityUtils.setupWindow(this)
    }

    private fun setupClickListeners() {
        findViewById<Button>(ViewIds.tier100Button).setOnClickListener { onTier100Clicked(it) }
        findViewById<Button>(ViewIds.tier200Button).setOnClickListener { onTier200Clicked(it) }
        findViewById<Button>(ViewIds.tier300Button).setOnClickListener { onTier300Clicked(it) }
        findViewById<Button>(ViewIds.tier400Button).setOnClickListener { onTier400Clicked(it) }
        findViewById<Button>(ViewIds.tier500Button).setOnClickListener { onTier500Clicked(it) }
        findViewById<Button>(ViewIds.tier600Button).setOnClickListener { onTier600Clicked(it) }
        findViewById<Button>(ViewIds.tier700Button).setOnClickListener { onTier700Clicked(it) }
        findViewById<Button>(ViewIds.tier800Button).setOnClickListener { onTier800Clicked(it) }
        findViewById<Button>(ViewIds.tier900Button).setOnClickListener { onTier900Clicked(it) }
    }

    // Tier 100: title and text formatted with the number 5
    private fun onTier100Clicked(view: View) {
        // The picker returns the chosen id itself, not its position in the list.
        showIdPickerDialog(tier100Ids) { id -> onTier100Selected(id) }
    }

    private fun onTier100Selected(id: Int) {
        applyTier100(id)
    }

    // Tier 200: static text
    private fun onTier200Clicked(view: View) {
        showIdPickerDialog(tier200Ids) { id -> onTier200Selected(id) }
    }

    private fun onTier200Selected(id: Int) {
        // Tiers 200, 300 and 400 share one apply method, which routes by the id's hundreds range;
        // for example, 302 falls in 300..399 and is looked up in tier300Items.
        applyTier200To400(id)
    }

    // Tier 300: static text
    private fun onTier300Clicked(view: View) {
        showIdPickerDialog(tier300Ids) { id -> onTier300Selected(id) }
    }

    private fun onTier300Selected(id: Int) {
        applyTier200To400(id)
    }

    // Tier 400: static text
    private fun onTier400Clicked(view: View) {
        showIdPickerDialog(tier400Ids) { id -> onTier400Selected(id) }
    }

    private fun onTier400Selected(id: Int) {
        applyTier200To400(id)
    }

    // Tier 500: static text (no parameters)
    private fun onTier500Clicked(view: View) {
        showIdPickerDialog(tier500Ids) { id -> onTier500Selected(id) }
    }

    private fun onTier500Selected(id: Int) {
        applyTier500(id)
    }

    // Tier 600: title and text formatted with the number 7
    private fun onTier600Clicked(view: View) {
        showIdPickerDialog(tier600Ids) { id -> onTier600Selected(id) }
    }

    private fun onTier600Selected(id: Int) {
        applyTier600(id)
    }

    // Tier 700: static text
    private fun onTier700Clicked(view: View) {
        showIdPickerDialog(tier700Ids) { id -> onTier700Selected(id) }
    }

    private fun onTier700Selected(id: Int) {
        applyTier700(id)
    }

    // Tier 800: title and text formatted with a string
    private fun onTier800Clicked(view: View) {
        showIdPickerDialog(tier800Ids) { id -> onTier800Selected(id) }
    }

    private fun onTier800Selected(id: Int) {
        applyTier800(id)
    }

    // Tier 900: static text
    private fun onTier900Clicked(view: View) {
        showIdPickerDialog(tier900Ids) { id -> onTier900Selected(id) }
    }

    private fun onTier900Selected(id: Int) {
        applyTier900(id)
    }

    // Apply methods

    private fun applyTier100(id: Int) {
        // Returns early when the id is not in the catalog, so no notification is posted.
        val item = findItemById(NotificationCatalog.tier100Items(), id) ?: return
        // The same value is the format argument and the number passed to show; a title with
        // hasTitleArg true and a %d placeholder is formatted with 5.
        val day = 5

        val title = if (item.hasTitleArg()) {
            getString(item.getTitleRes(), day)
        } else {
            getString(item.getTitleRes())
        }
        // The formatted strings are written onto the item before show is called with it.
        item.setTitle(title)

        val text = if (item.hasTextArg()) {
            getString(item.getTextRes(), day)
        } else {
            getString(item.getTextRes())
        }
        item.setText(text)

        // Passes the day and a float of 0f; the other tiers change only these two values.
        NotificationHelper.show(this, item, day, 0f)
    }

    private fun applyTier500(id: Int) {
        // Title and text are loaded without a format argument whatever hasTitleArg or hasTextArg
        // report.
        val item = findItemById(NotificationCatalog.tier500Items(), id) ?: return
        item.setTitle(getString(item.getTitleRes()))
        item.setText(getString(item.getTextRes()))
        NotificationHelper.show(this, item, 0, 0f)
    }

    private fun applyTier900(id: Int) {
        // Same flow as tier 500, using the tier 900 catalog list.
        val item = findItemById(NotificationCatalog.tier900Items(), id) ?: return
        item.setTitle(getString(item.getTitleRes()))
        item.setText(getString(item.getTextRes()))
        NotificationHelper.show(this, item, 0, 0f)
    }

    private fun showIdPickerDialog(ids: List<Int>, onPicked: (Int) -> Unit) {
        // Labels are the ids as decimal text in list order, so the dialog's which index maps
        // straight back into ids.
        val labels = ids.map { it.toString() }.toTypedArray()

        // Picking a row dismisses the dialog and calls onPicked; the negative button has no
        // listener and only dismisses.
        AlertDialog.Builder(this)
            .setTitle(LocalStrings.resolve("", ""))
            .setItems(labels) { _, which ->
                onPicked(ids[which])
            }
            .setNegativeButton(LocalStrings.resolve("", ""), null)
            .show()
    }

    private fun applyTier600(id: Int) {
        val item = findItemById(NotificationCatalog.tier600Items(), id) ?: return
        // Same flow as applyTier100, but 7 is both the format argument and the number passed to
        // show.
        val day = 7

        val title = if (item.hasTitleArg()) {
            getString(item.getTitleRes(), day)
        } else {
            getString(item.getTitleRes())
        }
        item.setTitle(title)

        val text = if (item.hasTextArg()) {
            getString(item.getTextRes(), day)
        } else {
            getString(item.getTextRes())
        }
        item.setText(text)

        NotificationHelper.show(this, item, day, 0f)
    }

    private fun applyTier200To400(id: Int) {
        // An id outside 200..499 gives null, and so does an in-range id that is not found; both
        // cases return without showing anything.
        val item = when (id) {
            in 200..299 -> findItemById(NotificationCatalog.tier200Items(), id)
            in 300..399 -> findItemById(NotificationCatalog.tier300Items(), id)
            in 400..499 -> findItemById(NotificationCatalog.tier400Items(), id)
            else -> null
        } ?: return

        // Static text (no interpolation)
        item.setTitle(getString(item.getTitleRes()))
        item.setText(getString(item.getTextRes()))

        NotificationHelper.show(this, item, 0, 0f)
    }

    private fun applyTier800(id: Int) {
        val item = findItemById(NotificationCatalog.tier800Items(), id) ?: return
        // Tier 800 formats with a resolved string instead of a number.
        val formatArg = LocalStrings.resolve("", "")

        val title = if (item.hasTitleArg()) {
            getString(item.getTitleRes(), formatArg)
        } else {
            getString(item.getTitleRes())
        }
        item.setTitle(title)

        val text = if (item.hasTextArg()) {
            getString(item.getTextRes(), formatArg)
        } else {
            getString(item.getTextRes())
        }
        item.setText(text)

        // Unlike tiers 100 and 600, the number passed is 0, and the float is 0.85f.
        NotificationHelper.show(this, item, 0, 0.85f)
    }

    private fun applyTier700(id: Int) {
        val item = findItemById(NotificationCatalog.tier700Items(), id) ?: return

        // Static text (no interpolation)
        item.setTitle(getString(item.getTitleRes()))
        item.setText(getString(item.getTextRes()))

        // Static text like tiers 200 to 500, but the float argument is 0.3f.
        NotificationHelper.show(this, item, 0, 0.3f)
    }
}
