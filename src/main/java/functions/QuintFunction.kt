package functions

/** Combines five values into one (the latest of five streams). */
interface QuintFunction<A, B, C, D, E, R> {
    fun invoke(t1: A, t2: B, t3: C, t4: D, t5: E): R
}
