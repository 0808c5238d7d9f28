/*
 * Wraps an Android Context in a public field so callbacks can receive it.
 */
package app.callbacks5

import android.content.Context

class ContextHolder(@JvmField val context: Context)
