/*
 * Adapts a Kotlin function to Consumer; accept passes each value through.
 */
package app.meldevo

import app.rx.Consumer

class FunctionConsumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
