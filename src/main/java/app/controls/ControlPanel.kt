package app.controls

/** A panel of controls whose [controller] puts them back to their first state. */
interface ControlPanel {
    val controller: Controller

    /** Drives the panel's controls. */
    interface Controller {
        /** Returns every control of the panel to its first state. */
        fun reset()
    }
}
