package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity

import android.view.View

/**
 * Ties the quantity field of a margin confirmation to its [viewModel]; the field's focus changes
 * are passed on to [focusListener] as well.
 */
class QuantityController(
    val viewModel: QuantityViewModel,
    val focusListener: View.OnFocusChangeListener,
)
