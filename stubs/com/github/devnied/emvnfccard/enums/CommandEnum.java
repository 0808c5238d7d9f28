// Stand-in for EMV-NFC-Paycard-Enrollment's CommandEnum (its published POM can't be resolved here):
// the ISO 7816 command header of each APDU command.
package com.github.devnied.emvnfccard.enums;

public enum CommandEnum {
    GET_RESPONSE(0x00, 0xC0, 0x00, 0x00);

    private final int cla;
    private final int ins;
    private final int p1;
    private final int p2;

    CommandEnum(int cla, int ins, int p1, int p2) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }

    public int getCla() {
        return cla;
    }

    public int getIns() {
        return ins;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }
}
