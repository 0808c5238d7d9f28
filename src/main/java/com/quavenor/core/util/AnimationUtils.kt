package com.quavenor.core.util

/** The app's view animations under the name these callers import: [AnimationUtils2]. */
typealias AnimationUtils = AnimationUtils2
