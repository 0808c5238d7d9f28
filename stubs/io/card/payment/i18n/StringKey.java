// Stand-in for card.io's StringKey (card scanning SDK): the app only passes keys on and prints them.
package io.card.payment.i18n;

public enum StringKey {
    CANCEL, DONE
}
