/*
 * Builds an ItemMenuBinding from the item_menu layout by looking up four required child views, and
 * fails with the name of the first one that is absent.
 */
package com.quavenor.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quavenor.menu.databinding.ItemMenuBinding

internal object MenuItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemMenuBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemMenuBinding {
        // Inflating without attaching keeps root as the inflated view. When p3 is true the view is
        // added afterwards, which needs a non-null parent.
        val root = p1.inflate(R.layout.item_menu, p2, false)
        if (p3) {
            p2!!.addView(root)
        }

        // Tracks the id of the first required view that the layout lacks
        var missingId = R.id.icon
        // Lookups run in the order icon, statusIcon, subtitle, title, and missingId moves ahead
        // before each one. If icon and statusIcon are found but subtitle is not, the error names
        // subtitle.
        val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.icon)
        if (icon != null) {
            missingId = R.id.statusIcon
            val statusIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.statusIcon)
            if (statusIcon != null) {
                missingId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(root, R.id.subtitle)
                if (subtitle != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
                    if (title != null) {
                        // This cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return ItemMenuBinding(icon, statusIcon, subtitle, title, root as ConstraintLayout)
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
