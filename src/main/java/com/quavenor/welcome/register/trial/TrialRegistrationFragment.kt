package com.quavenor.welcome.register.trial

/** The trial registration screen ([TrialRegistrationDialog]) under the name its users give it. */
typealias TrialRegistrationFragment = TrialRegistrationDialog
