/*
 * Acts as one of two callbacks, depending on what it was built with. As a future resolver, it
 * passes the Deferred in a, the value in b and the completer to CoroutineAdapterKt.a. As a g0_2
 * callback, it treats a as the Q0_2 view model and b as a LambdaAdapter wrapping the
 * DropInActivity. It then turns the configuration's card names into CardType values and sets that
 * list on the activity, or passes the error to the activity. If it was built with the other role's
 * arguments, the casts throw ClassCastException.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.braintreepayments.api.DropInActivity;
import com.braintreepayments.api.Q0_2;
import com.braintreepayments.api.e0_2;
import com.braintreepayments.api.g0_2;
import com.braintreepayments.cardform.utils.CardType;

import app.callbacks4.LambdaAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlinx.coroutines.Deferred;

public final class a_2 implements CallbackToFutureAdapter.Resolver, g0_2 {
    public final Object a;
    public final Object b;

    public a_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public void a(e0_2 configurationResponse, Exception exc) {
        Q0_2 viewModel = (Q0_2) a;
        viewModel.getClass();
        DropInActivity activity = (DropInActivity) ((LambdaAdapter) b).getTarget();
        if (configurationResponse != null) {
            ArrayList arrayList = new ArrayList();
            // Names are read from configurationResponse.h.a in order, and each maps to at most one
            // CardType, so the published list keeps the configuration's order.
            Iterator it = Collections.unmodifiableList((ArrayList) configurationResponse.h.a).iterator();
            while (it.hasNext()) {
                CardType cardType;
                String cardName = (String) it.next();
                viewModel.k.getClass();
                cardName.getClass();
                switch (cardName) {
                    case "American Express":
                        cardType = CardType.AMEX;
                        break;
                    case "Diners":
                        cardType = CardType.DINERS_CLUB;
                        break;
                    case "Discover":
                        cardType = CardType.DISCOVER;
                        break;
                    case "Hiper":
                        cardType = CardType.HIPER;
                        break;
                    case "Hipercard":
                        cardType = CardType.HIPERCARD;
                        break;
                    case "JCB":
                        cardType = CardType.JCB;
                        break;
                    case "Maestro":
                        cardType = CardType.MAESTRO;
                        break;
                    case "MasterCard":
                        cardType = CardType.MASTERCARD;
                        break;
                    case "UnionPay":
                        cardType = CardType.UNIONPAY;
                        break;
                    case "Visa":
                        cardType = CardType.VISA;
                        break;
                    // Unrecognized names are dropped, so ["Visa", "Foo", "JCB"] yields [VISA,
                    // JCB]; matching is exact and case-sensitive.
                    default:
                        cardType = null;
                        break;
                }
                if (cardType != null) {
                    arrayList.add(cardType);
                }
            }
            // When the o.a flag is off, UnionPay is taken out after mapping; remove takes out a
            // single occurrence.
            if (!configurationResponse.o.a) {
                arrayList.remove(CardType.UNIONPAY);
            }
            int ignored = DropInActivity.g;
            activity.a_5.r.setValue(arrayList);
        } else {
            int ignored = DropInActivity.g;
            // With no response and no exception, nothing is reported to the activity.
            if (exc != null) {
                activity.w(exc);
            } else {
                activity.getClass();
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Links the given completer to the Deferred held in a, with b passed alongside.
        return CoroutineAdapterKt.a((Deferred) this.a, this.b, completer);
    }
}
