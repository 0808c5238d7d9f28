package com.quavenor.keyboard.calculator.models

/** The field of the amount calculator the keypad types into: none, the amount or the coefficient. */
enum class KeyboardFocusedField {
    NONE,
    AMOUNT,
    COEFFICIENT,
}
