package app.comparators

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtilsKt

/** Picks among kotlin-reflect descriptors that override one another. */
object ComparatorHelper {

    /**
     * The most specific members of [group], one for each set of members that override one another;
     * [descriptorOf] gives each member's descriptor.
     */
    @JvmStatic
    fun <H> selectMostSpecific(group: Collection<H>, descriptorOf: (H) -> CallableDescriptor): Collection<H> =
        OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(group, descriptorOf)
}
