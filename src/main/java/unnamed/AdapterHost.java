package unnamed;

/**
 * The view that a list adapter of OrderAdapterBase serves.
 */
public interface AdapterHost {
}
