// Stand-in for the JSON library's syntax exception (library code not available here).
package a8;

public class u_2 extends RuntimeException {
    public u_2(String message) {
        super(message);
    }
}
