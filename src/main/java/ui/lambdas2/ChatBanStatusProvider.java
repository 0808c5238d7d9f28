/*
 * Function0 whose result depends on kind: 0 yields Unit, and any other value builds a Flowable of
 * BanStatusChangedEvent from the core bus under "chat-ban-status-changed" and maps each event
 * through a MapperAdapter wrapping an IndexedPredicate.
 */
package ui.lambdas2;

import app.callbacks4.IndexedPredicate;

import bus.BusEventFactory;

import com.quavenor.core.CoreServices;
import com.quavenor.core.microservices.chat.ChatRequests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mappers.MapperAdapter;

import io.reactivex.Flowable;

public final class ChatBanStatusProvider implements Function0 {
    public final int kind;

    public ChatBanStatusProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new stream is built on every invoke, and nothing is cached between calls.
                Flowable flowable = ((BusEventFactory) CoreServices.getBusEventFactory())
                        .eventBuilder(ChatRequests.BanStatusChangedEvent.class, "chat-ban-status-changed").build();
                IndexedPredicate indexedPredicate = new IndexedPredicate(10);
                return flowable.map(new MapperAdapter(indexedPredicate, 8));
        }
    }
}
