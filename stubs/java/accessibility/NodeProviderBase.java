// Stand-in for an AndroidX accessibility node provider (library code not available here).
package accessibility;

public class NodeProviderBase {
    public NodeProviderBase(Object host) {
    }
}
