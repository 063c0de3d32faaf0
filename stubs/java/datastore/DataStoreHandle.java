// Stand-in for a DataStore handle (library code not available here).
package datastore;

public interface DataStoreHandle {
    flows.DataFlow getSource();

    Object collectValue(functions.Transform transform, coroutine.SuspendBlock completion);
}
