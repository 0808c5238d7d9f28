/*
 * Supplies PriceStream through the InstanceProvider interface.
 */
package pricing

import features.FeaturesProvider
import prices.PriceStream
import providers.InstanceProvider

/** Makes the [PriceStream]. */
class PricesSource(
    val features: InstanceProvider<FeaturesProvider>,
    val kind: Int,
) : InstanceProvider<PriceStream> {
    /**
     * Each call builds a new PriceStream, never a kept one.
     */
    override fun get(): PriceStream = PriceStream()
}
