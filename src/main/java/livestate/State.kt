package livestate

/** A value that a screen shows and may change: its current [value]. */
class State<T>(var value: T)
