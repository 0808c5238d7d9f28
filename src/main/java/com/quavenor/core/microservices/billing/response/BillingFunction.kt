package com.quavenor.core.microservices.billing.response

/** A function that the dispatching adapters call through invoke. */
interface BillingFunction : (Any?) -> Any?
