package com.quavenor.core.ui.widget

import androidx.annotation.ColorRes
import com.quavenor.core.LazyString

/** How a button looks: its [label] and its [backgroundColor] and [textColor] (colour resources); [INVISIBLE] hides it. */
data class ButtonState(
    val label: LazyString?,
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
) {
    /** Whether the button shows at all. */
    val isVisible: Boolean get() = label != null

    companion object {
        @JvmField
        val INVISIBLE = ButtonState(null, 0, 0)
    }
}
