package com.quavenor.instrument.expirations.digital

/** The digital expiration chooser ([DigitalExpirationChooserDialog]), under the name these callers use. */
typealias DigitalExpirationChooserFragment = DigitalExpirationChooserDialog
