// Stand-in for a library type named only as an ignored constructor argument (library code not available here).
package t8;

public class c_2 {
}
