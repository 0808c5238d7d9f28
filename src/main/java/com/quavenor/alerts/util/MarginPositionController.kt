package com.quavenor.alerts.util

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * Places a popup (the price picker) under the view [anchorId] of its host, [topMargin] down from
 * the top: the position its arguments give ("arg_pos").
 */
class MarginPositionController(val anchorId: Int, val topMargin: Int) {

    /** Moves [view] to its place: its top margin becomes [topMargin]. */
    fun apply(view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = topMargin
        view.layoutParams = params
    }

    /** Makes the controller of a popup from its arguments. */
    class Factory {
        fun fromArgs(anchorId: Int, args: Bundle): MarginPositionController =
            MarginPositionController(anchorId, args.getInt("arg_pos"))
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
