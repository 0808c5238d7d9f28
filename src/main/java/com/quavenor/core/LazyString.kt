package com.quavenor.core

import android.content.res.Resources
import androidx.annotation.StringRes

/** A text that is made only when it is shown, from the [Resources] at hand then. */
interface LazyString {

    fun resolve(resources: Resources): CharSequence

    /** The empty text. */
    object Empty : LazyString {
        override fun resolve(resources: Resources): CharSequence = ""
    }

    object Defaults {
        @JvmField
        val EMPTY: LazyString = Empty
    }

    object Constants {
        @JvmField
        val EMPTY: LazyString = Empty
    }

    companion object {
        @JvmField
        val EMPTY: LazyString = Empty

        /** The app's general error text. */
        @JvmField
        val UNKNOWN_ERROR_OCCURRED: LazyString = ResText(com.quavenor.R.string.something_went_wrong, emptyArray())

        /** A string resource, formatted with [args] when there are any. */
        @JvmStatic
        fun from(@StringRes res: Int, vararg args: Any?): LazyString = ResText(res, arrayOf(*args))

        /** A text known already. */
        @JvmStatic
        fun from(text: CharSequence): LazyString = PlainText(text)

        /** The text, or null when there is none. */
        @JvmStatic
        fun orNull(text: CharSequence?): LazyString? = text?.let { PlainText(it) }

        /** [text] itself: a text that is already a [LazyString] needs no wrapping. */
        @JvmStatic
        fun orNull(text: LazyString?): LazyString? = text
    }
}

private class ResText(private val res: Int, private val args: Array<Any?>) : LazyString {
    override fun resolve(resources: Resources): CharSequence =
        if (args.isEmpty()) resources.getText(res) else resources.getString(res, *args)

    override fun equals(other: Any?): Boolean =
        other is ResText && other.res == res && other.args.contentEquals(args)

    override fun hashCode(): Int = 31 * res + args.contentHashCode()
}

private data class PlainText(private val text: CharSequence) : LazyString {
    override fun resolve(resources: Resources): CharSequence = text
}
