/*
 * Bundles several one-argument actions into one function object. kind picks the branch, objRef
 * supplies the context and argRef the argument. invoke casts p1 to the type that branch expects
 * and runs the branch at once, so kind, objRef, argRef and p1 must match or a ClassCastException
 * is thrown. Two branches show a popup and observe its result for as long as the fragment's view
 * lives, one rebuilds an instrument mapper and one adds an id to a set of expanded ids.
 */
package app.actions2

import callbacks.PopupCallback
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.margin.MarginInstrumentStorage
import com.quavenor.popups_api.LocalPopup
import com.quavenor.popups_api.PromoCentreInfoPopup
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.promocode.data.requests.models.Promocode
import popup.PopupManager
import popup.PopupResultObserver
import positions.PositionEvent

/**
 * Набор лямбд, выбираемых по типу вычислений
 */
class PromoFragmentAction(
    /**
     * Тип вычислений
     */
    @JvmField val kind: Int,

    /**
     * Экземпляр объекта, контекст которого используется для вычислений
     */
    @JvmField val objRef: Any?,

    /**
     * Аргументы для вычислений
     */
    @JvmField val argRef: Any?
) : (Any?) -> Any? {

    /**
     * Собственно лямба
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0: objRef must be a PromoRouter and argRef the Promocode. The result of show is
            // converted to LiveData, and the branch returns Unit.
            0 -> ({ f: IQFragment ->
                val liveData = PromoCentreInfoPopup(argRef as Promocode)
                    .let {
                        (objRef as PromoRouter)
                            .popupManager
                            .show(it)
                    }
                    .toLiveData()
                // The view lifecycle owner is used instead of the fragment, which ties observation
                // to the fragment's view. The observer also receives both the LiveData and that
                // owner.
                val viewLifecycleOwner = f.viewLifecycleOwner
                liveData.observe(viewLifecycleOwner, PromoPopupObserver(liveData, viewLifecycleOwner))
                Unit
            })(p1 as IQFragment)
            // Kind 1: returns a copy of the mapper with objRef as its asset and a status computed
            // for that asset at the current time of the lifecycle's time manager.
            1 -> ({ mapper: InstrumentMapper ->
                mapper.copy(
                    asset = objRef as MarginAsset,
                    instrumentStatus = MarginInstrumentStorage.getStatus(
                        objRef as MarginAsset,
                        (argRef as MarginInstrumentLifecycle)
                            .timeManager
                            .now()
                    )
                )
            })(p1 as InstrumentMapper)
            // Kind 2: a null set counts as empty. The id is added to a fresh copy, which is then
            // assigned back, so the property gets a new set object even when the id was already
            // present.
            2 -> ({ _: PositionEvent? ->
                (objRef as MicroPortfolioViewModel)
                    .expandedIds
                    .value
                    .orEmpty()
                    .toMutableSet()
                    .apply {
                        add(argRef as String)
                    }
                    .let {
                        (objRef as MicroPortfolioViewModel)
                            .expandedIds
                            .value = it
                    }
            })(p1 as PositionEvent?)
            else -> ({ f: IQFragment ->
                val callback = PopupCallback(14)
                // Any other kind: objRef is the PopupManager and argRef the LocalPopup, and the
                // result is watched by a PopupResultObserver that carries the callback.
                val liveData = (objRef as PopupManager)
                    .popups
                    .show(argRef as LocalPopup)
                    .toLiveData()
                val viewLifecycleOwner = f.viewLifecycleOwner
                liveData.observe(viewLifecycleOwner, PopupResultObserver(liveData, viewLifecycleOwner, callback))
                Unit
            })(p1 as IQFragment)
        }
    }

}
