package com.quavenor.lanterel.deposit

/** A function that the dispatching adapters call through invoke. */
interface DepositOptionsMapper : (Any?) -> Any?
