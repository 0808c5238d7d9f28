package restriction

/**
 * Works as a marker interface for restriction ui.
 *
 * Allows to extend information about the restriction
 *
 * @see SimpleRestrictionInfo
 */
interface RestrictionInfo
