/*
 * Binds the ScrollView root of set_tpsl and three AmountFieldView inputs below it. bind checks the
 * root type itself and then searches with View.findViewById rather than ViewBindings. All three
 * lookups run before any result is checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import app.calculator.AmountFieldView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of set_tpsl.xml: the scroll view that is its root and the three amount inputs in it.
 */
public final class SetTpslBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * Same object as rootView; bind passes the one ScrollView for both.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AmountFieldView firstAmountInput;

    @NonNull
    public final AmountFieldView secondAmountInput;

    @NonNull
    public final AmountFieldView thirdAmountInput;

    public SetTpslBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull AmountFieldView firstAmountInput, @NonNull AmountFieldView secondAmountInput, @NonNull AmountFieldView thirdAmountInput) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.firstAmountInput = firstAmountInput;
        this.secondAmountInput = secondAmountInput;
        this.thirdAmountInput = thirdAmountInput;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SetTpslBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.quavenor.R.layout.set_tpsl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetTpslBinding bind(@NonNull View view) {
        // A root of another class is reported as a NullPointerException with the message rootView,
        // not as a ClassCastException, and this happens before any lookup.
        if (!(view instanceof ScrollView)) {
            throw new NullPointerException("rootView");
        }
        ScrollView scrollView = (ScrollView) view;
        // The amount inputs sit in the scroll view's column, so they are looked up below it.
        AmountFieldView firstAmountInput = view.findViewById(com.quavenor.R.id.firstAmountInput);
        // As with firstAmountInput, View.findViewById matches the root itself or any descendant at
        // any depth, and returns null when none has the id.
        AmountFieldView secondAmountInput = view.findViewById(com.quavenor.R.id.secondAmountInput);
        AmountFieldView thirdAmountInput = view.findViewById(com.quavenor.R.id.thirdAmountInput);
        // Checked in the order first, second, third, so if the first and third are both missing
        // only firstAmountInput is named; the messages hold fixed names, not resource names.
        if (firstAmountInput == null) {
            throw new NullPointerException("Missing required view with ID: firstAmountInput");
        }
        if (secondAmountInput == null) {
            throw new NullPointerException("Missing required view with ID: secondAmountInput");
        }
        if (thirdAmountInput == null) {
            throw new NullPointerException("Missing required view with ID: thirdAmountInput");
        }
        // No cast is left to fail here, as the instanceof check above has already run.
        return new SetTpslBinding(scrollView, scrollView, firstAmountInput, secondAmountInput, thirdAmountInput);
    }
}
