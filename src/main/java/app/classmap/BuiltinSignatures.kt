package app.classmap

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe

/** The builtin collection classes as kotlin-reflect maps them to the JVM's. */
object BuiltinSignatures {
    /** Each mutable collection class (MutableList, ...) with its read-only one (List, ...). */
    val mutableToReadOnly: Map<FqNameUnsafe, FqName> =
        JavaToKotlinClassMap.INSTANCE.mutabilityMappings.associate { (_, readOnly, mutable) ->
            mutable.asSingleFqName().toUnsafe() to readOnly.asSingleFqName()
        }
}
