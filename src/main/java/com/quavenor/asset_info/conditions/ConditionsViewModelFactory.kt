/*
 * Builds the ConditionsAssetViewModel for ConditionsAssetViewModel.get, which supplies the swap
 * schedule model, the assets component, the instrument dependencies and the params read from the
 * fragment. create wraps the swap schedule model in a MarginInfoDelegate and takes the asset
 * repository, overnight resources and instrument details at that moment. It returns this model
 * whatever class is requested.
 */
package com.quavenor.asset_info.conditions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import assetinfo.MarginInfoDelegate
import assetsdi.AssetsComponent
import app.callbacks4.InstrumentDependencies
import com.quavenor.core.overnights.OvernightResourcesProvider
import com.quavenor.swap.schedule.SwapScheduleViewModel

class ConditionsViewModelFactory(
    private val swapScheduleViewModel: SwapScheduleViewModel,
    private val binaryOptionExpirationTimeTransformFactory: AssetsComponent,
    private val instrumentDependencies: InstrumentDependencies,
    private val params: ConditionParams?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConditionsAssetViewModel(
            swapScheduleViewModel,
            MarginInfoDelegate(swapScheduleViewModel),
            OvernightResourcesProvider.getOvernightsResources(),
            binaryOptionExpirationTimeTransformFactory.assetManager(),
            instrumentDependencies.instrumentDetails,
            params
        ) as T
    }
}
