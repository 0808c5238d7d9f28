package app.names

/** A fully qualified package or class name, as kotlin-reflect's nullability settings key them. */
typealias PackageName = kotlin.reflect.jvm.internal.impl.name.FqName
