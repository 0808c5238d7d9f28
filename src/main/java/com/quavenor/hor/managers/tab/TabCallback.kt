package com.quavenor.hor.managers.tab

/** A function that the dispatching adapters call through invoke. */
interface TabCallback : (Any?, Any?) -> Any?
