/*
 * Ignores the value and returns false, except for id 1, which wraps the value in a
 * ViewStateConsumer.
 */
package app.sybefen.verify

import app.navigation.kyc.ViewStateConsumer

class ResultOrFalseMapper(val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (id) {
        0 -> false
        1 -> ViewStateConsumer(value, 3)
        else -> false
    }
}
