package com.quavenor.instrument.expirable.horizont

/**
 * Drives the views of the horizontal panel of an instrument with an expiration ([binding]); the
 * callbacks show or hide its strike view (app.dialog.actions.CallbackDispatcher kind 0).
 */
class HorizontDelegate(val binding: FragmentExpirableInstrumentBinding)
