package com.quavenor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The body of a confirmation dialog: its message and a check box that the dialog's stream ticks
 * ([binding]'s [Binding.checkbox]).
 */
class ConfirmDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    val binding = Binding(TextView(context), CheckBox(context))

    init {
        orientation = VERTICAL
        addView(binding.message)
        addView(binding.checkbox)
    }

    /** The child views of the dialog's body. */
    class Binding(@JvmField val message: TextView, @JvmField val checkbox: CheckBox)
}
