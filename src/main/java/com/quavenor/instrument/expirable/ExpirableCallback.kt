package com.quavenor.instrument.expirable

/** A function that the dispatching adapters call through invoke. */
interface ExpirableCallback : (Any?) -> Any?
