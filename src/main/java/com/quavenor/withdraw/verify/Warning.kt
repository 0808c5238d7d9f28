package com.quavenor.withdraw.verify

/**
 * A verification warning of [type] with its [title] and [description] (absent for [VerificationWarningType.NONE]).
 * [flags] is the int its callers pass with it; it is kept as given.
 */
data class Warning(
    override val type: VerificationWarningType,
    val title: String? = null,
    val description: String? = null,
    val flags: Int = 0
) : VerificationWarning
