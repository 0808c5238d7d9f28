/*
 * Holds a dialog result listener whose onResult reads the TradeFragment companion and acts on no
 * result code. It also holds a static elliptic-curve helper.
 */
package app.callbacks8;

import com.quavenor.fragment.trade.TradeFragment;

import org.bouncycastle.math.ec.ECFieldElement;

import app.dialogs.DialogResultListener;

public final class TradeListener implements DialogResultListener {
    /**
     * Computes element squared plus first plus second, using Bouncy Castle field arithmetic.
     */
    public static ECFieldElement squareAndAdd(ECFieldElement element, ECFieldElement first, ECFieldElement second) {
        return element.square().add(first).add(second);
    }

    @Override
    public void onResult(int i) {
        TradeFragment.Companion companion = TradeFragment.Companion;
    }
}
