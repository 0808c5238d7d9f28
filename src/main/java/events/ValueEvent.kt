package events

/** An event that carries one [value], such as the new checked state of a selector. */
class ValueEvent<T>(val value: T)
