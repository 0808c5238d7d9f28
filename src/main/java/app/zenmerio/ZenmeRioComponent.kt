package app.zenmerio

import javax.inject.Provider

/**
 * The chart tools' part of the app's graph: the providers and stores that its holders
 * ([app.zenmerio.lambdas.ToolsDependencies], [app.zenmerio.lambdas.DependencyProvider]) take.
 */
interface ZenmeRioComponent {

    /** Provides the user's session, afresh on each get. */
    interface SessionProvider : Provider<Any?>

    /** Provides the chart tools' configuration, afresh on each get. */
    interface ConfigProvider : Provider<Any?>

    /** Where the chart tools keep their state. */
    interface ZenmeRioStore

    /** The indicators the user can add and has added. */
    interface IndicatorRepository

    /** The user's saved indicator scripts. */
    interface ScriptStorage

    /** The chart tools' events. */
    interface ToolsEventBus
}
