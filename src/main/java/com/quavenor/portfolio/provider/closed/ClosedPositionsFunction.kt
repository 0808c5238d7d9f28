package com.quavenor.portfolio.provider.closed

/** A one-argument callback over the closed positions that FunctionAdapter2 runs. */
interface ClosedPositionsFunction : (Any?) -> Any?
