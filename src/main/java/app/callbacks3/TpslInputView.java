package app.callbacks3;

import androidx.lifecycle.LiveData;

import com.quavenor.core.microservices.trading.response.position.TPSLLevel;
import com.quavenor.core.microservices.trading.response.position.TPSLKind;

import tpsl.ui.PriceModel;

/**
 * The state and actions of a TP/SL input: its text, input kind, current level, errors, and whether
 * it is shown, enabled and confirmable. Java, so that Kotlin users may read the getters as
 * properties.
 */
public interface TpslInputView {
    void clearInput();

    void confirm();

    LiveData<Boolean> getButtonEnabled();

    LiveData<TPSLLevel> getCurrentValue();

    LiveData<PriceModel> getErrors();

    LiveData<TPSLKind> getInputType();

    LiveData<Boolean> getTpslEnabled();

    LiveData<Boolean> getVisibility();

    void reset();

    void setInputText(String str);

    void setInputType(TPSLKind inputType);

    void setTpslEnabled(boolean value);

    void setValue(double value);

    void setVisibility(boolean value);
}
