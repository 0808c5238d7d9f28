package com.quavenor.instrument.confirmation.fx

import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent

/*
 * Which of an instrument's properties an event changed, for the fx confirmation's streams. Only a
 * change event ([InstrumentChanged]) carries the flags; other events (created, removed...) match
 * none.
 */

/** Whether the expiration in use changed (the [InstrumentChanged.SET_EXPIRATION] bit). */
val InstrumentEvent.isExpirationChanged: Boolean
    get() = this is InstrumentChanged && hasFlag(InstrumentChanged.SET_EXPIRATION)

/** Whether the strike in use changed (the [InstrumentChanged.STRIKE] bit). */
val InstrumentEvent.isStrikeChanged: Boolean
    get() = this is InstrumentChanged && hasFlag(InstrumentChanged.STRIKE)
