package com.quavenor.instrument.marginal.isolated

/** Which layout the isolated margin panel shows: the values ([Content]) or the input form ([Form]). */
enum class ViewState {
    Content,
    Form,
}
