/*
 * Holds the log tag shared by the place-order model's error loggers.
 */
package placeorder

import logging.toLogTag

internal object PlaceOrderTags {
    val TAG = PlaceOrderViewModel::class.toLogTag()
}
