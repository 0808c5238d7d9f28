package expirationlist

import androidx.lifecycle.MutableLiveData
import app.market.Assets
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.TimeFormatter
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import recycler.AdapterItem

/**
 * The expiration list of the margin expiration chooser: the expirations of the margin instruments
 * of the selected tab's asset ([items], from [load] on), and the one picked last ([selected]),
 * which goes on to the tab's instrument. Its subscriptions live as long as [disposableUseCase],
 * which it shares with its view model.
 */
class ExpirationUseCase(private val disposableUseCase: DisposableStateHost) {

    val items = MutableLiveData<List<AdapterItem>>()

    val selected = MutableLiveData<ExpirationItem>()

    /** Lists the expirations of the selected tab's asset, each labelled with its time of day. */
    fun load() {
        val asset = TabHelper.getInstance().currentTab()?.asset ?: return
        disposableUseCase.addDisposable(
            Assets.instance.observeInstruments(asset.assetId, asset.instrumentType)
                .map { list ->
                    list.mapNotNull { it.expiration }.distinct().map { expiration ->
                        val label = TimeFormatter.format(DateFormats.TIME, expiration.time) ?: ""
                        ExpirationItem(label, asset, asset.image, expiration == selected.value?.expiration, expiration)
                    }
                }
                .subscribe({ items.postValue(it) }, {})
        )
    }

    /** Keeps [item] as the pick and sets its expiration on the instrument that the asset's tab shows. */
    fun select(item: ExpirationItem) {
        val previous = selected.value
        selected.value = item
        val expiration = item.expiration ?: return
        disposableUseCase.addDisposable(
            InstrumentManager.selectExpiration(item.asset.assetId, item.asset.instrumentType, expiration)
                .subscribe({}, { if (selected.value === item) selected.postValue(previous) })
        )
    }
}
