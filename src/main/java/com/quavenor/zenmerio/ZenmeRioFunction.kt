package com.quavenor.zenmerio

/** A chart step that the dispatching mappers call through invoke. */
interface ZenmeRioFunction : (Any?) -> Any?
