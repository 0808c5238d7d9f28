package com.quavenor.core

/** Shows the string [id] in a short toast. */
fun showToast(id: Int) = CoreServices.showToast(id)
