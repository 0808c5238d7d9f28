/*
 * Binds one TP/SL panel's views: inflate builds the layout and may attach it, and bind finds the
 * toggle and the value input.
 */
package com.quavenor.tpsl.hor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of tpsl_panel.xml: one TP/SL limit's panel, with its on/off [toggle] and its [value] input. */
class TpslPanelBinding(
    override val root: LinearLayout,
    val toggle: CompoundButton,
    val value: EditText,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TpslPanelBinding {
            // Inflated unattached so that the root returned is the panel itself; attaching is done
            // by hand on the next line.
            val root = inflater.inflate(R.layout.tpsl_panel, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind throws if the root is not a LinearLayout or if either id is missing.
         */
        @JvmStatic
        fun bind(view: View): TpslPanelBinding = TpslPanelBinding(
            view as LinearLayout,
            view.requireViewById(R.id.toggle),
            view.requireViewById(R.id.value),
        )
    }
}
