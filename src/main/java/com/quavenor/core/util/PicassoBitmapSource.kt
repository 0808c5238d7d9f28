/*
 * Adapts one Picasso image load into a single-value reactive source. subscribe stores the emitter
 * and starts loading the URL rotated by the given degrees; the target callback later emits either
 * the bitmap or the load error. Both MemoryPolicy flags keep the bitmap from being read from or
 * written to Picasso's memory cache, so each subscription triggers a fresh load.
 */
package com.quavenor.core.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import reactive.Emitter
import reactive.SingleOnSubscribe

class PicassoBitmapSource(val url: String, private val rotationDegrees: Float) : SingleOnSubscribe<Bitmap> {

    /**
     * Assigned before the load starts because the callback reads it; a later subscribe replaces
     * it.
     */
    private lateinit var emitter: Emitter<Bitmap>

    override fun subscribe(emitter: Emitter<Bitmap>) {
        this.emitter = emitter

        Picasso.get()
            .load(url)
            .rotate(rotationDegrees)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .into(callback)
    }

    /**
     * Kept in a field because Picasso holds targets weakly, and a local object could be collected
     * before the load finishes.
     */
    private val callback = object : com.squareup.picasso.Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
            emitter.onSuccess(bitmap)
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            emitter.onError(e)
        }

        override fun onPrepareLoad(drawable: Drawable?) {
            //no op
        }
    }
}
