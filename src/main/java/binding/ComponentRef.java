package binding;

/**
 * Holds the component an injector reads from.
 */
public class ComponentRef {
    public Object component;
}
