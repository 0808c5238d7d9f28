/*
 * Adds listing all annotations and finding one by PackageName, or null.
 */
package app.reflect.structure

import name.PackageName

interface JavaAnnotationOwner : JavaAnnotated {
    fun getAnnotations(): Collection<JavaClassifierType>

    fun findAnnotation(fqName: PackageName): JavaClassifierType?
}
