package com.quavenor.leaderboard.ui.left_menu.benefits.faq;

import com.quavenor.core.CoreServices;
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult;
import com.quavenor.core.microservices.trading.TradingRequests;
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier;

import kotlin.jvm.functions.Function0;
import session.SocketConnectionManager;

/**
 * Makes the live stream of the binary options' settings, chosen by kind: 1 is the settings as the
 * server gives them (get-initialization-data), shared by every reader of the stream.
 */
public final class AssetSettingsSupplierFactory implements Function0<RxLiveStreamSupplier<AssetSettingResult.AssetSetting>> {
    public final int kind;
    public final SocketConnectionManager socketManager;
    public final TradingRequests requests;

    public AssetSettingsSupplierFactory(int kind, SocketConnectionManager socketManager, TradingRequests requests) {
        this.kind = kind;
        this.socketManager = socketManager;
        this.requests = requests;
    }

    @Override
    public final RxLiveStreamSupplier<AssetSettingResult.AssetSetting> invoke() {
        if (kind != 1) {
            throw new IllegalArgumentException("No asset settings stream of kind " + kind);
        }
        return RxLiveStreamSupplier.simple("AssetSettings",
                CoreServices.INSTANCE.apiProvider().request(AssetSettingResult.AssetSetting.class, "get-initialization-data").build().toFlowable());
    }
}
