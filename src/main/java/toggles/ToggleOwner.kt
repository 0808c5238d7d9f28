package toggles

import android.view.View

/** A screen part with an on/off control, [toggle], that can be switched off from outside. */
interface ToggleOwner {
    val toggle: View
}
