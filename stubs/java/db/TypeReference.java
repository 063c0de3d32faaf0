// Stand-in for a Kotlin class reference (library code not available here).
package db;

public class TypeReference {
    public final Class type;

    public TypeReference(Class type) {
        this.type = type;
    }

    /** Null for local and anonymous classes. */
    public String getQualifiedName() {
        return type.getCanonicalName();
    }
}
