package com.quavenor.deposit_bonus.ui.notice

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment

/** Runs each navigation command that [commands] emits on this notice, while its view lives. */
fun IQFragment.observeNavigation(commands: LiveData<(IQFragment) -> Unit>) = handleNavigation(commands)
