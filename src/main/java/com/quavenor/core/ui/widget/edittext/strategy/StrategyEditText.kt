package com.quavenor.core.ui.widget.edittext.strategy

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/** The text field of the take-profit and stop-loss inputs, as their layouts name it. */
open class StrategyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs)
