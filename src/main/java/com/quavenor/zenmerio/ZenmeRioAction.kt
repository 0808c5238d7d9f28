package com.quavenor.zenmerio

/** An action run with one item of a stream; its result, if any, is not used by the consumers. */
interface ZenmeRioAction : (Any?) -> Any?
