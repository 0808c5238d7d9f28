package com.quavenor.core

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.google.gson.Gson

/** The app's services for code without a Context: resources, toasts, JSON. */
object CoreServices {
    private val sharedGson: Gson by lazy { Gson() }

    @JvmStatic
    fun application(): Application = CoreApp.get()

    @JvmStatic
    fun app(): Application = application()

    @JvmStatic
    fun getApp(): Application = application()

    @JvmStatic
    fun getApplication(): Application = application()

    @JvmStatic
    fun context(): Context = application()

    @JvmStatic
    fun getContext(): Context = application()

    @JvmStatic
    fun appContext(): Context = application().applicationContext

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context().getString(id) else context().getString(id, *args)

    @JvmStatic
    fun string(id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun formatString(id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun formattedString(id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = getString(id, *args)

    /** The plural form of [id] for [count]; with no [args], [count] is the one format argument. */
    @JvmStatic
    fun getQuantityString(id: Int, count: Int, vararg args: Any?): String =
        if (args.isEmpty()) context().resources.getQuantityString(id, count, count)
        else context().resources.getQuantityString(id, count, *args)

    @JvmStatic
    fun quantityString(id: Int, count: Int, vararg args: Any?): String = getQuantityString(id, count, *args)

    @JvmStatic
    fun getDimension(id: Int): Float = context().resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getColor(id: Int): Int = context().getColor(id)

    @JvmStatic
    fun color(id: Int): Int = getColor(id)

    /** [duration] is Toast's LENGTH_SHORT (0) or LENGTH_LONG (1). */
    @JvmStatic
    fun showToast(duration: Int, text: CharSequence) {
        Toast.makeText(context(), text, duration).show()
    }

    /** Shows the string [id] briefly. */
    @JvmStatic
    fun showToast(id: Int) {
        showToast(Toast.LENGTH_SHORT, getString(id))
    }

    @JvmStatic
    fun toast(duration: Int, text: CharSequence) {
        showToast(duration, text)
    }

    @JvmStatic
    fun gson(): Gson = sharedGson

    @JvmStatic
    fun getGson(): Gson = sharedGson
}
