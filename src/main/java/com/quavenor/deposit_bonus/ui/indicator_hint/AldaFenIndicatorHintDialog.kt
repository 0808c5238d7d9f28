package com.quavenor.deposit_bonus.ui.indicator_hint

import android.view.View
import app.hints.IndicatorHintState
import app.lambda.ViewUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The hint that points at the deposit bonus indicator, shown over the trade room. */
class AldaFenIndicatorHintDialog : IQFragment() {

    /** Keeps the hint of [state] pointing at its anchor: each new layout of the anchor moves the hint to the anchor's bounds. */
    class AnchorLayoutListener(@JvmField val state: IndicatorHintState) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
        ) {
            state.hintView.setAnchor(ViewUtils.boundsOnScreen(view))
        }
    }

    /** Takes [listener] off [view] once the anchor leaves the window, so the hint no longer follows it. */
    class AnchorDetachListener(
        @JvmField val view: View,
        @JvmField val listener: View.OnLayoutChangeListener,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            view.removeOnLayoutChangeListener(listener)
            v.removeOnAttachStateChangeListener(this)
        }
    }

    companion object {
        @JvmField
        val TAG: String = AldaFenIndicatorHintDialog::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(AldaFenIndicatorHintDialog::class.java, null, TAG)
    }
}
