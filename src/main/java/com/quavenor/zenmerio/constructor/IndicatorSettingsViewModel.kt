package com.quavenor.zenmerio.constructor

import androidx.lifecycle.MutableLiveData
import com.quavenor.zenmerio.model.indicator.constructor.InputItem
import settings.IndicatorSettingsItem
import viewmodel.BaseViewModel

/**
 * The settings screen of an indicator on the chart of tab [Args.tabId]: the list of its inputs
 * ([items]); a changed host input replaces the one of the same id.
 */
class IndicatorSettingsViewModel(val args: Args) : BaseViewModel() {

    /** The rows of the settings list. */
    val items = MutableLiveData<List<Any>>()

    /** Builds the rows of [items]. */
    val itemsFactory = IndicatorSettingsItemsFactory()

    /** The input values set on this screen so far, by input position; empty until one is set. */
    var inputValues: Array<InputItem> = emptyArray()

    /**
     * Takes the inputs among [items] as the values set ([inputValues]): in place of the values
     * there when [replace], else after them.
     */
    fun applyItems(items: List<Any?>, replace: Boolean) {
        val inputs = items.filterIsInstance<InputItem>()
        inputValues = if (replace) inputs.toTypedArray() else inputValues + inputs
    }

    /** Whether the host picker, and the select picker, are open. */
    val showInputHost = MutableLiveData<Boolean>()
    val showInputSelect = MutableLiveData<Boolean>()

    /** Puts [host] in place of the input of the same id. */
    fun updateInputHost(host: InputHost) {
        val current = items.value ?: return
        items.postValue(current.map { if (it is InputHost && it.id == host.id) host else it })
    }

    /** Puts the changed [input] in place of the row of the same title. */
    fun onInputChanged(input: IndicatorSettingsItem) {
        val current = items.value ?: return
        items.postValue(current.map { if (it is IndicatorSettingsItem && it.getTitle() == input.getTitle()) input else it })
    }

    /** The chart tab whose indicator is set. */
    data class Args(val tabId: Int)

    companion object {
        const val TAG = "IndicatorSettingsViewModel"
    }
}
