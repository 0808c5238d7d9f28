package restriction

/** The action of a state that restricts nothing: it does nothing. */
class EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
