package expirationlist

import com.quavenor.core.rx.DisposableStateHost

/**
 * The expiration list of the margin expiration chooser. Its subscriptions live as long as
 * [disposableUseCase], which it shares with its view model.
 */
class ExpirationUseCase(private val disposableUseCase: DisposableStateHost)
