/*
 * Click listener that makes a tap act like the system back button for the activity hosting the
 * given IxveLinWebFragment.
 */
package app.dorradex;

import app.lambda.FragmentUtils;

import android.view.View;

import com.quavenor.ixvelin.web.IxveLinWebFragment;

/**
 * Back button for the IxveLin web screen.
 */
public final class IxveLinBackClickListener implements View.OnClickListener {
    public final IxveLinWebFragment fragment;

    public IxveLinBackClickListener(IxveLinWebFragment ixveLinWebFragment) {
        fragment =ixveLinWebFragment;
    }

    @Override
    public final void onClick(View v) {
        IxveLinWebFragment.Companion companion = IxveLinWebFragment.Companion;
        // The press goes to the host activity, not the fragment, so the activity's own back
        // handling decides what happens.
        FragmentUtils.requireActivity(fragment).onBackPressed();
    }
}
