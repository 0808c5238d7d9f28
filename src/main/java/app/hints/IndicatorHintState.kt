package app.hints

import android.graphics.Rect
import android.view.View

/**
 * A hint shown next to an indicator: the view it points at ([anchorView]; null: the view it is
 * laid out against) and the hint itself ([hintView]).
 */
interface IndicatorHintState {
    val anchorView: View?

    val hintView: AnchoredHint

    /** A hint that points at a place on the screen. */
    interface AnchoredHint {
        /** Points the hint at [rect], in screen coordinates. */
        fun setAnchor(rect: Rect)
    }
}
