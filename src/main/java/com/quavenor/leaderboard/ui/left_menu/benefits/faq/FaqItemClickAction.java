/*
 * Zero-argument click callback that passes its captured FAQ item to the shared onItemClick handler
 * and returns Unit, so one handler can serve every item.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.faq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FaqItemClickAction implements Function0 {
    public final Function1 onItemClick;
    public final BenefitsFaqItem item;

    public FaqItemClickAction(Function1 onItemClick, BenefitsFaqItem item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onItemClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
