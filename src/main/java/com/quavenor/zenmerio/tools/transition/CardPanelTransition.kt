package com.quavenor.zenmerio.tools.transition

import androidx.transition.AutoTransition

/**
 * How the tools screen's card panel comes and goes: the panel fades out, moves to its new bounds
 * and fades in. The caller sets its duration, curve and target.
 */
class CardPanelTransition : AutoTransition()
