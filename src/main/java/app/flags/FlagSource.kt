package app.flags

import androidx.lifecycle.LiveData

/** A source of one on/off flag that a screen observes. */
interface FlagSource {
    fun observeFlag(): LiveData<Boolean>
}
