/*
 * Plus button handler: each debounced tap raises the shown amount by the view model's step.
 */
package com.quavenor.instrument.pending

import android.view.View
import app.lambda.DebouncedClickListener

class PlusClickListener(private val model: PendingDialogViewModel) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        model.adjustAmount(model.step)
    }
}
