// Stand-in for EMV-NFC-Paycard-Enrollment's SwEnum (its published POM can't be resolved here):
// ISO 7816 status words, by their first byte.
package com.github.devnied.emvnfccard.enums;

public enum SwEnum {
    /** Wrong length; the second byte gives the right one. */
    SW_6C((byte) 0x6C),
    /** More data is available; the second byte gives how much. */
    SW_61((byte) 0x61);

    private final byte[] status;

    SwEnum(byte... status) {
        this.status = status;
    }

    /** The status bytes that a response ends with. */
    public byte[] getStatus() {
        return status.clone();
    }
}
