package app.kyc.lambdas

/** A function that the dispatching adapters call through invoke. */
interface KycResultFunction : (Any?) -> Any?
