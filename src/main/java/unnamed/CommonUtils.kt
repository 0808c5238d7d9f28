package unnamed

import android.os.Parcel
import com.iproov.sdk.double_.for_
import com.iproov.sdk.double_.goto_
import io.reactivex.processors.BehaviorProcessor

object CommonUtils : goto_.do_ {

    @JvmStatic
    fun queryBinderService(name: String) =
        BehaviorProcessor.create<Any>()

    /** A new processor that holds no value yet; [name] only labels the place that made it. */
    @JvmStatic
    fun <T> createBehaviorProcessor(name: String): BehaviorProcessor<T> =
        BehaviorProcessor.create()

    /**
     * Example: create("[", 2, 5, "-", "]") returns "[2-5]".
     */
    @JvmStatic
    fun create(head: String, first: Int, second: Int, separator: String, tail: String) =
        StringBuilder(head).append(first).append(separator).append(second).append(tail).toString()

    // Writes the marker and the list size, leaving the elements to the caller.
    @JvmStatic
    fun flatMapMaybe(parcel: Parcel, flag: Int, list: List<*>): Iterator<*> {
        // The reader must read the flag, then the size, then the elements. For example, flag 1
        // with three items writes the ints 1 and 3.
        parcel.writeInt(flag)
        parcel.writeInt(list.size)
        return list.iterator()
    }

    override fun evaluateOperator(listSize: Double, operator: Char, size: Double): Double = for_.f(
        listSize, operator, size
    )
}
