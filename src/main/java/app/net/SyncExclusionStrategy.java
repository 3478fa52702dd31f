/*
 * Gson exclusion rule that skips any value whose class is exactly AutoSyncHelper or InjectHelper.
 * Subclasses are not matched because the check uses class identity, and no field is skipped on its
 * own.
 */
package app.net;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.smile.gifmaker.mvps.utils.sync.AutoSyncHelper;

import mvp.core.inject.sync.field.InjectHelper;

public final class SyncExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz == AutoSyncHelper.class || clazz == InjectHelper.class;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return false;
    }
}
