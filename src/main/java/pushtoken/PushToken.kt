package pushtoken

/** This device's messaging token as the dispatch callbacks pass it on: [value] is the token. */
interface PushToken {
    val value: String
}
