package app.callbacks

/** A two-argument callback (a result and its companion value) that FunctionAdapter2 runs. */
interface ResultCallback : (Any?, Any?) -> Unit
