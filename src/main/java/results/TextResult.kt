package results

/** A result that carries one [text]. */
interface TextResult {
    val text: String
}
