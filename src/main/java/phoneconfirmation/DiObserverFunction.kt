package phoneconfirmation

/** A function that observes the values of a screen's LiveData. */
interface DiObserverFunction : (Any?) -> Unit
