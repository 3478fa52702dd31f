package app.hybrid;

import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridConfigParams;

import e.b.G;

/**
 * Receives each config result after the manager has handled it.
 */
public interface ConfigListener {
    void onHybridConfig(@G HybridConfigParams paramHybridConfigParams);

    void onAppConfig(@G AppConfigParams paramAppConfigParams);
}
