package com.quavenor.tournaments.impl.list.presentation.ui

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics key that carries a tournament list item's int value, for tests to find it. */
val delegate = SemanticsPropertyKey<Int>("delegate")
