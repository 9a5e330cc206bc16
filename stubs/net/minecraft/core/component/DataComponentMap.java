// Stand-in of Minecraft's DataComponentMap: the components of a stack.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public record DataComponentMap(Map<DataComponentType<?>, Object> values) {
    public DataComponentMap() {
        this(new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) values.get(type);
    }
}
