package app.model

/** A result holding a value; the dispatch callbacks only pass it on. */
interface Result<out T>
