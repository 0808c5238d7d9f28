package app.callbacks3;

import android.view.View;

import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate;

// Only reads a constant of VerTpslViewDelegate and otherwise ignores focus changes.
public final class NoOpFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultValue = VerTpslViewDelegate.DEFAULT_VALUE;
    }
}
