/*
 * Checks that Function3Adapter wrapping MultiAssetCombiner(0) returns false for true and two empty
 * lists.
 */
package app.functions12

import org.junit.Assert.assertEquals
import org.junit.Test

class Function3AdapterTest {

    @Test
    fun appliesTheWrappedCombiner() {
        assertEquals(false, Function3Adapter(MultiAssetCombiner(0), 0).apply(true, emptyList<Any>(), emptyList<Any>()))
    }
}
