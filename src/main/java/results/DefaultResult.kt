package results

/** A result that carries nothing: the default one. */
object DefaultResult
