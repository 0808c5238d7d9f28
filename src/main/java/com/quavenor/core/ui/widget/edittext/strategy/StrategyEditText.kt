package com.quavenor.core.ui.widget.edittext.strategy

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/**
 * The text field of the take-profit and stop-loss inputs, as their layouts name it. Once
 * [activate]d, it sizes its text with [autoSizeStrategy] on each change.
 */
open class StrategyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    /** How the text is sized to the field; applied from [activate] on. */
    var autoSizeStrategy: AutoSizeStrategy = AutoSizeStrategy.DEFAULT

    private var active = false

    /** Starts sizing the text with [autoSizeStrategy], now and on each change of the text. */
    fun activate() {
        if (active) return
        active = true
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                autoSizeStrategy.apply(this@StrategyEditText)
            }
        })
        autoSizeStrategy.apply(this)
    }
}
