/*
 * Declares a single operation that turns an order into a string key.
 */
package com.quavenor.portfolio

import com.quavenor.portfolio.position.Order

interface OrderKeyExtractor {
    fun toOrderKey(order: Order): String
}
