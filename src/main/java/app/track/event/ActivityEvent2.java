/*
 * Holds an immutable page record of an optional Activity, a name and an identity, created through
 * a generated builder. The builder starts with an empty identity. buildWithActivity attaches the
 * activity, copies the name into the identity when the identity is still empty, builds, then
 * passes name and identity to EventChecks.check. fromSource loads both values from a PageInfo
 * before taking that same path.
 */
package app.track.event;

import android.app.Activity;
import android.text.TextUtils;

import app.util3.EventChecks;
import com.google.auto.value.AutoValue;
import androidx.annotation.Nullable;

/**
 * 页面信息
 */
@AutoValue
abstract public class ActivityEvent2 {
    public static Builder builder() {
        return new AutoValue_PageTag.PageTagBuilder()
                .setIdentity("");
    }

    @Nullable
    abstract public Activity getActivity();

    public abstract String getName();

    public abstract String getIdentity();

    public abstract Builder toBuilder();


    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setActivity(@Nullable Activity activity);

        public abstract Builder setName(String name);

        public abstract Builder setIdentity(String identity);

        public abstract ActivityEvent2 autoBuild();

        public abstract String getName();

        public abstract String getIdentity();

        public ActivityEvent2 buildWithActivity(@Nullable Activity activity) {
            setActivity(activity);
            // 未设置标识时以名称作为标识
            if (TextUtils.isEmpty(getIdentity())) {
                setIdentity(getName());
            }
            ActivityEvent2 event = autoBuild();
            EventChecks.check(new Object[]{event.getName(), event.getIdentity()});
            return event;
        }

        public ActivityEvent2 fromSource(@Nullable Activity activity, PageInfo info) {
            setName(info.name());
            setIdentity(info.identity());
            return buildWithActivity(activity);
        }
    }
}
