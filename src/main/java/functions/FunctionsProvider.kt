package functions

import app.di.AppModule
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import providers.InstanceProvider

/** Hands out the configuration requests (the companion of [ConfigurationRequests]). */
class FunctionsProvider(
    val module: AppModule,
) : InstanceProvider<ConfigurationRequests> {
    override fun get(): ConfigurationRequests = ConfigurationRequests
}
