package components

/**
 * Container that a component factory looks the app's components up in, by class.
 */
interface ExpressionNode {
    fun <T> get(type: Class<T>): T

    /** The same lookup as [get], under the name the component factories call. */
    fun <T> getComponent(type: Class<T>): T = get(type)
}
