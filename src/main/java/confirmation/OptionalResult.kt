package confirmation

/** The answer to a code request: [delay] is how many seconds pass before another code may be asked for. */
interface OptionalResult {
    val delay: Long
}
