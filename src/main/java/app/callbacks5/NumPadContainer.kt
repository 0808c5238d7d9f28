/*
 * Exposes a number pad plus optional views above and below it.
 */
package app.callbacks5

import android.view.View
import com.quavenor.widget.numpad.NumPad

interface NumPadContainer {
    fun getNumPad(): NumPad
    fun getTopView(): View?
    fun getBottomView(): View?
}
