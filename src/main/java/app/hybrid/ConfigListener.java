/*
 * Observer for config results, called by AppConfigCallback and HybridConfigCallback with the
 * config they received.
 */
package app.hybrid;

import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridConfigParams;

import androidx.annotation.NonNull;

public interface ConfigListener {
    void onHybridConfig(@NonNull HybridConfigParams hybridConfig);

    void onAppConfig(@NonNull AppConfigParams appConfig);
}
