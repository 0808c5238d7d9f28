package app.descriptors

/** kotlin-reflect's class descriptor, under the name the shrunk build gave it. */
typealias ClassDescriptor2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
