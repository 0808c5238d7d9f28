/*
 * Declares an empty class whose instances carry no state at all.
 */
package app.callbacks5

class EmptyMarker
