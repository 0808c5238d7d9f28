package com.quavenor.core.util.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Draws [content] as a square barcode of [size] pixels a side, in the format named by [format]
 * (the name of a [BarcodeFormat]): black modules on white.
 */
class QRCodeEncoder(
    private val content: String,
    private val format: String,
    private val size: Int
) {
    fun encode(): Bitmap {
        val matrix = MultiFormatWriter().encode(content, BarcodeFormat.valueOf(format), size, size)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
