/*
 * Holds a single PromoRouter, created once with 0, for shared use.
 */
package com.quavenor.core.rx

object ExecutorHolder {
    val executor = PromoRouter(0)
}
