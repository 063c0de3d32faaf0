// Stand-in for the AndroidX AccessibilityNodeInfoCompat (library code not available here).
package accessibility;

public class NodeInfo {
}
