/*
 * A singleton RestrictionInfo that carries no extra information about a restriction.
 */
package restriction

object EmptyRestrictionInfo : RestrictionInfo
