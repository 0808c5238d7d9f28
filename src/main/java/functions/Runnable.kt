package functions

/** An action that Rx runs (a Completable's body, a completion callback). */
interface Runnable : io.reactivex.functions.Action
