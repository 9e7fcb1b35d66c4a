// Stand-in for Paper's PersistentDataType.
package org.bukkit.persistence;

/**
 * Holds no conversion logic.
 */
public final class PersistentDataType<P, C> {

    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>();

    private PersistentDataType() {
    }
}
