// Stand-in for Google Pay's PaymentData: the result of a payment sheet, which the stand-in never
// gives.
package com.google.android.gms.wallet;

public final class PaymentData {
    private PaymentData() {
    }
}
