package components

/**
 * Factory of one component, built from the components it finds in [ExpressionNode].
 */
fun interface RxPredicate {
    fun create(scope: ExpressionNode): Any?
}
