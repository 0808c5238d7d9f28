package app.status

import featureflags.FeatureStateUseCase

/** Where a status block's state comes from: [gateway] tells whether the feature behind the block can be used. */
class StatusSource(val gateway: FeatureStateUseCase)
