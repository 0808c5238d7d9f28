package app.types

/** kotlin-reflect's type constructor, under the name the shrunk build gave it. */
typealias ConstructorType = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
