// Stand-in for Forge 47.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid();
        /**
         * Required; Forge defaults it to FORGE.
         */
        Bus bus();
        enum Bus { FORGE, MOD }
    }
}
