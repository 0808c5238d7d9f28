/*
 * A JavaType for primitives; the PrimitiveType may be null.
 */
package app.reflect.structure

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface JavaPrimitiveType : JavaType {
    fun getType(): PrimitiveType?
}
