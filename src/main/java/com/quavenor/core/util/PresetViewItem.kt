package com.quavenor.core.util

/** A preset item of a view; one per app component. */
class PresetViewItem
