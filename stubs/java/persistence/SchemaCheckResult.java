// Stand-in for the Room schema validation result (library code not available here).
package persistence;

public final class SchemaCheckResult {
    public final boolean isValid;
    public final String message;

    public SchemaCheckResult(boolean isValid, String message) {
        this.isValid = isValid;
        this.message = message;
    }
}
