// Stand-in for the AndroidX Nullable annotation (library code not available here).
package androidx.annotation;

public @interface Nullable {
}
