package app.reflect.names

/** kotlin-reflect's name of a declaration, under the name the shrunk build gave it. */
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
