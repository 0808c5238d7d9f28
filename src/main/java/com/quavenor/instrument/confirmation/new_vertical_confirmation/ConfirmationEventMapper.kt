package com.quavenor.instrument.confirmation.new_vertical_confirmation

/** A function that the dispatching adapters call through invoke. */
interface ConfirmationEventMapper : (Any?) -> Any?
