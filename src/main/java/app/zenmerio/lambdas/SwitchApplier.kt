package app.zenmerio.lambdas

class SwitchApplier(
    val function: (Any) -> Any?,
    val index: Int,
) : Ao.m_2 {
    /**
     * Indexes 0 and 1 expect a list result; any other expects vo.m_2.
     */
    override fun apply_2(value: Any): Any? = when (index) {
        0 -> function.invoke(value) as List<*>?
        1 -> function.invoke(value) as List<*>?
        else -> function.invoke(value) as vo.m_2?
    }
}
