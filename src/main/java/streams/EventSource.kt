package streams

/** A source of events that the dispatch callbacks pass on under this type; none of its members is read. */
interface EventSource
