package com.quavenor.instrument.confirmation

/** A trailing option was bought before its direction (side) was chosen. */
class TrailingSideNotSetException : IllegalStateException("The trailing option's side is not set")
