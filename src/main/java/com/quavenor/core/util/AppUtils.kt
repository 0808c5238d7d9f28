package com.quavenor.core.util

/** The app's utilities; one per app component. */
class AppUtils
