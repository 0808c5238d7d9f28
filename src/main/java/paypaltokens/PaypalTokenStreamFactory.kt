package paypaltokens

/** Gives the dark perform screen's stream of PayPal token requests: [app.security.sessions.FragmentValueSupplier], whose type 1 does that. */
typealias PaypalTokenStreamFactory = app.security.sessions.FragmentValueSupplier
