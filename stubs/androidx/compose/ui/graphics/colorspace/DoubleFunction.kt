// Stand-in for Compose's Double-to-Double transfer function of ui-graphics. The served jar
// (org.jetbrains.compose.ui:ui-graphics-desktop) declares it `internal`, which the shrunk build's
// merged lambdas of the first commit implement; this public twin has the same JVM shape
// (invoke(D)D), so the jar's own Rgb runs unchanged against it.
package androidx.compose.ui.graphics.colorspace

fun interface DoubleFunction {
    fun invoke(double: Double): Double
}
