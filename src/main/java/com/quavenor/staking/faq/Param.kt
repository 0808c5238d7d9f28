package com.quavenor.staking.faq

/** One entry of an expandable list: its [id] and whether it is open ([isActive]). */
data class Param(
    val id: Int,
    val isActive: Boolean,
) {
    companion object {
        /** [param] opened or closed as [active] says. */
        @JvmStatic fun withActive(param: Param, active: Boolean): Param = param.copy(isActive = active)
    }
}
