// Stand-in for the DI library's members-injector interface (library code not available here).
package inject;

public interface MemberInjector {
    void injectDependencies(Object instance);
}
