package unnamed;

/**
 * A small cache of values by key; ApiClient keeps the last good response bodies in one.
 */
public interface KeyValueCache<K, V> {
    /**
     * @return the value kept under the key, or null
     */
    V get(K key);

    void put(K key, V value);
}
