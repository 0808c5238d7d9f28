package com.quavenor.promocode.data

/** The state of the button that removes the applied promocode. */
enum class RemovePromocodeButtonState {
    ACTIVE,

    /** The removal is under way. */
    LOADING,
}
