/*
 * Supplies an AgreementRepository through the InstanceProvider interface, built with no arguments.
 */
package status

import agreements.AgreementRepository
import app.di.AppModule
import providers.InstanceProvider

/** Makes the [AgreementRepository]. */
class StatusSource(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<AgreementRepository> {
    /**
     * Each call builds a new repository; nothing is cached between calls.
     */
    override fun get(): AgreementRepository = AgreementRepository()
}
