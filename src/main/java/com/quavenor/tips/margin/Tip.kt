package com.quavenor.tips.margin

import androidx.annotation.StringRes
import com.quavenor.R

/** A tip shown by a balance's figures, with its text ([textRes]). */
enum class Tip(@StringRes val textRes: Int) {
    BONUS_INCLUDED(R.string.tip_bonus_included),
    MARGIN_LEVEL_FULL(R.string.tip_margin_level_full),
}
