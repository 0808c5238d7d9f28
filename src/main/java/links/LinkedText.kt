package links

/** A text with links marked in it by their titles (the same as the terms text of the sign-up page). */
typealias LinkedText = com.quavenor.welcome.register.TermsText
