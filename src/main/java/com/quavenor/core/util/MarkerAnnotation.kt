/*
 * Declares an annotation with no members, kept at runtime so reflection can see it.
 */
package com.quavenor.core.util

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class MarkerAnnotation
