package kuaishou.perf.env.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a performance monitor class and the processes it runs in ("main" for the main process,
 * "all" for every process).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MonitorInfo {
    String name();

    String proc() default "main";
}
