package app.viewmodel.callbacks

/** A function that [SwitchConsumer] passes its events to through invoke. */
interface CallbackFunction : (Any?) -> Any?
