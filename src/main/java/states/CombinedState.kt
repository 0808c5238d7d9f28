package states

/** A state that a two-stream combiner builds from the latest values of both streams. */
interface CombinedState
