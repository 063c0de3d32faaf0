// Stand-in for a Kotlin-style one-value box captured by lambdas (library code not available here).
package shared;

public class Holder {
    public Object value;
}
