package com.quavenor.core

import android.app.Application
import android.widget.Toast
import com.quavenor.config.Config

/**
 * Static access to the running application for code without a Context. The application hands
 * itself over ([init]) when it is created.
 */
object CoreApp {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /** The running application; fails before it is created. */
    @JvmStatic
    fun get(): Application = checkNotNull(application) { "the application is not created yet" }

    @JvmStatic
    fun getApplication(): Application = get()

    @JvmStatic
    fun config(): Config = Config.getInstance()

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) get().getString(id) else get().getString(id, *args)

    /** [duration] is Toast's LENGTH_SHORT (0) or LENGTH_LONG (1). */
    @JvmStatic
    fun showToast(duration: Int, text: CharSequence) {
        Toast.makeText(get(), text, duration).show()
    }
}
