// Stand-in for a suspend block wrapping an update function (library code not available here).
package coroutine;

public class SuspendBlock implements functions.Transform {
    public SuspendBlock(functions.Transform transform, Object completion) {
    }
}
