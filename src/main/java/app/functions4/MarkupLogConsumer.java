/*
 * Accepts any value and ignores it. accept only reads MarkupManager's companion instance.
 */
package app.functions4;

import com.quavenor.asset.markup.MarkupManager;

public final class MarkupLogConsumer implements functions.Consumer2 {

    @Override
    public final void accept(Object o) {
        MarkupManager.Companion companion = MarkupManager.Companion.INSTANCE;
    }
}
