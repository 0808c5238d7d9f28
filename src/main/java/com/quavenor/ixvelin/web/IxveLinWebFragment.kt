/*
 * Builds the page's view in code, with no layout inflated: a FrameLayout whose only child is an
 * ImageButton, its clicks handed to IxveLinBackClickListener along with this fragment.
 */
package com.quavenor.ixvelin.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import app.dorradex.IxveLinBackClickListener
import com.quavenor.R

/** The web page of the professional status programme; its back button leaves it ([IxveLinBackClickListener]). */
class IxveLinWebFragment : Fragment() {
    companion object {
        /**
         * IxveLinWebActivity adds this fragment to its container under this tag.
         */
        const val TAG = "IxveLinWebFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ImageButton(context).apply {
                id = R.id.toolbarBack
                setOnClickListener(IxveLinBackClickListener(this@IxveLinWebFragment))
            })
        }
}
