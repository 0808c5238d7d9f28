package com.quavenor.tpsl

import android.view.KeyEvent
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import bindings.TpslBinding

/**
 * The take profit and stop loss inputs of a deal screen ([binding]), and what they tell their
 * screen: focus changes go to [focusListener], and the inputs take edits only while [listener]
 * says so. [viewModel] keeps the levels; [config] shows the inputs' hints; [options] are the
 * screen's own settings of the inputs.
 */
class TpslView(
    val binding: TpslBinding,
    val config: TpslTooltipConfig,
    val viewModel: MarginTpslViewModel,
    val listener: TpslListener,
    val options: Any?,
    val focusListener: FocusChangeListener,
) {

    /** Told when one of the inputs gains or loses the focus. */
    interface FocusChangeListener {
        fun onFocusChanged(p1: EditText, p2: Boolean)
    }

    /** Says whether the inputs can be edited now. */
    interface TpslListener {
        fun isEnabled(): Boolean
    }

    /** The input the user types a level into. */
    private val input: EditText
        get() = binding.content.tpslText

    /** Joins the inputs to the screen for as long as [owner] lives: their state and focus changes. */
    fun bind(owner: LifecycleOwner) {
        input.isEnabled = listener.isEnabled()
        input.setOnFocusChangeListener { _, hasFocus -> focusListener.onFocusChanged(input, hasFocus) }
    }

    /** Whether the user is typing into one of the inputs. */
    fun hasFocusedInput(): Boolean = input.isFocused

    /** Hands a key of the screen's keypad to the input that has the focus, if any. */
    fun onKey(keyCode: Int) {
        if (input.isFocused) {
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }
    }

    companion object {
        /** The inputs of [binding], joined to [viewModel] and the screen's listeners. */
        @JvmStatic
        fun create(
            binding: TpslBinding,
            config: TpslTooltipConfig,
            viewModel: MarginTpslViewModel,
            listener: TpslListener,
            options: Any?,
            focusListener: FocusChangeListener,
        ): TpslView = TpslView(binding, config, viewModel, listener, options, focusListener)
    }
}
