package app.callbacks5

import android.view.View
import android.widget.FrameLayout

import com.quavenor.widget.numpad.NumPad

import numpadcontainer.NumPadContainerBinding

// Exposes the numpad together with the frame that holds it
class NumPadContainerTarget(val binding: NumPadContainerBinding) : NumPadContainer {
    val container: FrameLayout = binding.container

    override fun getNumPad(): NumPad = binding.numpad

    /**
     * The frame is the top view and there is no bottom view, the reverse of NumPadDoneTarget.
     */
    override fun getTopView(): View = container

    override fun getBottomView(): View? = null
}
