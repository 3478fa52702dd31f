// Stand-in for the Asus identifier supplier of the romid OAID SDK (not served by any registry).
// The vendor's identifier service does not exist on this host: the supplier reports "not supported".
package oaid.provider.asus;

import android.content.Context;

import com.kuaishou.romid.providers.KIdSupplier;
import com.kuaishou.romid.providers.ProviderListener;

public class AsusIdSupplier implements KIdSupplier {
    public final Context context;
    public ProviderListener listener;

    public AsusIdSupplier(Context context, ProviderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public String getUDID() {
        return "";
    }

    @Override
    public String getVAID() {
        return "";
    }

    @Override
    public String getAAID() {
        return "";
    }

    @Override
    public void releaseService() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void init(ProviderListener listener) {
        ProviderListener target = this.listener != null ? this.listener : listener;
        if (target != null) {
            target.OnSupport(false, this);
        }
    }
}
