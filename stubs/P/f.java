// Stand-in for a shrunk class of the Facebook SDK's in-app purchase logging: the task run once the
// purchase history has been queried (service SDK; here no history is ever queried).
package P;

public final class f {
}
