package app.navigation.kyc

/**
 * A value handed on to the view state, with the kind that says which state it is for
 * (ResultOrFalseMapper builds kind 3 from the verify result).
 */
class ViewStateConsumer(val value: Any?, val kind: Int)
