/*
 * Same rule as SyncExclusionStrategy, used by the gsonSync instance. It skips only the exact
 * classes AutoSyncHelper and InjectHelper and never skips fields individually.
 */
package app.net;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.smile.gifmaker.mvps.utils.sync.AutoSyncHelper;

import mvp.core.inject.sync.field.InjectHelper;

public final class SyncExclusionStrategyAlt implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz == AutoSyncHelper.class || clazz == InjectHelper.class;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return false;
    }
}
