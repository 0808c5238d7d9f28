package com.quavenor.core.util

/** Shows card numbers without their middle digits and tells a card's payment system by its number. */
class CardHelper {

    /** The number with every digit but the last four hidden: "4111111111111111" gives "**** 1111". */
    fun mask(number: String): String {
        val digits = number.filter { it.isDigit() }
        return if (digits.length <= 4) digits else "**** " + digits.takeLast(4)
    }

    /** Visa for numbers that begin with 4, Master for 51-55 and 2221-2720, Other for the rest. */
    fun detectType(number: String): CardType {
        val digits = number.filter { it.isDigit() }
        if (digits.startsWith("4")) return CardType.Visa
        val two = digits.take(2).toIntOrNull()
        val four = digits.take(4).toIntOrNull()
        return when {
            two != null && digits.length >= 2 && two in 51..55 -> CardType.Master
            four != null && digits.length >= 4 && four in 2221..2720 -> CardType.Master
            else -> CardType.Other
        }
    }
}
