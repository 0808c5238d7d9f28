package app.lambda

import android.content.Context

/** Colours of the app's resources, read with a given context. */
object ColorResources {

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)
}
