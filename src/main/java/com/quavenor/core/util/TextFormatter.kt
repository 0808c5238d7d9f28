package com.quavenor.core.util

/** Formats the app's texts; one per app component. */
class TextFormatter
