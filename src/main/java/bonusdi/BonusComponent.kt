package bonusdi

/**
 * The deposit bonus feature's component as the choose-bonus screen reads it: the sources of the
 * bonus service, of its configuration and of the state of the bonus choice. What each hands out
 * is read by the screen's factories.
 */
interface BonusComponent {

    /** Hands out the bonus service. */
    interface ServiceProvider : javax.inject.Provider<Any>

    /** Hands out the bonus configuration. */
    interface ConfigProvider : javax.inject.Provider<Any>

    /** Hands out the state of the bonus choice. */
    interface StateProvider : javax.inject.Provider<Any>

    /** Hands out the bonus data source. */
    interface DataSourceProvider : javax.inject.Provider<datasource.CloseableDataSource>
}
