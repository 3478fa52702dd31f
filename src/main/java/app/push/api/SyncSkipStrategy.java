/*
 * Gson exclusion rule used by PUSH_GSON. It skips any value whose class is exactly AutoSyncHelper
 * or InjectHelper and never skips individual fields.
 */
package app.push.api;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.smile.gifmaker.mvps.utils.sync.AutoSyncHelper;

import mvp.core.inject.sync.field.InjectHelper;

public final class SyncSkipStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz == AutoSyncHelper.class || clazz == InjectHelper.class;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return false;
    }
}
