/*
 * Shows the asset's conditions list. onViewCreated gets the model shared through the fragment's
 * viewModelStore and binds the layout. It sets up a ConditionsAssetAdapter whose click callback
 * holds the model and binding. It then observes the renderer's items so each new list reaches the
 * adapter.
 */
package com.quavenor.asset_info.conditions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import assetinfo.ConditionClickCallback
import bindings.ConditionsBinding
import com.quavenor.asset_info.adapters.conditions.ConditionsAssetAdapter
import com.quavenor.core.ui.fragment.IQFragment
import extensions.attachVerticalDividerItemDecoration
import app.compose.LambdaFunction

class InfoAssetConditionsFragment : IQFragment(R.layout.i_important_conditions_asset_layout) {

    companion object {

        fun newInstance(params: ConditionParams? = null): InfoAssetConditionsFragment {
            val fragment = InfoAssetConditionsFragment()
            val bundle = Bundle()

            // Null params leave the bundle empty, which ConditionsAssetViewModel.get reads as
            // following the current tab; these keys must match the ones it reads.
            params?.run {
                bundle.putParcelable("instrumentType", params.instrumentType)
                bundle.putInt("assetId", params.assetId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = ConditionsAssetViewModel.get(this)
        val renderer = viewModel.items

        val binding = ConditionsBinding.bind(view)
        val asset = ConditionsAssetAdapter(ConditionClickCallback(0, viewModel, binding), LambdaFunction(renderer, 5))

        binding.list.run {
            setHasFixedSize(true)
            attachVerticalDividerItemDecoration()
            adapter = asset
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, while the
        // model outlives it.
        renderer.liveItems.observe(viewLifecycleOwner, Observer(ConditionsAdapterObserver(asset)))
    }
}
