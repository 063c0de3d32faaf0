/*
 * Holds three ints as public final fields, set once in the constructor and never changed.
 */
package app.db.migration;

public final class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
