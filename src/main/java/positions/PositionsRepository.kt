package positions

import features.FeaturesProvider
import providers.InstanceProvider

/** The user's positions, from the position source and the profits provider. */
class PositionsRepository(
    val features: FeaturesProvider,
    val positionSource: InstanceProvider<PositionSource>,
    val profits: InstanceProvider<ProfitsProvider>,
)
