// Stand-in for a DataStore update function (library code not available here).
package functions;

public interface Transform {
}
