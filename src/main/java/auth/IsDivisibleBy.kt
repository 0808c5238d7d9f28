/*
 * True when the input is a multiple of divisor; for example, 10 with divisor 5 gives true.
 */
package auth

class IsDivisibleBy(val divisor: Int) : (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean {
        return p1 % divisor == 0
    }
}
