/*
 * Supplies the notification repository: each get() constructs a new NotificationRepository.
 */
package sources

import app.di.AppModule
import notifications.NotificationRepository
import providers.InstanceProvider

/** Makes the [NotificationRepository]. */
class ChatSource(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<NotificationRepository> {
    /**
     * Nothing is kept between calls.
     */
    override fun get(): NotificationRepository = NotificationRepository()
}
