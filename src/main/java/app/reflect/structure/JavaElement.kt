/*
 * Joins annotation ownership with a non-null name and declares nothing of its own.
 */
package app.reflect.structure

interface JavaElement : JavaAnnotationOwner, JavaNamedOwner
