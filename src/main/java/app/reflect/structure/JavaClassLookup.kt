/*
 * Package-level view: returns the classes whose Name passes the filter, its own PackageName and
 * its child lookups.
 */
package app.reflect.structure

import kotlin.jvm.functions.Function1
import name.Name
import name.PackageName

interface JavaClassLookup : JavaAnnotationOwner {
    fun findClasses(nameFilter: Function1<Name, Boolean>): Collection<JavaClass>

    fun packageFqName(): PackageName

    fun subPackages(): Collection<JavaClassLookup>
}
