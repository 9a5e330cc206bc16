// Stand-in of NeoForge's DeferredRegister: entries are made and bound when the host posts RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String namespace;
    private final List<Runnable> binders = new ArrayList<>();

    private DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String namespace) {
        // The registry key is ignored here, unlike NeoForge's.
        return new DeferredRegister<>(namespace);
    }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        AtomicReference<I> value = new AtomicReference<>();
        binders.add(() -> value.set(factory.get()));
        return () -> {
            if (value.get() == null) {
                throw new IllegalStateException("Registry object not present: " + namespace + ":" + name);
            }
            return value.get();
        };
    }

    public void register(IEventBus modEventBus) {
        // Runs all binders on every RegisterEvent; NeoForge handles only its own registry's event.
        modEventBus.addListener(RegisterEvent.class, event -> binders.forEach(Runnable::run));
    }
}
