package components

/**
 * Container that a component factory looks the app's components up in, by class.
 */
interface ExpressionNode {
    fun <T> get(type: Class<T>): T
}
