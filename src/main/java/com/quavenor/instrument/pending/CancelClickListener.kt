/*
 * Cancel button handler: it logs the press, then pushes true into the enabled flag, so onCleared
 * resets the repository price.
 */
package com.quavenor.instrument.pending

import android.view.View
import app.lambda.DebouncedClickListener

class CancelClickListener(private val model: PendingDialogViewModel) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        model.analytics.tracker.trackEvent(2.0, "lanterel_press-price-keyboard")
        model.enabledProcessor.tryOnNext(true)
    }
}
