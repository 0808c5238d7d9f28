package com.quavenor.core.util.touchhelper

/** The app's touch helper for swiping and dragging list rows. */
class CustomItemTouchHelper {

    /**
     * The animation that brings a swiped or dragged row back to its place; [progress] runs from
     * 0 (where the row was let go) to 1 (back in place) and is set on each animation frame.
     */
    class RecoverAnimation {
        var progress: Float = 0f
    }
}
