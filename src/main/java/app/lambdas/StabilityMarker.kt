/*
 * Declares StabilityMarker, an empty class with no members, state or behaviour.
 */
package app.lambdas

class StabilityMarker
