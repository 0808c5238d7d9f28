package actions

/** Opens the answer to a question of a withdrawal method's FAQ. */
fun interface FaqActions {
    fun onQuestionClick(question: Any?)
}
