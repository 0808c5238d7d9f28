package com.quavenor.debugmenu.debugmenu.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.passcode.FeatureSource
import com.quavenor.core.microservices.features.response.Feature
import featureconfig.FeaturesProvider

/**
 * The view model of the debug menu's feature list: [featureSource] loads the features that the
 * list shows, [featuresProvider] tells which of them are on.
 */
class FeaturesViewModel(
    val featureSource: FeatureSource,
    val featuresProvider: FeaturesProvider,
) : ViewModel() {
    /** The features the list shows, by name. */
    val features = MutableLiveData<Map<String, Feature>>(emptyMap())

    /** The text typed in the list's search field; the list shows the features whose name holds it. */
    val searchQuery = MutableLiveData("")

    /** The features changed on this device, by name: they stand in the list in place of the loaded ones. */
    val overriddenFeatures: MutableMap<String, Feature> = HashMap()
}
