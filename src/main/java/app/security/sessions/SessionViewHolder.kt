/*
 * Shows a SessionCurrentItem in a row inflated from a layout resource into the parent group
 * without attaching it. The view binding is looked up once, at construction, so a layout that
 * lacks a required view fails right away. Each bind fills icon, platform, device and IP, and shows
 * the terminate-all action only for larger session counts.
 */
package app.security.sessions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.assets.header.ActionClickListener
import app.lambda.ViewUtils
import app.recycler.BaseViewHolder
import app.security.binding.ItemSessionCurrentBinding
import com.quavenor.security.activesessions.ActiveSessionsAdapter
import com.quavenor.security.activesessions.ActiveSessionsFragment

class SessionViewHolder(
    val callback: ActiveSessionsFragment.Callback,
    group: ViewGroup,
    iQAdapter: ActiveSessionsAdapter
) : BaseViewHolder<SessionCurrentItem, Any>(
    ViewUtils.layoutInflater(group).inflate(
        2131624598,
        group,
        false
    ), iQAdapter, 4
) {

    /**
     * Built once per holder; bind reuses these views for every item shown.
     */
    val binding = bindViews(itemView)

    override fun bind(item: SessionCurrentItem) {

        var sessionIcon = binding.icon
        var sessionCurrentItem = item.icon
        sessionIcon.setImageResource(sessionCurrentItem)

        var session = binding.platform
        var platform = item.platform
        session.setText(platform)

        var sessionCurrentDevice = binding.device
        var device = item.device
        sessionCurrentDevice.setText(device)
        // An empty device string hides the device view instead of showing a blank line.
        ViewUtils.setVisible(sessionCurrentDevice, device.length > 0)

        var sessionIP = binding.ip
        var ipAddress = item.ip
        sessionIP.setText(ipAddress)

        var sessionEndAll: View = binding.terminateAll
        var devicesNumber = item.itemsCount
        // Visible only above three: itemsCount 4 shows the action, while 3 hides it.
        ViewUtils.setVisible(sessionEndAll, devicesNumber > 3)
        // The listener is set again on every bind, replacing the one from the previous item.
        sessionEndAll.setOnClickListener(ActionClickListener(this, 3))
    }

    companion object {

        // Looks up the item views, failing with the name of the first missing one
        private fun bindViews(view: View): ItemSessionCurrentBinding {
            // `id` always holds the view being looked up, so a failed lookup reports that view's
            // resource name.
            var id = 2131428459
            if (ViewBindings.findChildViewById<TextView>(view, 2131428459) != null) {
                id = 2131428618
                val device = ViewBindings.findChildViewById<TextView>(view, 2131428618)
                if (device != null) {
                    id = 2131429114
                    val icon = ViewBindings.findChildViewById<ImageView>(view, 2131429114)
                    if (icon != null) {
                        id = 2131429295
                        val ip = ViewBindings.findChildViewById<TextView>(view, 2131429295)
                        if (ip != null) {
                            id = 2131430298
                            val platform = ViewBindings.findChildViewById<TextView>(view, 2131430298)
                            if (platform != null) {
                                id = 2131431198
                                val terminateAll = ViewBindings.findChildViewById<TextView>(view, 2131431198)
                                if (terminateAll != null) {
                                    // The root view must be a ConstraintLayout, or this cast
                                    // fails.
                                    return ItemSessionCurrentBinding(icon, device, ip, platform, terminateAll, view as ConstraintLayout)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
