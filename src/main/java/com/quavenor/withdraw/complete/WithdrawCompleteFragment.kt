package com.quavenor.withdraw.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quavenor.core.ui.fragment.IQFragment

/** The last screen of the withdrawal flow: the request is sent; its button closes the flow. */
class WithdrawCompleteFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap closes the withdrawal flow (first-commit ui.handlers.ClickHandler kind 0). The first commit holds no
        // layout for this screen, so its view is the control.
        view.setOnClickListener(ui.handlers.ClickHandler(this, 0))
    }
}
