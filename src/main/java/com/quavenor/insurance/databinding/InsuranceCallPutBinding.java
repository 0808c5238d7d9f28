/*
 * Binds the insurance call/put panel's layout to typed view fields. Inflating hands the new root
 * to bind, which looks up each required child by id in a fixed order and builds the binding from
 * the views it finds. The first child that is not found stops the lookups and raises a
 * NullPointerException naming that child's resource. The fields are final, so each binding keeps
 * the views it was built with, and getRoot returns the panel's root layout.
 */
package com.quavenor.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of insurance_call_put.xml: the insurance's call/put panel, with its amount, its
 * expiration and the two direction buttons with their prices.
 */
public final class InsuranceCallPutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView expirationText;

    @NonNull
    public final ProgressBar expirationProgressBar;

    @NonNull
    public final ConstraintLayout btnPut;

    @NonNull
    public final TextView putPrice;

    @NonNull
    public final ConstraintLayout btnCall;

    @NonNull
    public final TextView callPrice;

    /**
     * Stores the views exactly as given; bind is the path that checks each one exists before
     * calling this.
     */
    public InsuranceCallPutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull TextView expirationText, @NonNull ProgressBar expirationProgressBar, @NonNull ConstraintLayout btnPut, @NonNull TextView putPrice, @NonNull ConstraintLayout btnCall, @NonNull TextView callPrice) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.expirationText = expirationText;
        this.expirationProgressBar = expirationProgressBar;
        this.btnPut = btnPut;
        this.putPrice = putPrice;
        this.btnCall = btnCall;
        this.callPrice = callPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout parameters from the XML are not applied, since the
     * inflater has nothing to build them from.
     */
    @NonNull
    public static InsuranceCallPutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsuranceCallPutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand afterwards; passing the
        // parent still lets the root get layout parameters fitting that parent.
        View root = inflater.inflate(R.layout.insurance_call_put, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be the panel's root ConstraintLayout, or the cast on success throws
     * ClassCastException.
     */
    @NonNull
    public static InsuranceCallPutBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each missing child breaks out to the throw while id still holds the id looked up last:
        // if amountText and expirationText are found but the progress bar is not, the message
        // names expirationProgressBar.
        found: {
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break found;
            }
            id = R.id.expirationText;
            TextView expirationText = ViewBindings.findChildViewById(view, id);
            if (expirationText == null) {
                break found;
            }
            id = R.id.expirationProgressBar;
            ProgressBar expirationProgressBar = ViewBindings.findChildViewById(view, id);
            if (expirationProgressBar == null) {
                break found;
            }
            id = R.id.btnPut;
            ConstraintLayout btnPut = ViewBindings.findChildViewById(view, id);
            if (btnPut == null) {
                break found;
            }
            id = R.id.putPrice;
            TextView putPrice = ViewBindings.findChildViewById(view, id);
            if (putPrice == null) {
                break found;
            }
            id = R.id.btnCall;
            ConstraintLayout btnCall = ViewBindings.findChildViewById(view, id);
            if (btnCall == null) {
                break found;
            }
            id = R.id.callPrice;
            TextView callPrice = ViewBindings.findChildViewById(view, id);
            if (callPrice == null) {
                break found;
            }
            // Reached only when all seven children were found.
            return new InsuranceCallPutBinding((ConstraintLayout) view, amountText, expirationText, expirationProgressBar, btnPut, putPrice, btnCall, callPrice);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
