/*
 * Plain holder for five tools components. The constructor takes them in a different order from the
 * field declarations, with the common component fourth. Field names do not match their types here:
 * toolsCache holds a ScriptStorage and scriptStore holds a ToolsEventBus, so go by the type.
 */
package app.zenmerio.lambdas;

import app.zenmerio.ZenmeRioComponent;
import app.common.CommonComponent;

public final class ToolsDependencies {

    public final CommonComponent tradingEvents;
    public final ZenmeRioComponent.ZenmeRioStore zenmeRio;
    public final ZenmeRioComponent.IndicatorRepository indicatorStore;
    public final ZenmeRioComponent.ScriptStorage toolsCache;
    public final ZenmeRioComponent.ToolsEventBus scriptStore;

    public ToolsDependencies(ZenmeRioComponent.ZenmeRioStore zenmeRio, ZenmeRioComponent.IndicatorRepository indicatorStore, ZenmeRioComponent.ScriptStorage toolsCache, CommonComponent tradingEvents, ZenmeRioComponent.ToolsEventBus scriptStore) {
        this.zenmeRio = zenmeRio;
        this.indicatorStore = indicatorStore;
        this.toolsCache = toolsCache;
        this.tradingEvents = tradingEvents;
        this.scriptStore = scriptStore;
    }
}
