/*
 * Handles a debounced click in one of two roles chosen by property. For 0, model is a property
 * holder and viewHolder is its hint text: the click logs an analytics event with the payment
 * method id, shows the hint as a tooltip at the info icon, then stores the holder as the
 * fragment's info holder and highlights its icon. For any other value, model is a profile view
 * model and viewHolder is the clicked profile item.
 */
package deposit.constructor.property

import app.lambda.DebouncedClickListener

import android.view.View
import android.view.ViewGroup

import com.quavenor.TooltipHelper
import com.quavenor.core.CoreServices
import com.quavenor.profile.ProfileItem
import com.quavenor.profile.ProfileViewModel

class ActionClickListener(val property: Int,
                          val model: Any,
                          val viewHolder: Any) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        when (property) {
            // info icon of a deposit property: show its hint as a tooltip
            0 -> {
                (model as PropertyViewHolder<*>)
                val fragment = model.fragment
                val message = viewHolder as String
                val analytics = CoreServices.getAnalytics()
                val jsonObject = com.google.gson.JsonObject().apply {
                    addProperty("payment_method-id", fragment.paymentMethod?.id)
                }
                analytics.sendAsIs("deposit-by-constructor-info", jsonObject)
                val iconView = model.getIconView()
                val rootView = fragment.view as? ViewGroup

                // Without a ViewGroup root no tooltip shows, yet the holder is still stored and
                // its icon highlighted.
                rootView?.let { root ->
                    fragment.tooltipHelper.show(
                        root,
                        iconView,
                        message,
                        TooltipHelper.Position.BOTTOM_LEFT,
                        TooltipHelper.THEME_DARK
                    )
                }

                fragment.infoHolder = model
                model.setRequiredIcon(true)
            }
            else -> {
                (model as ProfileViewModel).onItemClicked(viewHolder as ProfileItem)
            }
        }
    }
}
