package app.gdpr

/** The user's answer to the GDPR consent request: whether they [accepted], and when ([time], ms; null for now). */
data class GdprConsent(
    val accepted: Boolean,
    val time: Long? = null,
) {
    /**
     * The form compiled callers use: bit 1 of [mask] set means [time] takes its default (the
     * higher bits stand for no parameter here).
     */
    constructor(accepted: Boolean, time: Long?, mask: Int) : this(accepted, if (mask and 2 != 0) null else time)
}
