/*
 * An empty class that declares no constructor parameters, fields or methods.
 */
package app.format

class EmptyStateMarker
