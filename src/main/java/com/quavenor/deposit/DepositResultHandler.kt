package com.quavenor.deposit

/** A function that the dispatching adapters call through invoke. */
interface DepositResultHandler : (Any?, Any?) -> Any?
