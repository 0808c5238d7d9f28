package performui

/**
 * The state of the dark deposit perform screen's amount input, one per screen; none of its
 * members is read yet.
 */
class AmountInputState
