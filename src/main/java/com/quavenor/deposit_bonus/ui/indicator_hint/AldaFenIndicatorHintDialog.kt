package com.quavenor.deposit_bonus.ui.indicator_hint

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.aldafen.di.AldaFenViewModelsFactory
import app.aldafen.indicator.AldaFenIndicatorHintViewModel
import app.functions2.SwitchFunction
import app.hints.IndicatorHintState
import app.lambda.ViewUtils
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit_bonus.di.AldaFenComponent
import databinding.HintBinding

/** The hint that points at the deposit bonus indicator, shown over the trade room. */
class AldaFenIndicatorHintDialog : IQFragment(), IndicatorHintState {

    /** The trade room's bonus badge (the root of lante_rel_bonus), which the hint points at. */
    override val anchorView: View? get() = activity?.findViewById<View>(R.id.bonusBadgeLine)?.parent as View?

    /** The hint's text and close button (the shared hint layout), laid just under the badge. */
    override val hintView = object : IndicatorHintState.AnchoredHint {
        override fun setAnchor(rect: Rect) {
            val hint = view ?: return
            hint.y = (rect.bottom - ((hint.parent as? View)?.let { ViewUtils.boundsOnScreen(it).top } ?: 0)).toFloat()
        }
    }

    /**
     * The hint's model comes from the bonus component's factory as the hint shows; the hint follows the badge
     * (first-commit SwitchFunction kind 3), and a tap on it or its close button closes it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ViewModelProvider(this, AldaFenComponent.get(requireActivity()).createRoot() as AldaFenViewModelsFactory)[
            AldaFenIndicatorHintViewModel::class.java]
        val binding = HintBinding.inflate(inflater, container, false)
        binding.hintText.setText(R.string.deposit_bonus_indicator_hint)
        binding.root.setOnClickListener { close() }
        binding.hintCloseBtn.setOnClickListener { close() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        anchorView?.let(SwitchFunction(this, 3))
    }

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
