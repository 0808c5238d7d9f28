package either

/** A result that holds one of two kinds of value; the dispatch callbacks only pass it on. */
interface Result<out A, out B>
