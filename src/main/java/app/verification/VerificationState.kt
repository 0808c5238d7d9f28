package app.verification

/** Where the user's verification stands: [data] says what it covers (null while unknown). */
interface VerificationState {
    val data: Data?

    /** What a verification covers: [verifies] is its title as shown (null when there is none). */
    data class Data(val verifies: String?)
}
