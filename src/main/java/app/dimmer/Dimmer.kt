package app.dimmer

import android.view.View
import dimming.dimView
import dimming.restore

/** Fades [view] to [alpha] and stops its touches, as [View.dimView] does. */
fun dimView(view: View, alpha: Float) = view.dimView(alpha)

/** Undoes [dimView] on [view]: full opacity, touches back on. */
fun restore(view: View) = view.restore()
