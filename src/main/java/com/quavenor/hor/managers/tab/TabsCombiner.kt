package com.quavenor.hor.managers.tab

import com.quavenor.instruments.Instrument

/** Combines the latest (tab, instrument) pair of each open tab, as Rx's combineLatest hands them over, into the instruments by tab id. */
class TabsCombiner : (Array<Any>) -> Map<Int, Instrument> {
    override fun invoke(values: Array<Any>): Map<Int, Instrument> = combiners.TabsCombiner().invoke(values.toList())
}
