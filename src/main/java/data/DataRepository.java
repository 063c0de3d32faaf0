package data;

/**
 * The repository value of the DI graph (LocalStoreProvider kind 1).
 */
public class DataRepository {
}
