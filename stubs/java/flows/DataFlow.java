// Stand-in for a coroutine data flow (library code not available here).
package flows;

public interface DataFlow {
}
