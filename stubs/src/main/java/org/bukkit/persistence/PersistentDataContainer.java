// Bukkit API stand-in.
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    /**
     * Ignores the type, which Bukkit checks.
     */
    public void set(NamespacedKey key, PersistentDataType type, Object value) { values.put(key, value); }

    public <T> T get(NamespacedKey key, PersistentDataType type) { return (T) values.get(key); }
}
