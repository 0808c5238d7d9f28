package com.quavenor.core.microservices.billing.response

/** The id of a restriction the billing service puts on a card or payment until the user acts. */
data class BillingRestriction(val value: String)
