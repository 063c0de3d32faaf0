// Stand-in for the Kotlin class-reference factory (library code not available here).
package db;

public class TypeReferences {
    public static TypeReference of(Class cls) {
        return new TypeReference(cls);
    }
}
