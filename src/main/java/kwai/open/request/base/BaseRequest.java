package kwai.open.request.base;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

/**
 * Base of the open-SDK messages: the command it carries, its own check, and its fields in a flat bundle (the base
 * itself has none).
 */
public abstract class BaseRequest {

    public abstract boolean checkArgs();

    public abstract KwaiOpenSdkCmdEnum getCommand();

    public String getBundleKey() {
        return getCommand().getBundleKey();
    }

    public void fromBundle(Bundle data) {
    }

    public void toBundle(Bundle data) {
    }
}
