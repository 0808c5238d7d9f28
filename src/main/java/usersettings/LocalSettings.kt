package usersettings

/** The flags the app keeps for the user itself, beside the settings the server keeps. */
class LocalSettings {
    /** The user's first deal on the demo balance was reported. */
    var firstDemoDealReported: Boolean = false

    /** The user has tried a first deposit (whether it went through or not). */
    var firstDepositTried: Boolean = false

    /** Notes that the user has tried a first deposit. */
    fun saveFirstDepositTryState() {
        firstDepositTried = true
    }
}
