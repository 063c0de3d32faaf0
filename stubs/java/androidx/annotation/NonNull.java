// Stand-in for the AndroidX NonNull annotation (library code not available here).
package androidx.annotation;

public @interface NonNull {
}
