/*
 * Builds the feedback form in code: a checkbox for each tag, a message field and a send button,
 * all inside a scroll view. Each checkbox and each text change is pushed into FeedbackViewModel,
 * and the button's enabled state follows the view model's canSubmitFlow. When the form is sent,
 * the selected tag text, the message and the caller's name become the body of a mail intent opened
 * through a chooser, and the screen closes once the chooser is shown.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.resource2.StringRes
import feedback.FeedbackViewModel
import kotlinx.coroutines.launch
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * Feedback screen: pick tags, write a message, send it by mail. [FeedbackViewModel] holds the
 * input and says when there is something to send.
 */
class FeedbackActivity : AppCompatActivity() {

    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringRes.feedback)
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px of padding on each
        // side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(padding, padding, padding, padding)

        // The index ties each label in tagLabelIds to the same position in selectedTagsFlow's
        // list, so both lists must have the same order and length.
        viewModel.tagLabelIds.forEachIndexed { index, labelRes ->
            val tag = CheckBox(this)
            tag.setText(labelRes)
            // The initial state comes from the view model, so selections held there reappear after
            // a recreation.
            tag.isChecked = viewModel.selectedTagsFlow.value[index]
            tag.setOnCheckedChangeListener { _, checked -> viewModel.setTagSelected(index, checked) }
            column.addView(tag)
        }

        val content = EditText(this)
        // A fixed id lets the framework save and restore the typed text across a recreation.
        content.id = R.id.feedback_content
        content.setHint(R.string.feedback_hint)
        content.minLines = 4
        content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string.
                viewModel.setContent(s?.toString() ?: "")
            }
        })
        column.addView(content)

        val submit = Button(this)
        submit.id = R.id.feedback_submit
        submit.setText(R.string.feedback_submit)
        submit.setOnClickListener { send(content.text.toString()) }
        column.addView(submit)

        lifecycleScope.launch {
            // Collected for as long as the activity's lifecycle scope lives, so the button's
            // enabled state always follows the view model's latest value.
            viewModel.canSubmitFlow.collect { submit.isEnabled = it }
        }

        val scroll = ScrollView(this)
        scroll.addView(column)
        setContentView(scroll)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Asks the view model to save its state before the framework saves the instance state.
        viewModel.saveState()
        super.onSaveInstanceState(outState)
    }

    private fun send(message: String) {
        val from = intent.getStringExtra(EXTRA_FROM) ?: ""
        // Blank parts are dropped before the join; for example, with no tags chosen and no "from"
        // extra, the body is just the message.
        val body = listOf(viewModel.getSelectedTagText(), message, from)
            .filter { it.isNotBlank() }
            .joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("message/rfc822")
            .putExtra(Intent.EXTRA_SUBJECT, getString(StringRes.feedback))
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            startActivity(Intent.createChooser(intent, getString(StringRes.feedback)))
            // The screen closes only after the chooser has started; if no app can handle it, the
            // exception is printed and the typed input stays on screen.
            finish()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val EXTRA_FROM = "from"

        /** Opens the feedback screen; [from] names the place it was opened from. */
        @JvmStatic
        fun launch(activity: Activity, from: String) {
            // The caller's name travels in EXTRA_FROM and is added as the last line of the mail
            // body.
            activity.startActivity(Intent(activity, FeedbackActivity::class.java).putExtra(EXTRA_FROM, from))
        }
    }
}
