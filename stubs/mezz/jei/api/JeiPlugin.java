// Stand-in of JEI's JeiPlugin annotation: marks a class JEI loads as a plugin.
package mezz.jei.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JeiPlugin {
}
