/*
 * Function0 that returns Unit for kind 0. Any other kind builds a bus Flowable of
 * ManagerOnlineChangedEvent named "chat-client-manager-online-changed", with enabled set on the
 * builder before build(). It then maps each event through a FunctionAdapter around a
 * ResponseMapper.
 */
package ui.lambdas2;

import app.callbacks4.ResponseMapper;

import app.mapping2.FunctionAdapter;

import bus.BusEventFactory;

import com.quavenor.core.CoreServices;
import com.quavenor.core.connect.compat.IQBusEventBuilder;
import com.quavenor.core.microservices.chat.ChatRequests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.Flowable;

public final class ChatOnlineStatusProvider implements Function0 {
    public final int kind;

    public ChatOnlineStatusProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                IQBusEventBuilder builder = ((BusEventFactory) CoreServices.getBusEventFactory())
                        .eventBuilder(ChatRequests.ManagerOnlineChangedEvent.class, "chat-client-manager-online-changed");
                builder.enabled = true;
                Flowable flowable = builder.build();
                ResponseMapper responseMapper = new ResponseMapper(10);
                // share() lets several subscribers use one upstream subscription to the bus event,
                // unlike the ban-status provider, which returns an unshared stream.
                return flowable.map(new FunctionAdapter(responseMapper, 11)).share();
        }
    }
}
