/*
 * A debug screen for three integer settings in HeightSettings: height, weight and target. Each has
 * a text view and a list of motto items from MottoRepository. bindCounters shows each setting,
 * with -1 meaning unset. A click opens a single-choice dialog through launchPicker, and its
 * callback saves the chosen value and refreshes the text. bindLists fills one RecyclerView per
 * setting with MottoAdapter rows, building labels through formatLabel with per-flag overrides.
 * onCreate sets the layout before either bind step so the lazily resolved binding can find its
 * views.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.debug

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import viewbinding.ActivityBindingDelegate
import viewbinding.rootViewOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource2.StringDecoder
import base.BaseActivity
import databinding.DebugMottoBinding
import extensions.bindClick
import extensions.bindSimpleClick
import renrenex.heightincreaseexercise.tallerexercise.R
import motto.ItemFlag
import motto.MottoItem
import motto.MottoRepository
import settings.HeightSettings

class DebugMottoActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_debug_motto

    /**
     * The delegate builds the binding from the activity's root view through BindingFactory, so it
     * may only be read after setContentView has run.
     */
    private val binding: DebugMottoBinding by ActivityBindingDelegate(BindingFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_motto)
        // bindCounters and bindLists both read the binding, so they must come after
        // setContentView.
        bindCounters()
        bindLists()
    }

    // Fills every placeholder flag of the item with its override, or with a default value.
    private fun formatLabel(item: MottoItem): String {
        // An item without flags has no format placeholders, so its label is the plain resource
        // string.
        if (item.flags.isEmpty()) {
            return getString(item.labelRes)
        }
        // Arguments follow the order of item.flags, so the string resource's positional
        // placeholders must be in that same order; an override takes precedence over the per-flag
        // default.
        val args = item.flags.map { flag ->
            item.overrides[flag] ?: when (flag) {
                ItemFlag.COUNT -> StringDecoder.a("", "")
                ItemFlag.NUMBER -> StringDecoder.a("", "")
                ItemFlag.AMOUNT -> StringDecoder.a("", "")
                ItemFlag.TOTAL -> StringDecoder.a("", "")
            }
        }
        // The spread operator passes the list as format varargs to getString.
        return getString(item.labelRes, *args.toTypedArray())
    }

    private fun bindCounters() {
        // -1 is the unset sentinel; any other value is shown after a prefix string.
        binding.tvHeight.text =
            if (HeightSettings.height != -1) StringDecoder.a("", "") + HeightSettings.height else StringDecoder.a("", "")
        binding.tvHeight.bindClick {
            launchPicker(
                title = StringDecoder.a("", ""),
                items = MottoRepository.heightMottos(),
                currentValue = HeightSettings.height,
            ) {
                // The callback saves the setting and then rewrites the text from the chosen value,
                // not from a re-read of HeightSettings.
                HeightSettings.height = it
                binding.tvHeight.text =
                    if (it != -1) StringDecoder.a("", "") + it else StringDecoder.a("", "")
            }
        }
        binding.tvWeight.text =
            if (HeightSettings.weight != -1) StringDecoder.a("", "") + HeightSettings.weight else StringDecoder.a("", "")
        binding.tvWeight.bindSimpleClick {
            launchPicker(
                title = StringDecoder.a("", ""),
                items = MottoRepository.weightMottos(),
                currentValue = HeightSettings.weight,
            ) {
                HeightSettings.weight = it
                binding.tvWeight.text =
                    if (it != -1) StringDecoder.a("", "") + it else StringDecoder.a("", "")
            }
        }
        binding.tvTarget.text =
            if (HeightSettings.target != -1) StringDecoder.a("", "") + HeightSettings.target else StringDecoder.a("", "")
        binding.tvTarget.bindSimpleClick {
            launchPicker(
                title = StringDecoder.a("", ""),
                items = MottoRepository.targetMottos(),
                currentValue = HeightSettings.target,
            ) {
                HeightSettings.target = it
                binding.tvTarget.text =
                    if (it != -1) StringDecoder.a("", "") + it else StringDecoder.a("", "")
            }
        }
    }

    private fun bindLists() {
        binding.rvHeight.layoutManager = LinearLayoutManager(binding.rvHeight.context)
        binding.rvHeight.adapter = MottoAdapter(
            MottoRepository.heightMottos().map { MottoRow(it.value, getString(it.labelRes)) },
        )
        binding.rvWeight.layoutManager = LinearLayoutManager(binding.rvWeight.context)
        binding.rvWeight.adapter = MottoAdapter(
            MottoRepository.weightMottos().map { item ->
                val label = when {
                    // The when picks only the first matching flag, so an item with both COUNT and
                    // NUMBER overrides only COUNT, and NUMBER falls back to its default inside
                    // formatLabel.
                    ItemFlag.COUNT in item.flags ->
                        formatLabel(item.copy(overrides = mapOf(ItemFlag.COUNT to StringDecoder.a("", ""))))
                    ItemFlag.NUMBER in item.flags ->
                        formatLabel(item.copy(overrides = mapOf(ItemFlag.NUMBER to StringDecoder.a("", ""))))
                    else -> getString(item.labelRes)
                }
                MottoRow(item.value, label)
            },
        )
        binding.rvTarget.layoutManager = LinearLayoutManager(binding.rvTarget.context)
        binding.rvTarget.adapter = MottoAdapter(
            MottoRepository.targetMottos().map { item ->
                val overrides = mutableMapOf<ItemFlag, String>().apply {
                    if (ItemFlag.AMOUNT in item.flags) put(ItemFlag.AMOUNT, StringDecoder.a("", ""))
                    if (ItemFlag.TOTAL in item.flags) put(ItemFlag.TOTAL, StringDecoder.a("", ""))
                    if (ItemFlag.NUMBER in item.flags) put(ItemFlag.NUMBER, StringDecoder.a("", ""))
                }
                val label = if (overrides.isNotEmpty()) {
                    formatLabel(item.copy(overrides = overrides))
                } else getString(item.labelRes)
                MottoRow(item.value, label)
            },
        )
    }

    private fun launchPicker(
        title: String,
        items: List<MottoItem>,
        currentValue: Int,
        onChoice: (Int) -> Unit,
    ) {
        // Label index 0 is the extra entry, and label index i shows items[i - 1].value.
        val labels = mutableListOf(StringDecoder.a("", "")).apply {
            addAll(items.map { it.value.toString() })
        }.toTypedArray()
        // Entry 0 stands for "no value" (-1); the items follow it.
        val checked = if (currentValue == -1) 0 else items.indexOfFirst { it.value == currentValue } + 1
        AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(labels, checked) { dialog, which ->
                val value = if (which == 0) -1 else items[which - 1].value
                onChoice(value)
                // The dialog closes right after the callback; the negative button has no listener
                // and only dismisses the dialog.
                dialog.dismiss()
            }
            .setNegativeButton(StringDecoder.a("", ""), null)
            .show()
    }

    /**
     * A function-type class that the binding delegate calls with the activity to produce the
     * binding.
     */
    class BindingFactory : (ComponentActivity) -> DebugMottoBinding {
        override fun invoke(activity: ComponentActivity): DebugMottoBinding =
            DebugMottoBinding.bind(rootViewOf(activity))
    }
}
