// Stand-in for the image loader's encoder (library code not available here).
package load;

public interface Encoder {
}
