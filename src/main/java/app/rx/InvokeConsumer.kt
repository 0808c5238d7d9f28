/*
 * Adapts a one-argument Kotlin lambda to Consumer2, calling it for each item.
 */
package app.rx

import app.reactive.Consumer2

class InvokeConsumer(@JvmField val consumer: (Any?) -> Unit) : Consumer2<Any?> {
    override fun accept(t: Any?) {
        consumer.invoke(t);
    }
}
