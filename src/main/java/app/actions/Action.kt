package app.actions

/** Work run when a stream completes, as the Rx streams take it. */
interface Action : io.reactivex.functions.Action
