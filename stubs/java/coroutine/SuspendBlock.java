// Stand-in for a suspend block wrapping an update function (library code not available here).
package coroutine;

public class SuspendBlock implements functions.Transform {
    public final functions.Transform transform;
    public final Object completion;

    public SuspendBlock(functions.Transform transform, Object completion) {
        this.transform = transform;
        this.completion = completion;
    }
}
