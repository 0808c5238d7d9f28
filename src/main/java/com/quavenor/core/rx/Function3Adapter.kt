package com.quavenor.core.rx

/** A Kotlin function of three values as an Rx Function3 ([RxCommonKt.Function3Adapter]), under the name these callers import. */
typealias Function3Adapter<T1, T2, T3, R> = RxCommonKt.Function3Adapter<T1, T2, T3, R>
