package com.quavenor.instruments.dir

/** Whether the trailing option's direction buttons are highlighted. */
enum class TrailingSelectionState {
    NONE,
    HIGHLIGHT,
}
