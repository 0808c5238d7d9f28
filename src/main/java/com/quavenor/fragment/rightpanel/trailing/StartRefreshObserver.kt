/*
 * Redraws the delegate's current state each time the observed lifecycle reaches the started state,
 * so the panel shows fresh values whenever it becomes visible again.
 */
package com.quavenor.fragment.rightpanel.trailing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class StartRefreshObserver(val delegate: TrailingRightPanelDelegate) :
    DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        delegate.render(delegate.currentState())
    }
}
