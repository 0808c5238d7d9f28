/*
 * Each get call makes a new MessagesRepository with no arguments; no instance is kept between
 * calls.
 */
package toast

import app.di.AppModule
import providers.InstanceProvider
import repos.MessagesRepository

/** Makes the [MessagesRepository]. */
class ToastProvider(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<MessagesRepository> {
    override fun get(): MessagesRepository = MessagesRepository()
}
