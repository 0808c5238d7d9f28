package expirations

import app.account.InstrumentRepository2
import app.di.Clock

/**
 * What the expiration info of a tab is made from: the asset's margin instruments ([instruments])
 * and the time ([clock]), which together give the time left to the chosen expiration.
 */
class ExpirationInfoUseCase(
    val instruments: InstrumentRepository2,
    val clock: Clock,
)
