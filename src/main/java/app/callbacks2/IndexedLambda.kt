package app.callbacks2

/** The callback chosen by its index, as [SwitchMapper] (FunctionAdapter3 runs it as one). */
typealias IndexedLambda = SwitchMapper
