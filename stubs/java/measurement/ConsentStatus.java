// Stand-in for the analytics consent state (library code not available here).
package measurement;

public enum ConsentStatus {
    UNINITIALIZED, DENIED, GRANTED
}
