/*
 * Turns an unsigned magnitude into a signed value; only Sign.MINUS negates it.
 */
package tpsl.ui

import com.quavenor.core.data.model.Sign

fun applySign(value: Double, sign: Sign): Double {
    return if (sign == Sign.MINUS) -value else value
}
