package consumers

/** The dispatch callback that these callers name StatelessCallback: its kinds are those of app.callbacks4.SwitchedAction (kind 14 publishes how far behind each asset tick of a state is). */
typealias StatelessCallback = app.callbacks4.SwitchedAction
