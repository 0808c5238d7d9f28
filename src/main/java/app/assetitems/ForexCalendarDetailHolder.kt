package app.assetitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.forexcalendar.detail.ForexCalendarDetailFragment

/**
 * A row of an economic calendar event's asset list ([fragment]'s): it keeps the item it shows, so
 * that a tap (MultiActionClickListener, action 0) opens that asset; the tap is set on the row here.
 */
class ForexCalendarDetailHolder(
    view: View,
    @JvmField val fragment: ForexCalendarDetailFragment,
) : RecyclerView.ViewHolder(view) {

    private var boundItem: AssetListEntry? = null

    init {
        view.setOnClickListener(MultiActionClickListener(this, 0))
    }

    /** Shows [item] in this row. */
    fun bind(item: AssetListEntry) {
        boundItem = item
    }

    /** The item this row shows; null before the first [bind]. */
    fun getBoundItem(): AssetListEntry? = boundItem
}
