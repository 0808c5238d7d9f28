package app.dispatch

import androidx.compose.ui.graphics.colorspace.TransferParameters
import kotlin.math.pow

/**
 * The electro-optical transfer function (encoded value to linear) that [params] describe, as an
 * RGB colour space built from them uses it: (a·x + b)^gamma + e from d on, c·x + f below it.
 */
internal fun transferResponse(params: TransferParameters, x: Double): Double =
    if (x >= params.d) (params.a * x + params.b).pow(params.gamma) + params.e else params.c * x + params.f
