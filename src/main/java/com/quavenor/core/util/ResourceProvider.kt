package com.quavenor.core.util

/** The app's resources. */
interface ResourceProvider
