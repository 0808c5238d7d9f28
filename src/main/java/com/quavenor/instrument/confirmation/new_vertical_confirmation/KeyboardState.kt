package com.quavenor.instrument.confirmation.new_vertical_confirmation

/** Which keyboard the margin confirmation shows: one of another input field's, or none. */
enum class KeyboardState {
    OTHER_FIELD_KEYBOARD,
    HIDDEN
}
