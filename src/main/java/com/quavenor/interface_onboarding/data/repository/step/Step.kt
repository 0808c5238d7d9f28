package com.quavenor.interface_onboarding.data.repository.step

/** One step of the interface tour, named by [id]; [isLast] marks the tour's final step. */
data class Step(
    val id: String,
    val isLast: Boolean
) {
    companion object {
        /** No step yet. */
        @JvmField
        val EMPTY = Step("", false)
    }
}
