package com.quavenor.zenmerio.constructor

import com.quavenor.new_year_theme.santa.SantaDecoration
import com.quavenor.zenmerio.model.indicator.constructor.InputItem

/** Builds the rows of an indicator's settings list. */
class IndicatorSettingsItemsFactory {

    /** The rows of the settings list and the holiday [decoration] shown over it, if any. */
    class Items(val rows: List<Any>, val decoration: SantaDecoration?)

    /**
     * The rows for the indicator [name]: its title, its [inputs], its [outputs], then the [hosts]
     * it may be drawn on when [hostsShown].
     */
    fun create(
        inputs: List<InputItem>,
        name: String,
        outputs: List<InputItem>,
        hosts: List<Any>,
        hostsShown: Boolean,
        decoration: SantaDecoration?,
    ): Items {
        val rows = ArrayList<Any>(1 + inputs.size + outputs.size + hosts.size)
        rows.add(name)
        rows.addAll(inputs)
        rows.addAll(outputs)
        if (hostsShown) rows.addAll(hosts)
        return Items(rows, decoration)
    }
}
