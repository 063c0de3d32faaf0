// Stand-in for a media library type named only in a signature (library code not available here).
package s6;

public class v0_2 {
}
