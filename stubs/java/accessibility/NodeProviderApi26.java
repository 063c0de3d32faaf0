// Stand-in for an AndroidX accessibility node provider (library code not available here).
package accessibility;

public class NodeProviderApi26 {
    public NodeProviderApi26(Object host) {
    }
}
