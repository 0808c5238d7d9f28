package com.quavenor.zenmerio

/** A function that the dispatching adapters call through invoke. */
interface ZenmeRioCallbacks : (Any?) -> Any?
