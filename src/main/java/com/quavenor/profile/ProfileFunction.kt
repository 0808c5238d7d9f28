package com.quavenor.profile

/** A function that the dispatching adapters call through invoke. */
interface ProfileFunction : (Any?) -> Any?
