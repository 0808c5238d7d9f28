package com.quavenor.asset.markup

/** Keeps the markups of the assets; [Companion] holds the tag that its log lines carry. */
object MarkupManager {
    /** A plain nested object: Java reads it as `MarkupManager.Companion.INSTANCE`. */
    object Companion {
        const val TAG = "MarkupManager"
    }
}
