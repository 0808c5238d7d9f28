package app.lambda

/**
 * Возвращает обертку для функции с интервалом 250 мс.
 */
fun (() -> Unit).debounced(): DebouncedFunction {
    // 250 ms is the same interval as the DebouncedClickListener default.
    return DebouncedFunction(250L, this)
}
