package com.quavenor.core.util

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * The exclusion strategy of the app's Gson instances: it leaves out the backing fields of Kotlin
 * delegated properties (`name$delegate`), which hold a lazy value or a delegate rather than data.
 */
object GsonStrategy : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean = f.name.endsWith("\$delegate")

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
