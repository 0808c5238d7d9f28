/*
 * Binds the tpsl_input layout: a LinearLayout root holding a value field and a unit suffix for
 * take profit and for stop loss. bind casts the root and finds each child by id, throwing when one
 * is missing.
 */
package com.quavenor.tpsl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of tpsl_input.xml: the take profit and stop loss inputs, each with its unit suffix. */
class TpslInputBinding(
    override val root: LinearLayout,
    val tpValue: EditText,
    val tpSuffix: TextView,
    val slValue: EditText,
    val slSuffix: TextView,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TpslInputBinding {
            val root = inflater.inflate(R.layout.tpsl_input, parent, false)
            // The view is inflated unattached and added here only when asked; a null parent leaves
            // it detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): TpslInputBinding = TpslInputBinding(
            view as LinearLayout,
            view.requireViewById(R.id.tpValue),
            view.requireViewById(R.id.tpSuffix),
            view.requireViewById(R.id.slValue),
            view.requireViewById(R.id.slSuffix),
        )
    }
}
