package com.quavenor.deposit.dark.bonus.choosebonus

import android.os.Parcelable
import app.router.AppRouterImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.CommissionsValueChangedPopup

/**
 * Shows, over the fragment it is invoked with, that the commissions of [instrumentType] changed to
 * [items] (Parcelable commission items). [kind] names the call site (1: the router's action).
 */
class ChooseBonusScreenAction(
    private val appRouterImpl: AppRouterImpl,
    private val instrumentType: InstrumentType,
    @JvmField val kind: Int,
    private val items: List<*>,
) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        @Suppress("UNCHECKED_CAST")
        appRouterImpl.showPopup(fragment, CommissionsValueChangedPopup(instrumentType, items as List<Parcelable>))
    }
}
