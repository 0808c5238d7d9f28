package com.quavenor.core.overnights

import com.quavenor.R
import com.quavenor.core.CoreServices
import io.reactivex.Flowable
import overnights.OvernightResources

/** Gives the texts of the overnight fees group of an asset's conditions. */
object OvernightResourcesProvider {

    /** The texts, read when the stream is subscribed to. */
    @JvmStatic
    fun getOvernightsResources(): Flowable<OvernightResources> =
        Flowable.fromCallable { OvernightResources(CoreServices.getString(R.string.overnight_fees_title)) }
}
