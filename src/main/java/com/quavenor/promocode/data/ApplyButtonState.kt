package com.quavenor.promocode.data

/** The state of the promocode input's apply button. */
enum class ApplyButtonState {
    ENABLED,
    DISABLED,

    /** Disabled, and the input loses its focus. */
    DISABLED_AND_UNFOCUS,
    LOADING,
}
