package com.quavenor.option_pending_orders.settings.ui.layouts

import amountfield.AmountFieldModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsViewModel
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import velroto.VelroToPopupMapper

/**
 * The settings popup of an option pending order: its title and the order's rows (first-commit [VelroToPopupMapper]:
 * asset type, asset, direction, valid until and time of creation of a new order), the quote a
 * new order waits for when it has one, the order's [fields] (its amount and instrument, each opened
 * by a tap), and a progress indicator while [viewModel] saves the order.
 */
@Composable
fun EllaTorOrderSettingsLayout(viewModel: EllaTorOrderSettingsViewModel) = EllaTorOrderSettingsLayout(viewModel, emptyList())

/** The popup with the order's [fields]. */
@Composable
fun EllaTorOrderSettingsLayout(viewModel: EllaTorOrderSettingsViewModel, fields: List<AmountFieldModel>) {
    val loading = remember { mutableStateOf(false) }
    DisposableEffect(viewModel) {
        val disposable = viewModel.loadingProcessor.subscribe { loading.value = it }
        onDispose { disposable.dispose() }
    }
    val state = viewModel.state
    val content = remember(state) { VelroToPopupMapper().createModel(state) }
    val resources = LocalContext.current.resources
    Column(Modifier.padding(16.dp)) {
        Text(content.title.resolve(resources).toString())
        content.rows.forEach { Text("${it.title.resolve(resources)}: ${it.value.resolve(resources)}", Modifier.padding(top = 8.dp)) }
        if (state is EllaTorOrderSettingsState.EllaTorOrderSettingsCreate && state.quote != null) {
            Text(state.quote.toString(), Modifier.padding(top = 8.dp))
        }
        fields.forEach { Text(it.value.value, Modifier.padding(top = 8.dp).clickable(it.isEnabled.value, onClick = it::onClick)) }
        if (loading.value) CircularProgressIndicator(Modifier.padding(top = 8.dp))
    }
}
