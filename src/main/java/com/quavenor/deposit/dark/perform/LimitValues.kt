package com.quavenor.deposit.dark.perform

import com.quavenor.core.microservices.billing.response.deposit.Limit

/** The smallest amount of the limit, under the getter name the deposit screens call. */
internal fun Limit.getMin(): Double = min

/** The largest amount of the limit, under the getter name the deposit screens call. */
internal fun Limit.getMax(): Double = max
