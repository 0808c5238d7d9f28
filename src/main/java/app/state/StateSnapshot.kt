package app.state

/** A value that the dispatch callbacks pass on under this type; none of its members is read. */
interface StateSnapshot
