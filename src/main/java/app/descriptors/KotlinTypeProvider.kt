package app.descriptors

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

/**
 * A value that the dispatch callbacks pass on under this type: what gives the built-in Kotlin
 * types ([builtIns]) of the module being read.
 */
interface KotlinTypeProvider {
    val builtIns: KotlinBuiltIns
}
