package app.descriptors

import constants.ConstantValue
import naming.Name

/**
 * Builds the argument map of the annotation descriptor [target]; [kind] 0 is a
 * [LazyAnnotationDescriptor].
 */
class AnnotationLambdas(val target: Any, val kind: Int) : () -> Map<Name, ConstantValue<*>> {
    // The annotation model holds argument types but no argument values, so nothing is mapped.
    override fun invoke(): Map<Name, ConstantValue<*>> = emptyMap()
}
