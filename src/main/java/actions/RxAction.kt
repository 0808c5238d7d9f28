package actions

/** An Rx action the app's view models run when a stream completes. */
interface RxAction : io.reactivex.functions.Action
