package keypad

/** A key pressed on an amount keypad: a digit ([com.quavenor.widgets_compose.keypad.data.KeypadNumber]) or another key. */
interface UnitEvent
