package com.quavenor.core.zenmerio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which screen the chart tools open on (passed in the tools screen's arguments as arg.default_screen). */
@Parcelize
enum class ToolsScreen : Parcelable {
    /** The trading signals. */
    SIGNALS,

    /** The tools active on the chart. */
    ACTIVE_TOOLS,

    /** None: the tools stay closed. */
    NO_SCREEN,
}
