package com.quavenor.leaderboard.ui.left_menu.benefits.faq;

import com.quavenor.core.data.requests.AssetBrandImagesRequestsImpl;
import com.quavenor.core.microservices.trading.TradingRequests;
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier;

import java.util.Collections;
import java.util.Map;

import app.functions9.LambdaFunction;
import kotlin.jvm.functions.Function0;
import session.SocketConnectionManager;

/**
 * Makes the live stream of the assets' brand images, chosen by kind: 1 is the image url of each asset, by asset id,
 * as the server gives them (get-brand-icons, through first-commit LambdaFunction kind 9), asked once and kept, and
 * shared by every reader of the stream; none when the server could not be asked.
 */
public final class AssetSettingsSupplierFactory implements Function0<RxLiveStreamSupplier<Map<Integer, String>>> {
    public final int kind;
    public final SocketConnectionManager socketManager;
    public final TradingRequests requests;

    public AssetSettingsSupplierFactory(int kind, SocketConnectionManager socketManager, TradingRequests requests) {
        this.kind = kind;
        this.socketManager = socketManager;
        this.requests = requests;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final RxLiveStreamSupplier<Map<Integer, String>> invoke() {
        if (kind != 1) {
            throw new IllegalArgumentException("No brand images stream of kind " + kind);
        }
        return RxLiveStreamSupplier.simple("AssetBrandImages", new AssetBrandImagesRequestsImpl().fetchBrandImages()
                .map(images -> (Map<Integer, String>) new LambdaFunction(9).invoke(images))
                .onErrorReturnItem(Collections.emptyMap())
                .cache()
                .toFlowable());
    }
}
