// Stand-in for the analytics consent code table (library code not available here).
package measurement;

public final class ConsentCodes {
    public static ConsentStatus fromChar(char code) {
        switch (code) {
            case '0':
                return ConsentStatus.DENIED;
            case '1':
                return ConsentStatus.GRANTED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }
}
