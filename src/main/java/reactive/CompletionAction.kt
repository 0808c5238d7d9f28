package reactive

/** What runs when a request or another Rx job completes. */
interface CompletionAction : io.reactivex.functions.Action
