/*
 * Provides a numpad container whose top view is always null and whose bottom view is the done
 * view. The binding constructor takes both the numpad source and the done view from one
 * NumPadDoneBinding, and getNumPad casts the stored binding back to that type.
 */
package app.callbacks5

import android.view.View
import android.widget.TextView

import com.quavenor.widget.numpad.NumPad

import numpadviews.NumPadDoneBinding

// Exposes the numpad together with its "done" button
class NumPadDoneTarget : NumPadContainer {
    val doneView: Any?
    val binding: Any?

    constructor(doneView: Any?) {
        this.doneView = doneView
        binding = Thread.currentThread()
    }

    override fun getNumPad(): NumPad = (binding as NumPadDoneBinding).numpad

    override fun getTopView(): View? = null

    override fun getBottomView(): View? = doneView as TextView?

    constructor(binding: NumPadDoneBinding) {
        this.binding = binding
        doneView = binding.done
    }
}
