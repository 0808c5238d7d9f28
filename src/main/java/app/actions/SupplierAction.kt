/*
 * A no-argument supplier whose branch is chosen by internalKind, with target cast to the object
 * that branch works on. Branches either produce a LiveData or path, or perform a side effect and
 * return Unit.
 */
package app.actions

import app.chat.ui.CircleCutoutPathFactory
import app.di.ChartController2
import app.lambda.LiveDataUtils
import com.quavenor.zenmerio.scripts.add.ImportScriptViewModel
import com.quavenor.core.rx.toLiveData
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.welcome.marketingphone.MarketingPhoneViewModel
import controls.ClickAction
import routes.KycUploadRoute

class SupplierAction(val target: Any?, val internalKind: Int) : () -> Any {
    override fun invoke(): Any = when (internalKind) {
        0 -> {
            val r = target as MarketingPhoneViewModel
            // When the feature is off, an empty LiveData is returned instead of observing
            // phoneAdded, so observers receive nothing.
            if (r.featureConfig.isEnabled()) {
                toLiveData(r.repository.phoneAdded.observe(false))
            } else {
                LiveDataUtils.empty()
            }
        }
        1 -> (target as CircleCutoutPathFactory).invoke() as Any
        2 -> {
            (target as ChartController2).chart.commonSetDrawEnabled(1)
            Unit
        }
        3 -> {
            (target as ClickAction).perform(true, false)
            Unit
        }
        4 -> {
            val l = target as ImportScriptViewModel
            val holder = l.scriptsState
            // postValue hands the current snapshot to the main thread, so this branch may run off
            // it.
            holder.liveData.postValue(holder.source.snapshot())
            Unit
        }
        else -> {
            val e = target as KycPoaUploadDocsViewModel
            e.routeEvents.postValue(KycUploadRoute(e.documentParams, 10))
            Unit
        }
    }
}
