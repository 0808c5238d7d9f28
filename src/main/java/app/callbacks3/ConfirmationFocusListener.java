/*
 * Handles focus gain and loss on two screens, with the untyped holder, owner and model fields cast
 * differently in each branch. On a TP/SL price field, gaining focus focuses the text input and
 * records an analytics block-open for the current input type. Losing focus there confirms the view
 * model and rewrites the price input from the current price model. Both of these cases then hand
 * the event on to the delegate's own listener. On the confirmation form, the listener scrolls to
 * the focused view and posts a keyboard state to the view model's LiveData.
 */
package app.callbacks3;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.lambda.FragmentUtils;
import app.lambda.ViewUtils2;
import bindings.ConfirmationBinding;
import com.quavenor.core.microservices.trading.response.position.TPSLKind;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.KeyboardState;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginConfirmationFragment;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.ImageViews;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate;
import tpsl.ui.PriceModel;

import kotlin.Pair;

// kind 0 handles a TP/SL input field; any other kind handles a field of the margin confirmation screen.
public final class ConfirmationFocusListener implements View.OnFocusChangeListener {
    /**
     * The holder, owner and model fields must match the casts of the branch this value selects, or
     * onFocusChange throws ClassCastException.
     */
    public final int kind;
    public final Object holder;
    public final Object owner;
    public final Object model;

    /**
     * Arguments arrive as holder, owner, kind, model, which is not the field order.
     */
    public ConfirmationFocusListener(Object holder, Object owner, int kind, Object model) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        final Object model = this.model;
        final Object holder = this.holder;
        final Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                final ImageViews imageViews = (ImageViews) holder;
                final VerTpslViewDelegate verTpslViewDelegate = (VerTpslViewDelegate) owner;
                if (hasFocus) {
                    ViewUtils2.focus(imageViews.textInput);
                    final MarginTpslViewModel2 g2 = verTpslViewDelegate.viewModel();
                    final TPSLKind inputType = (TPSLKind) g2.tpslUseCase.getInputType().getValue();
                    // A null input type skips the analytics call and nothing else.
                    if (inputType != null) {
                        g2.analytics.trackOpenBlock(inputType);
                    }
                }
                else {
                    // confirm is called before the price pair is read. If the pair or its first
                    // element is null, the price input is left unchanged.
                    verTpslViewDelegate.viewModel().confirm();
                    final Pair pair2 = (Pair) verTpslViewDelegate.viewModel().getPriceModelWithLossLimit().getValue();
                    if (pair2 != null) {
                        final PriceModel price = (PriceModel) pair2.getFirst();
                        if (price != null) {
                            // Only the first element of the pair is used. Its asset precision goes
                            // to updatePriceInput, and model must be a ConfirmationInput here.
                            final int intValue = price.asset.precisionValue();
                            final ConfirmationInput confirmationInput = (ConfirmationInput) model;
                            verTpslViewDelegate.updatePriceInput(verTpslViewDelegate.binding, confirmationInput, intValue, imageViews, price);
                        }
                    }
                }
                // Runs on both focus gain and focus loss after the local handling, so the
                // delegate's listener sees the event last.
                verTpslViewDelegate.focusChangeListener.onFocusChange(view, hasFocus);
                return;
            }
            default: {
                final int defaultValue = MarginConfirmationFragment.DEFAULT_VALUE;
                final MarginConfirmationFragment marginConfirmationFragment = (MarginConfirmationFragment) owner;
                // Keeps the horizontal scroll at the view's left edge and scrolls to the view's
                // bottom plus a dimension read from the fragment. For example, a bottom of 800 and
                // a dimension of 48 scroll to y = 848.
                if (hasFocus) {
                    ((ConfirmationBinding) holder).scrollView.scrollTo(view.getLeft(), view.getBottom() + (int) FragmentUtils.getDimension(marginConfirmationFragment, 2131165752));
                }
                final MarginAssetConfirmationViewModel viewModel = (MarginAssetConfirmationViewModel) model;
                marginConfirmationFragment.getClass();
                final MutableLiveData t = viewModel.keyboardState;
                // postValue hands the state to the main thread later, so observers of
                // keyboardState see OTHER_FIELD_KEYBOARD or HIDDEN asynchronously.
                if (hasFocus) {
                    t.postValue(KeyboardState.OTHER_FIELD_KEYBOARD);
                }
                else {
                    t.postValue(KeyboardState.HIDDEN);
                }
                return;
            }
        }
    }
}
