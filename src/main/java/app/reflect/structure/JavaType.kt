/*
 * Marker for all types; adds only annotation ownership through JavaAnnotationOwner.
 */
package app.reflect.structure

interface JavaType : JavaAnnotationOwner
