// Stand-in for Braintree card-form's CardType (payments SDK).
package com.braintreepayments.cardform.utils;

public enum CardType {
    VISA, MASTERCARD, DISCOVER, AMEX, DINERS_CLUB, JCB, MAESTRO, UNIONPAY, HIPER, HIPERCARD
}
