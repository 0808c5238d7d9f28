package com.quavenor.core.microservices.billing.response.deposit

/** A deposit of the user, as the billing service gives it; the deposit filters test it as a whole. */
class Deposit
