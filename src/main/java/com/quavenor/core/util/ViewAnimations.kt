package com.quavenor.core.util

/** The view animations, under the package that the deposit screen's click handling imports. */
typealias ViewAnimations = com.quavenor.core.ui.ViewAnimations
