package com.quavenor.core.data.requests

import features.FeaturesProvider

/** The requests of the features service, made with the app's [features]. */
class FeatureRequests(val features: FeaturesProvider)
