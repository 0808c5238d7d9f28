/*
 * Describes one field entry from JSON: its name, placeholder, hint and validation error text,
 * mask, required flag, PropertyType, regexp, min/max bounds, a string map, an int list, a default
 * value, two verification flags and a set of codes. Gson maps each property from the key in its
 * SerializedName. equals and hashCode compare all 17 properties by value. For parcelling,
 * writeToParcel writes a fixed sequence: strings directly, booleans as ints, type in its own
 * nested format, and nullable ints and collections behind a 0/1 presence flag. createFromParcel
 * reads the same sequence back, and ExtraParams relies on it to embed these records in its fields
 * list.
 */
package com.quavenor.core.microservices.billing.response.extraparams

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Field(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("name")
    val name: String,

    @SerializedName("placeholder")
    val placeholder: String? = null,

    @SerializedName("hint")
    val hint: String? = null,

    @SerializedName("validation_err_msg")
    val validationErrorMessage: String? = null,

    @SerializedName("mask")
    val mask: String? = null,

    @SerializedName("required")
    val required: Boolean = true,

    @SerializedName("type")
    val type: PropertyType,

    @SerializedName("regexp")
    val regexp: String? = null,

    @SerializedName("min")
    val min: Int? = null,

    @SerializedName("max")
    val max: Int? = null,

    @SerializedName("values")
    val values: HashMap<String, String>? = null,

    @SerializedName("enum")
    val enum: List<Int>? = null,

    @SerializedName("default_value")
    val defaultValue: String? = null,

    @SerializedName("is_verified")
    val isVerified: Boolean = false,

    @SerializedName("need_verify")
    val needVerify: Boolean = false,

    @SerializedName("codes")
    val codes: Set<Int>? = null,
    ) : Parcelable {

    /**
     * values and codes are compared as a map and a set, so their order is ignored. enum is
     * compared as a list, so its order and duplicates matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Field) return false

        if (title != other.title) return false
        if (name != other.name) return false
        if (placeholder != other.placeholder) return false
        if (hint != other.hint) return false
        if (validationErrorMessage != other.validationErrorMessage) return false
        if (mask != other.mask) return false
        if (required != other.required) return false
        if (type != other.type) return false
        if (regexp != other.regexp) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (values != other.values) return false
        if (enum != other.enum) return false
        if (defaultValue != other.defaultValue) return false
        if (isVerified != other.isVerified) return false
        if (needVerify != other.needVerify) return false
        if (codes != other.codes) return false

        return true
    }

    /**
     * name and type are non-null, so they need no 0 fallback. On the JVM, Boolean hashes to 1231
     * for true and 1237 for false, so the three flags always add a nonzero term.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (validationErrorMessage?.hashCode() ?: 0)
        result = 31 * result + (mask?.hashCode() ?: 0)
        result = 31 * result + required.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (regexp?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        result = 31 * result + (enum?.hashCode() ?: 0)
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + needVerify.hashCode()
        result = 31 * result + (codes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Field(title=$title, name=$name, placeholder=$placeholder, hint=$hint, validationErrorMessage=$validationErrorMessage, mask=$mask, required=$required, type=$type, regexp=$regexp, min=$min, max=$max, values=$values, enum=$enum, defaultValue=$defaultValue, isVerified=$isVerified, needVerify=$needVerify, codes=$codes)"
    }

    /**
     * 0 because the record carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence of writes below is the record format. Every change must be made in the same
     * position in createFromParcel, or all later fields are read from the wrong offsets.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            // name has a non-null type, so this slot always holds a string, and the !! in
            // createFromParcel depends on that.
            writeString(name)
            writeString(placeholder)
            writeString(hint)
            writeString(validationErrorMessage)
            writeString(mask)
            writeInt(if (required) 1 else 0)
            // type writes its own nested record at this position, and the reader calls
            // PropertyType.CREATOR at the matching point.
            type.writeToParcel(parcel, flags)
            writeString(regexp)
            // Nullable values are prefixed with 0 (null) or 1 (present)
            if (min == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(min)
            }
            if (max == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(max)
            }
            // Written as flag, size, then alternating key and value. For example, {"a": "x"}
            // becomes 1, 1, "a", "x". The map's iteration order is arbitrary, but map equality
            // ignores order.
            if (values == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(values.size)
                for ((key, value) in values) {
                    writeString(key)
                    writeString(value)
                }
            }
            // Elements are written in list order, duplicates included, and the reader rebuilds
            // them in that order.
            if (enum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(enum.size)
                for (item in enum) {
                    writeInt(item)
                }
            }
            writeString(defaultValue)
            writeInt(if (isVerified) 1 else 0)
            writeInt(if (needVerify) 1 else 0)
            // Elements follow the set's iteration order. Because the source is a set, no element
            // is written twice.
            if (codes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(codes.size)
                for (code in codes) {
                    writeInt(code)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Field> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Field {
            val title = parcel.readString()
            // Throws NullPointerException if this slot holds null, which a record produced by
            // writeToParcel never does.
            val name = parcel.readString()!!
            val placeholder = parcel.readString()
            val hint = parcel.readString()
            val validationErrorMessage = parcel.readString()
            val mask = parcel.readString()
            // Any nonzero int reads as true, though the writer only ever emits 1 or 0.
            val required = parcel.readInt() != 0
            val type = PropertyType.CREATOR.createFromParcel(parcel)
            val regexp = parcel.readString()
            val min = if (parcel.readInt() == 0) null else parcel.readInt()
            val max = if (parcel.readInt() == 0) null else parcel.readInt()
            val values = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Built with nullable types because readString returns String?. The cast below is
                // unchecked, so the elements are not verified at runtime.
                val map = HashMap<String?, String?>(size)
                repeat(size) {
                    // Kotlin evaluates the index before the assigned value, so the key is read
                    // before its value, matching the writer's pair order.
                    map[parcel.readString()] = parcel.readString()
                }
                map as HashMap<String, String>
            }
            val enum = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Sized to the written count. Appending in read order keeps the original sequence
                // and duplicates.
                val list = ArrayList<Int>(size)
                repeat(size) {
                    list.add(parcel.readInt())
                }
                list
            }
            val defaultValue = parcel.readString()
            val isVerified = parcel.readInt() != 0
            val needVerify = parcel.readInt() != 0
            val codes = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashSet keeps the elements in the order they were written, so iteration
                // matches the sender's set.
                val set = LinkedHashSet<Int>(size)
                repeat(size) {
                    set.add(parcel.readInt())
                }
                set
            }
            // Arguments are positional and must follow the constructor's parameter order exactly,
            // since several neighbours share a type, such as the six leading strings.
            return Field(
                title,
                name,
                placeholder,
                hint,
                validationErrorMessage,
                mask,
                required,
                type,
                regexp,
                min,
                max,
                values,
                enum,
                defaultValue,
                isVerified,
                needVerify,
                codes,
            )
        }

        /**
         * Supplies typed arrays for Parcelable.Creator. Each slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<Field>(size)
    }
}
