/*
 * Empty class with no members; an instance carries nothing but its identity.
 */
package stability

class StabilityMarker
