package com.quavenor.widgets_compose.keypad.data

import keypad.UnitEvent

/** A digit key of the keypad, 0 to 9. */
data class KeypadNumber(val value: Int) : UnitEvent {
    init {
        require(value in 0..9) { "not a digit: $value" }
    }
}
