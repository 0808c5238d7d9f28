/*
 * Adapts the RxPredicate create callback to AnalyticsConnectorRegistrar's component lambda,
 * passing the given ExpressionNode straight through and returning whatever it builds.
 */
package connector;

import components.ExpressionNode;
import components.RxPredicate;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponentFactory implements RxPredicate {
    @Override
    public final Object create(ExpressionNode expressionNode) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(expressionNode);
    }
}
