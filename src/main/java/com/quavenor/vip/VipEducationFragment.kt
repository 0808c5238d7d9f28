package com.quavenor.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.handlers.DialogClickListener
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The popup that tells the user what the VIP status gives. */
class VipEducationFragment : IQFragment() {

    /** The popup under its title; a tap on it closes it. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.video_education)
            setOnClickListener(DialogClickListener(this@VipEducationFragment, 2))
        }

    /** Closes the popup. */
    fun closeScreen() {
        close()
    }

    companion object {
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(VipEducationFragment::class.java)
    }
}
