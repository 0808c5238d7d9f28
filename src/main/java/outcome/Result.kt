package outcome

/** The outcome of a request; the dispatch callbacks only pass it on, none of its members is read. */
interface Result<out T>
