package app.functions

/** A function of four arguments. */
typealias Function4<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>
