/*
 * Treats two orders as equal when their ids are equal, whatever their other fields hold.
 */
package com.quavenor.portfolio

import com.quavenor.portfolio.position.Order

class OrderIdEquality : (Order, Order) -> Boolean {
    override fun invoke(first: Order, second: Order): Boolean = first.id == second.id
}
