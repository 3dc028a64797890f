/*
 * Value key made of a config type, an optional label and an image state, with equals and hashCode
 * built from the same three fields so it can key hash maps and sets.
 */
package app.model2;

import types.ConfigType;
import types.ImageState;
import util.Equality;

public final class ConfigKey extends ComposableSingletons {

    public final ConfigType type;
    public final String label;
    public final ImageState source;

    public ConfigKey(ConfigType type, String label, ImageState source) {
        this.type = type;
        this.label = label;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigKey)) return false;

        ConfigKey key = (ConfigKey) other;
        // Type and label are compared with Equality.areEqual, while source must be the very same
        // instance.
        return Equality.areEqual(type, key.type)
                && Equality.areEqual(label, key.label)
                && source == key.source;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        // A null label adds 0, so a key without a label still hashes; the 31 multiplier makes
        // field order matter.
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + source.hashCode();
        return result;
    }
}
