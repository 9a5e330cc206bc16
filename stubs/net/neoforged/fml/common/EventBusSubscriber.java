// Stand-in of NeoForge's EventBusSubscriber annotation: a class whose static listeners the host registers.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    /**
     * No defaults here, unlike NeoForge.
     */
    String modid();

    Bus bus();

    Dist[] value();

    enum Bus {
        GAME, MOD
    }
}
