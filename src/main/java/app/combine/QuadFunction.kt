package app.combine

/** Combines four values into one (the latest of four streams). */
interface QuadFunction<A, B, C, D, R> {
    fun invoke(p1: A, p2: B, p3: C, p4: D): R
}
