package com.quavenor.core.marketanalysis

/** Which way a paged list loads more: older items (down) or newer ones (up). */
enum class LoadingDirection {
    UP,
    DOWN,
}
