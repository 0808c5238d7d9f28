/*
 * PendingPrice holder built on ValueHolder, exposed as a PendingPriceProvider.
 */
package app.instrument.bind

import app.contracts.PendingPriceProvider
import com.quavenor.PendingPrice

class PendingPriceLiveData : ValueHolder<PendingPrice>(), PendingPriceProvider
