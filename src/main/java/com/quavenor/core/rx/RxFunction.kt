package com.quavenor.core.rx

/** A Kotlin function as an Rx mapping, under the name these callers give it: [RxFunctionWrapper]. */
typealias RxFunction = RxFunctionWrapper
