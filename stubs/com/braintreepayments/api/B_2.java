// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: the state of a payment-method list screen.
package com.braintreepayments.api;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class B_2 {
    public final Fragment a;
    public final Items c = new Items();
    public final RecyclerView.Adapter<?> f;

    public B_2(Fragment fragment, RecyclerView.Adapter<?> adapter) {
        this.a = fragment;
        this.f = adapter;
    }

    public static final class Items {
        public final ArrayList<Object> a = new ArrayList<>();
    }
}
