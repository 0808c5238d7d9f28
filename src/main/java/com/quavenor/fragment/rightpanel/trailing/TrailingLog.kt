package com.quavenor.fragment.rightpanel.trailing

/** The log of the trailing options' right panel. */
object TrailingLog {
    const val TAG = "TrailingLog"
}
