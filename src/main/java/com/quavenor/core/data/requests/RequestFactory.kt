package com.quavenor.core.data.requests

/** A function that the dispatching adapters call through invoke. */
interface RequestFactory : (Any?) -> Any?
