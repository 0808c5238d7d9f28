package functions

/** Combines four untyped values into one (the latest of four streams); implementors cast each value. */
interface QuadFunction {
    fun invoke(t1: Any?, t2: Any?, t3: Any?, t4: Any?): Any
}
