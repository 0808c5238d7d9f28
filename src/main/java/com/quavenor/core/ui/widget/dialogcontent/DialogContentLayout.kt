package com.quavenor.core.ui.widget.dialogcontent

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame of a dialog's content. [anchor] is the area, in window coordinates, that the dialog is
 * placed against; setting it lays the frame out again.
 */
class DialogContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var anchor: Rect = Rect()
        set(value) {
            field = value
            requestLayout()
        }
}
