/*
 * Binds the one-click deposit layout's billing address form: a FrameLayout root, a container
 * layout, a title, a country Spinner, and name, surname, address, city and postal code fields,
 * each a TextInputLayout with its edit text. The inflate methods create the layout and pass its
 * root to bind. bind looks up all thirteen children by id and builds the binding from them. The
 * binding only holds references; reading or filling the fields is left to its users.
 */
package com.quavenor.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavenor.deposit.R;

/**
 * View binding of fragment_deposit_oneclick.xml: its root and the child views that its users read.
 */
public final class FragmentDepositOneclickBinding implements ViewBinding {
    /**
     * The view passed to bind, typed FrameLayout because bind casts it so; getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextInputLayout billingAddress;

    @NonNull
    public final TextInputEditText billingAddressEdit;

    @NonNull
    public final TextView billingAddressTitle;

    @NonNull
    public final TextInputLayout billingCity;

    @NonNull
    public final TextInputEditText billingCityEdit;

    @NonNull
    public final Spinner billingCountry;

    @NonNull
    public final TextInputLayout billingName;

    @NonNull
    public final TextInputEditText billingNameEdit;

    @NonNull
    public final TextInputLayout billingPostalCode;

    @NonNull
    public final TextInputEditText billingPostalCodeEdit;

    @NonNull
    public final TextInputLayout billingSurname;

    @NonNull
    public final TextInputEditText billingSurnameEdit;

    @NonNull
    public final ConstraintLayout cardBillingAddressContainer;

    /**
     * Takes views already found; every argument is expected non-null, which bind checks before
     * calling it.
     */
    public FragmentDepositOneclickBinding(@NonNull FrameLayout rootView, @NonNull TextInputLayout billingAddress, @NonNull TextInputEditText billingAddressEdit, @NonNull TextView billingAddressTitle, @NonNull TextInputLayout billingCity, @NonNull TextInputEditText billingCityEdit, @NonNull Spinner billingCountry, @NonNull TextInputLayout billingName, @NonNull TextInputEditText billingNameEdit, @NonNull TextInputLayout billingPostalCode, @NonNull TextInputEditText billingPostalCodeEdit, @NonNull TextInputLayout billingSurname, @NonNull TextInputEditText billingSurnameEdit, @NonNull ConstraintLayout cardBillingAddressContainer) {
        this.rootView = rootView;
        this.billingAddress = billingAddress;
        this.billingAddressEdit = billingAddressEdit;
        this.billingAddressTitle = billingAddressTitle;
        this.billingCity = billingCity;
        this.billingCityEdit = billingCityEdit;
        this.billingCountry = billingCountry;
        this.billingName = billingName;
        this.billingNameEdit = billingNameEdit;
        this.billingPostalCode = billingPostalCode;
        this.billingPostalCodeEdit = billingPostalCodeEdit;
        this.billingSurname = billingSurname;
        this.billingSurnameEdit = billingSurnameEdit;
        this.cardBillingAddressContainer = cardBillingAddressContainer;
    }

    /**
     * Satisfies ViewBinding, so generic code can take the root without knowing this class.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositOneclickBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root takes no layout params from one and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositOneclickBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root by hand below, so bind gets
        // the layout's own root rather than the parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_deposit_oneclick, parent, false);
        // With attachToParent true, a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositOneclickBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup stores its id first, so when a child is missing, break leaves the block with
        // id naming that child. For example, with billing_city_15b absent, the three earlier
        // lookups pass and the exception names billing_city_15b. Lookups run in field order, so
        // only the first missing child is reported.
        found: {
            id = R.id.billing_address_158;
            // findChildViewById searches the root's descendants, so each view may sit at any depth
            // beneath the root.
            TextInputLayout billingAddress = ViewBindings.findChildViewById(view, id);
            if (billingAddress == null) {
                break found;
            }
            id = R.id.billing_address_edit_159;
            TextInputEditText billingAddressEdit = ViewBindings.findChildViewById(view, id);
            if (billingAddressEdit == null) {
                break found;
            }
            id = R.id.billing_address_title_15a;
            TextView billingAddressTitle = ViewBindings.findChildViewById(view, id);
            if (billingAddressTitle == null) {
                break found;
            }
            id = R.id.billing_city_15b;
            TextInputLayout billingCity = ViewBindings.findChildViewById(view, id);
            if (billingCity == null) {
                break found;
            }
            id = R.id.billing_city_edit_15c;
            TextInputEditText billingCityEdit = ViewBindings.findChildViewById(view, id);
            if (billingCityEdit == null) {
                break found;
            }
            id = R.id.billing_country_15d;
            Spinner billingCountry = ViewBindings.findChildViewById(view, id);
            if (billingCountry == null) {
                break found;
            }
            id = R.id.billing_name_15e;
            TextInputLayout billingName = ViewBindings.findChildViewById(view, id);
            if (billingName == null) {
                break found;
            }
            id = R.id.billing_name_edit_15f;
            TextInputEditText billingNameEdit = ViewBindings.findChildViewById(view, id);
            if (billingNameEdit == null) {
                break found;
            }
            id = R.id.billing_postal_code_160;
            TextInputLayout billingPostalCode = ViewBindings.findChildViewById(view, id);
            if (billingPostalCode == null) {
                break found;
            }
            id = R.id.billing_postal_code_edit_161;
            TextInputEditText billingPostalCodeEdit = ViewBindings.findChildViewById(view, id);
            if (billingPostalCodeEdit == null) {
                break found;
            }
            id = R.id.billing_surname_162;
            TextInputLayout billingSurname = ViewBindings.findChildViewById(view, id);
            if (billingSurname == null) {
                break found;
            }
            id = R.id.billing_surname_edit_163;
            TextInputEditText billingSurnameEdit = ViewBindings.findChildViewById(view, id);
            if (billingSurnameEdit == null) {
                break found;
            }
            // The container is looked up last, so a missing container is reported only when every
            // field before it was found.
            id = R.id.card_billing_address_container_28f;
            ConstraintLayout cardBillingAddressContainer = ViewBindings.findChildViewById(view, id);
            if (cardBillingAddressContainer == null) {
                break found;
            }
            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new FragmentDepositOneclickBinding((FrameLayout) view, billingAddress, billingAddressEdit, billingAddressTitle, billingCity, billingCityEdit, billingCountry, billingName, billingNameEdit, billingPostalCode, billingPostalCodeEdit, billingSurname, billingSurnameEdit, cardBillingAddressContainer);
        }
        // Reached only through break; getResourceName gives the id's full resource name, as
        // package:type/entry, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
