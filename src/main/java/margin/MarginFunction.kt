package margin

/** Works out a margin flag from whether margin trading is on and the value that came with it. */
fun interface MarginFunction {
    operator fun invoke(enabled: Boolean, value: Any): Any
}
