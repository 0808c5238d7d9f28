package com.quavenor.alerts.util

import android.os.Bundle

/**
 * Places a picker next to its anchor: the view [anchorId] of the screen that opened it, with the
 * picker's arguments [args].
 */
class AnchorPositionController(val anchorId: Int, val args: Bundle) {
    companion object {
        @JvmStatic
        fun fromArgs(anchorId: Int, args: Bundle): AnchorPositionController = AnchorPositionController(anchorId, args)
    }
}
