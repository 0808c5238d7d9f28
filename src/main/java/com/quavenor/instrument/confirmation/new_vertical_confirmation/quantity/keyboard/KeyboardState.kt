package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard

/** What the quantity input shows: the number keypad or the list of preset quantities. */
enum class KeyboardState {
    KEYPAD,
    PRESET
}
