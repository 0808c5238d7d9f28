// Stand-in for Jetpack Compose's Android colour-space bridge (androidx.compose.ui:ui-graphics on
// Android): the desktop jars have no such class. Only the shrunk build's static helpers `b` and `c`
// are called, from the transfer-function adapters of this package.
package androidx.compose.ui.graphics

object ColorSpaceVerificationHelper {

    /** Applies a colour space's opto-electronic transfer function to [x]. */
    @JvmStatic
    fun b(oetf: Function1<*, *>, x: Double): Double = apply(oetf, x)

    /** Applies a colour space's electro-optical transfer function to [x]. */
    @JvmStatic
    fun c(eotf: Function1<*, *>, x: Double): Double = apply(eotf, x)

    @Suppress("UNCHECKED_CAST")
    private fun apply(f: Function1<*, *>, x: Double): Double = (f as (Double) -> Double)(x)
}
