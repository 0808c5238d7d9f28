package wrappers

/** Holds one [value] that is passed on through a stream. */
class ValueHolder(val value: Any?)
