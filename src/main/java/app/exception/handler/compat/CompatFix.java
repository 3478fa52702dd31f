package app.exception.handler.compat;

import android.os.Build;
import android.text.TextUtils;

/**
 * A workaround for a known system crash that applies only to a range of Android versions and,
 * optionally, one manufacturer.
 */
public abstract class CompatFix {
    public final int minSdk;
    public final int maxSdk;
    public final String manufacturer;

    protected CompatFix(Builder builder) {
        this.minSdk = builder.minSdk;
        this.maxSdk = builder.maxSdk;
        this.manufacturer = builder.manufacturer;
    }

    public boolean isApplicable() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < minSdk || sdk > maxSdk) {
            return false;
        }
        return TextUtils.isEmpty(manufacturer) || manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Installs the workaround when this device is in range. */
    public final void apply() {
        if (isApplicable()) {
            onApply();
        }
    }

    protected abstract void onApply();

    public abstract static class Builder {
        int minSdk = 0;
        int maxSdk = Integer.MAX_VALUE;
        String manufacturer;

        public Builder sdkRange(int min, int max) {
            this.minSdk = min;
            this.maxSdk = max;
            return this;
        }

        public Builder manufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public abstract CompatFix build();
    }
}
