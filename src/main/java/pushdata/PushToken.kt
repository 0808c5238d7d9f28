package pushdata

/** The messaging token of this device; [isUpdated] is set when it differs from the one last sent. */
data class PushToken(val token: String, val isUpdated: Boolean) : pushtoken.PushToken {
    override val value: String
        get() = token
}
