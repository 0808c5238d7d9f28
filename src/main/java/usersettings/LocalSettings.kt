package usersettings

/** The flags the app keeps for the user itself, beside the settings the server keeps. */
class LocalSettings {
    /** The user's first deal on the demo balance was reported. */
    var firstDemoDealReported: Boolean = false
}
