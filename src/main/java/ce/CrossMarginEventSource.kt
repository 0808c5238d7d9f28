package ce

/** Gives the events of a cross margin confirmation to its presenter. */
interface CrossMarginEventSource
