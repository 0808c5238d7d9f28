package app.controls

import android.view.ViewGroup

/** A binding around one group of controls, switched on and off together through [container]. */
interface ViewGroupController {
    /** The group whose children are the controls. */
    val container: ViewGroup
}
