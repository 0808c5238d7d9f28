package phoneconfirmation

/** The dependencies that every screen of the app shares. */
interface CommonProvider
