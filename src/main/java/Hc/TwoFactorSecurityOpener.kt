package Hc

/** The shrunk name that the trade room's deep-link handler uses for [app.callbacks8.TwoFactorSecurityOpener]. */
typealias TwoFactorSecurityOpener = app.callbacks8.TwoFactorSecurityOpener
