package app.di

import android.app.Application

/**
 * Ties the toggles repository to the application's lifecycle: the application of [module].
 * [kind] is the component's case number.
 */
class ContextLifecycleHandler(val module: AppModule, val kind: Int) {
    val application: Application get() = module.application
}
