package app.common

/** A result that carries nothing: a step that succeeded with no value of its own gives [VALUE]. */
class EmptyResult private constructor() {
    companion object {
        @JvmField
        val VALUE = EmptyResult()
    }
}
