/*
 * Records an event's platform name, page identity, source and target as an immutable value.
 * builder() presets the name and identity, and build() creates the value, then passes name and
 * identity to EventChecks.checkNotNull.
 */
package app.track.event;

import app.util3.EventChecks;
import com.google.auto.value.AutoValue;

@AutoValue
abstract public class NativeEvent {

    /**
     * 事件平台
     *
     */
    abstract public String getName();

    /**
     * 页面标识
     *
     */
    abstract public String identity();

    /**
     * 事件触发源
     */
    abstract public String getSource();

    abstract public String getTarget();

    abstract public Builder toBuilder();

    /**
     * Events default to the native platform as their name and an empty identity. Callers set these
     * only when they differ.
     */
    public static Builder builder() {

        return new AutoValue_UrlPackage.UrlPackageBuilder()
                .setName(PlatformType.NATIVE)
                .setIdentity("");
    }

    @AutoValue.Builder
    abstract static public class Builder {

        abstract public Builder setName(String name);

        abstract public Builder setSource(String source);

        abstract public Builder setTarget(String target);

        abstract public Builder setIdentity(String identity);

        abstract public NativeEvent autoBuild();

        /**
         * Source and target have no preset, so they must be set before build; a generated
         * AutoValue builder rejects a missing required property with IllegalStateException.
         */
        public NativeEvent build() {
            NativeEvent pkg = autoBuild();
            EventChecks.checkNotNull(pkg.getName());
            EventChecks.checkNotNull(pkg.identity());
            return pkg;
        }
    }
}
