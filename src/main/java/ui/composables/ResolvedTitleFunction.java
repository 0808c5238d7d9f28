/*
 * Builds a title string each time it is invoked. When source can trade, the text is the enabled or
 * disabled text, chosen by the host's switch state; otherwise it is source's price text.
 */
package ui.composables;

import ellevel.ElleVelState;
import strings.CrossMarginStrings;

import kotlin.jvm.functions.Function0;

public final class ResolvedTitleFunction implements Function0 {

    public final ElleVelState source;

    public final CrossMarginPresenter host;

    public final CrossMarginStrings resources;

    public ResolvedTitleFunction(ElleVelState source, CrossMarginPresenter host, CrossMarginStrings resources) {
        this.source = source;
        this.host = host;
        this.resources = resources;
    }

    @Override
    public final Object invoke() {
        String s;
        // State is read at call time, so repeated calls follow later changes in source and host.
        if (source.canTrade()) {
            boolean flag = host.switchState.enabled;
            s = flag?resources.getEnabledText():resources.getDisabledText();
        } else {
            s = source.priceText();
        }
        return s;
    }
}
