package com.quavenor.tpsl

import android.widget.EditText

/** The take profit and stop loss inputs of a deal screen, and what they tell their screen. */
class TpslView {

    /** Told when one of the inputs gains or loses the focus. */
    interface FocusChangeListener {
        fun onFocusChanged(p1: EditText, p2: Boolean)
    }

    /** Says whether the inputs can be edited now. */
    interface TpslListener {
        fun isEnabled(): Boolean
    }
}
