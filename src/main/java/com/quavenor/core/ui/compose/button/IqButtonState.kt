package com.quavenor.core.ui.compose.button

/** How the app's button shows: ready, waiting for a result, or not pressable. */
enum class IqButtonState {
    DEFAULT,
    LOADING,
    DISABLED,
}
