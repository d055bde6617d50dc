/*
 * Turns CountItem entries into rows inflated from a layout resource chosen at construction; the
 * base adapter calls the two overrides to create and fill each row. Each bind looks up the row's
 * title, status and icon views and sets the title from the item's name, localized through
 * WorkoutUtils. Comparing current with total picks one of two states. Unfinished rows hide the
 * icon and show a "current/total" fraction in which only the current count is tinted. Finished
 * rows show the icon and a fixed string resource.
 */
package app.dayprogress

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.fitness.WorkoutUtils
import app.resource2.ColorIds
import app.resource2.ResourceIds
import app.resource2.StringRes
import adapters.BaseAdapter2
import models.CountItem

class CountAdapter(
    private val layoutId: Int,
) : BaseAdapter2<CountItem, CountAdapter.CountViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CountViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        val view = inflater.inflate(layoutId, parent, false)
        return CountViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountViewHolder, item: CountItem) {
        holder.bind(item)
    }

    class CountViewHolder(view: View) : RecyclerView.ViewHolder(view){
        private lateinit var titleView: TextView
        private lateinit var statusView: TextView
        private lateinit var iconView: ImageView

        fun bind(item: CountItem){
            val view = itemView

            // The views are looked up on every bind, and the lateinit fields are first assigned
            // here, so nothing may read them before the first bind.
            titleView = view.findViewById(ResourceIds.Tf)
            statusView = view.findViewById(ResourceIds.He)
            iconView = view.findViewById(ResourceIds.Y6)

            WorkoutUtils.setTextOrEmpty(titleView, WorkoutUtils.getLocalizedString(view.context, item.name))

            // A current value equal to or above total counts as finished, so 5/5, 6/5 and 0/0 all
            // take the else branch.
            if (item.current < item.total) {
                // Item has not finished yet
                iconView.visibility = View.GONE
                val statusText = SpannableString(item.current.toString() + "/" + item.total.toString())
                // For current 3 and total 10 the text is "3/10" and length is 1, so the span
                // covers only "3". The "/10" part falls back to the colour set on statusView
                // below.
                val length = item.current.toString().length
                statusText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            view.context, ColorIds.i
                        )
                    ),
                    0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                statusView.text = statusText
                titleView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        ColorIds.E
                    )
                )
                // This colour applies only to the characters outside the span set above.
                statusView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        ColorIds.E
                    )
                )
            } else {
                // Item has finished
                iconView.visibility = View.VISIBLE
                // Once finished, a string resource replaces the fraction.
                statusView.text = view.context.getString(StringRes.v8)
                titleView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        ColorIds.E
                    )
                )
                statusView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        ColorIds.E
                    )
                )
            }
        }
    }
}
