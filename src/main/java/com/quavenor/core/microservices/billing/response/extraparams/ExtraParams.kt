/*
 * Holds the extra parameters of a billing response: a title, a custom behaviour string, a list of
 * Field records, and the id, mask, name, symbol, min_dep and max_dep values. Gson fills the three
 * annotated properties from "title", "custom_behaviour" and "fields". The unannotated ones fall
 * back to Gson's default of the field name, so min_dep is read from the key "min_dep". Equality
 * and hashing compare all nine properties by value. As a Parcelable, writeToParcel emits the
 * properties in one fixed order, and CREATOR.createFromParcel must read them back in exactly that
 * order, nesting each Field's own parcel record inside the list.
 */
package com.quavenor.core.microservices.billing.response.extraparams

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ExtraParams(
    @SerializedName("title")
    private val title: String? = null,

    @SerializedName("custom_behaviour")
    val customBehaviour: String? = null,

    @SerializedName("fields")
    val fields: List<Field>? = null,

    @JvmField
    val id: Long? = null,

    @JvmField
    val mask: String? = null,

    @JvmField
    val name: String? = null,

    @JvmField
    val symbol: String? = null,

    @JvmField
    val min_dep: Long? = null,

    @JvmField
    val max_dep: Long? = null,
) : Parcelable {

    /**
     * Two instances are equal only when all nine properties match. fields is compared as a list,
     * element by element through Field.equals, so order and every nested property count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraParams) return false

        if (title != other.title) return false
        if (customBehaviour != other.customBehaviour) return false
        if (fields != other.fields) return false
        if (id != other.id) return false
        if (mask != other.mask) return false
        if (name != other.name) return false
        if (symbol != other.symbol) return false
        if (min_dep != other.min_dep) return false
        if (max_dep != other.max_dep) return false

        return true
    }

    /**
     * Folds the nine hashes with the usual 31 multiplier, with null counting as 0, so it stays
     * consistent with equals. For example, with only id = 5 set, the result is 5 after id and then
     * 155, 4805, 148955, 4617605 and finally 143145755.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (customBehaviour?.hashCode() ?: 0)
        result = 31 * result + (fields?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (mask?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (min_dep?.hashCode() ?: 0)
        result = 31 * result + (max_dep?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExtraParams(title=$title, customBehaviour=$customBehaviour, fields=$fields, id=$id, mask=$mask, name=$name, symbol=$symbol, min_dep=$min_dep, max_dep=$max_dep)"
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format. Adding, removing or reordering a property without
     * changing createFromParcel the same way shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(customBehaviour)
            // Nullable values are prefixed with 0 (null) or 1 (present)
            if (fields == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fields.size)
                for (item in fields) {
                    item.writeToParcel(parcel, flags)
                }
            }
            // id = 5 writes int 1 and then long 5, while null writes only int 0, so the reader
            // must not consume a long in that case.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(mask)
            writeString(name)
            writeString(symbol)
            if (min_dep == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(min_dep)
            }
            if (max_dep == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(max_dep)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExtraParams> {
        override fun createFromParcel(parcel: Parcel): ExtraParams {
            val title = parcel.readString()
            val customBehaviour = parcel.readString()
            // The presence flag is read first. A 0 yields null without reading a size, which
            // matches the writer.
            val fields = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Sized to the count that was written. Each Field.CREATOR call consumes exactly
                // one Field record, so after the loop the parcel sits at the id flag.
                val list = ArrayList<Field>(size)
                repeat(size) {
                    list.add(Field.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val mask = parcel.readString()
            val name = parcel.readString()
            val symbol = parcel.readString()
            val minDep = if (parcel.readInt() == 0) null else parcel.readLong()
            val maxDep = if (parcel.readInt() == 0) null else parcel.readLong()
            return ExtraParams(title, customBehaviour, fields, id, mask, name, symbol, minDep, maxDep)
        }

        /**
         * Required by Parcelable.Creator for typed array creation. Each slot starts as null.
         */
        override fun newArray(size: Int): Array<ExtraParams?> = arrayOfNulls(size)
    }
}
