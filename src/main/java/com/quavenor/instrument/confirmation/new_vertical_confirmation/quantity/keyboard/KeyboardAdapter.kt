package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard

/** Connects the number keypad of the quantity input to its handler: each key pressed goes to [keyListener]. */
class KeyboardAdapter(val keyListener: (Int) -> Unit)
