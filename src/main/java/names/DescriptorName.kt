package names

/** kotlin-reflect's name of a declaration, under the name these callers import. */
typealias DescriptorName = kotlin.reflect.jvm.internal.impl.name.Name
