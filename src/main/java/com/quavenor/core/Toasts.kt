package com.quavenor.core

/** Shows the string [id] in a short toast. */
fun showToast(id: Int) = CoreServices.showToast(id)

/** Shows [text] over this fragment's screen in a short toast. */
fun androidx.fragment.app.Fragment.showMessage(text: LazyString) = CoreServices.showMessage(this, text)
