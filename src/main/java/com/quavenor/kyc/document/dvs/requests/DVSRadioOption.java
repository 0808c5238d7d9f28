package com.quavenor.kyc.document.dvs.requests;

/** One option of a {@link DVSField.Radio} question: the value saved as the answer when it is picked. */
public final class DVSRadioOption {
    private final String value;

    public DVSRadioOption(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
