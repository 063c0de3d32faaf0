// Stand-in for the image loader's load options (library code not available here).
package load;

public class LoadOptions {
}
