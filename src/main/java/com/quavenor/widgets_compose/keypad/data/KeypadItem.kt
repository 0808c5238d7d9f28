package com.quavenor.widgets_compose.keypad.data

import keypad.UnitEvent

/** The keypad's keys other than digits: the decimal point and delete. */
enum class KeypadItem : UnitEvent {
    DOT,
    BACKSPACE,
}
