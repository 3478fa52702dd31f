/*
 * Base of the hybrid manager; get() returns the HybridManagerImpl singleton. The app config is
 * kept in the static YodaBridge.sAppConfigParams, and the package map is read from and written to
 * YodaBridge.get(), not the instance. Package loading, deletion, unzipping, sizes, listeners and
 * cache clearing are left to the subclass.
 */
package app.hybrid;

import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.hybrid.HybridManagerImpl;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public abstract class HybridManager {
    public static HybridManager get() {
        return HybridManagerImpl.getInstance();
    }

    public AppConfigParams getAppConfig() {
        // A static field, so the config is shared process-wide, and setAppConfig replaces it for
        // every caller.
        return YodaBridge.sAppConfigParams;
    }

    public Map<String, HybridPackageInfo> getPackageMap() {
        return YodaBridge.get().getHybridConfigMap();
    }

    public void setPackageMap(Map<String, HybridPackageInfo> packageMap) {
        YodaBridge.get().setPackageConfigMap(packageMap);
    }

    public void setAppConfig(AppConfigParams appConfig) {
        YodaBridge.sAppConfigParams = appConfig;
    }

    public abstract void deletePackage(String subBiz);

    public abstract void unzipPackage(String subBiz);

    public abstract Map<String, Double> getPackageSizes();

    public abstract void addListener(ConfigListener listener);

    public abstract void loadPackage(@NonNull String url, @NonNull String md5, boolean enableIncremental, @NonNull String version, @NonNull String filePath, @Nullable LoadCallback callback);

    public abstract void clearCache();
}
