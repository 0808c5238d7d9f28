/*
 * Maps an emitted list to its size through ListSizeFunction. The companion also appends an
 * exception's text to a prefix and writes an int and then a long to a Parcel.
 */
package app.functions12

import io.reactivex.functions.Function
import android.os.Parcel
import java.io.IOException

class ListSizeMapper : Function<Any, Any> {
    companion object {
        @JvmStatic
        fun appendException(prefix: String, exception: IOException): String = StringBuilder(prefix).append(exception).toString()

        @JvmStatic
        fun writeIntAndLong(parcel: Parcel, flags: Int, value: Long) {
            // A reader must read the int before the long.
            parcel.writeInt(flags)
            parcel.writeLong(value)
        }
    }

    override fun apply(arg0: Any): Any {
        return ListSizeFunction.invoke(arg0 as List<*>)
    }
}
