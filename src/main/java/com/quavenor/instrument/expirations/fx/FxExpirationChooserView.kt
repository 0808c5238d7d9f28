package com.quavenor.instrument.expirations.fx

import android.content.Context
import android.widget.FrameLayout

/** The list of the fx expiration chooser; [isSelecting] while a choice of the user is being applied. */
class FxExpirationChooserView(context: Context) : FrameLayout(context) {
    var isSelecting: Boolean = false
}
