package results

/** The outcome of the user's selection that a screen hands back; the callbacks read none of its members. */
interface SelectionResult
