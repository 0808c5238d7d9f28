package constants

/**
 * Constant value of an annotation argument.
 */
open class ConstantValue<out T>(val value: T) {
    override fun toString(): String = value.toString()
}
