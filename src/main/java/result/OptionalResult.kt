package result

/**
 * The answer to a phone update on the phone input screen: a success, or a [results.ErrorState]
 * with the message to show.
 */
interface OptionalResult
