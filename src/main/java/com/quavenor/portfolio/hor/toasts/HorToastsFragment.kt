package com.quavenor.portfolio.hor.toasts

import com.quavenor.core.ui.fragment.IQFragment

/** The toasts shown over the portfolio. */
class HorToastsFragment : IQFragment() {
    companion object
}
