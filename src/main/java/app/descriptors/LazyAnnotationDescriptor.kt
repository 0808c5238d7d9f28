/*
 * Annotation descriptor whose argument map is built lazily by the resolver's storage manager from
 * AnnotationLambdas(this, 0). It is computed on first access and reused afterwards. The base class
 * receives the context, the annotation type and the target FqName.
 */
package app.descriptors

import constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import lazystorage.getValue
import naming.Name
import resolve.ResolverContext
import app.reflect.structure.JavaClassifierType

class LazyAnnotationDescriptor(
    annotation: JavaClassifierType,
    c: ResolverContext
) : AnnotationDescriptorBase(
    c,
    annotation,
    kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.target
) {

    override val allValueArguments: Map<Name, ConstantValue<*>> by c.components.storageManager.createLazyValue(
        AnnotationLambdas(this, 0)
    )
}
