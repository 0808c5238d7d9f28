package app.account

/** The user's session, handed to the KYC documents screen's view model; none of its members is read. */
interface Session
