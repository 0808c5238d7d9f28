package app.descriptors

import app.reflect.structure.JavaClassifierType
import constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.name.FqName
import naming.Name
import resolve.ResolverContext

/**
 * Descriptor of one Java annotation of the class [fqName]; subclasses say how its argument values
 * are built.
 */
abstract class AnnotationDescriptorBase(
    val c: ResolverContext,
    val annotation: JavaClassifierType?,
    val fqName: FqName
) {
    abstract val allValueArguments: Map<Name, ConstantValue<*>>
}
