package com.quavenor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment

/** The page of the user's profile. */
class ProfilePageFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(SCREEN_ID, container, false)

    /** The page's close button closes it ([app.handlers.TpslCancelClickListener] case 1). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnClose).setOnClickListener(app.handlers.TpslCancelClickListener(this, 1))
    }

    companion object {
        /** The screen's id: its layout. */
        @JvmField
        val SCREEN_ID: Int = R.layout.profile_page
    }
}
