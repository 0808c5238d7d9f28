package com.quavenor.core.ui.widget.nps

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of scores (0 to 10) of the satisfaction survey, which the user taps to rate the app. */
class NpsRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Told about the score the user chooses. */
    interface Listener
}
