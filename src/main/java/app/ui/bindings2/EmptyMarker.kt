/*
 * Declares a marker class with no fields, methods or state.
 */
package app.ui.bindings2

class EmptyMarker
