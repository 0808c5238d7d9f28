/*
 * A predicate that passes instrument changes carrying flag 1 or 2, plus static string and map
 * helpers that Java can call without the companion prefix.
 */
package app.trading.option

import app.callbacks4.InstrumentChanged
import app.rxfunctions.Predicate

class BinaryOptionFilter : Predicate<InstrumentChanged> {
    override fun test(it: InstrumentChanged): Boolean {
        return it.hasFlag(1) || it.hasFlag(2)
    }

    companion object {
        @JvmStatic
        fun appendNumber(number: Int, text: String): String {
            return StringBuilder(text).append(number).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String): String {
            return first + second + third
        }

        @JvmStatic
        fun putPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }
    }
}
