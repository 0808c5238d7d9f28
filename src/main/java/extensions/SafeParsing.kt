package extensions

/** A number or numeric text as a Double; 0.0 for null or anything else. */
fun toDoubleSafe(value: Any?): Double = when (value) {
    is Number -> value.toDouble()
    null -> 0.0
    else -> value.toString().trim().toDoubleOrNull() ?: 0.0
}

/** A number or numeric text as an Int; 0 for null or anything else. */
fun toIntSafe(value: Any?): Int = when (value) {
    is Number -> value.toInt()
    null -> 0
    else -> value.toString().trim().toIntOrNull() ?: 0
}
