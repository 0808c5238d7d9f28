package common

/** The number typed in this text, with a comma taken as the decimal point; 0 when there is none. */
fun String.toDoubleValue(): Double =
    trim().replace(',', '.').toDoubleOrNull() ?: 0.0
