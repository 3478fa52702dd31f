package app.exception.handler.compat;

/**
 * The finalizer watchdog workaround for one manufacturer's ROM in a range of Android versions.
 */
public class VendorCompatFix extends CompatFix {

    protected VendorCompatFix(CompatFix.Builder builder) {
        super(builder);
    }

    public static CompatFix.Builder builder() {
        return new CompatFix.Builder() {
            @Override
            public CompatFix build() {
                return new VendorCompatFix(this);
            }
        };
    }

    @Override
    public boolean isApplicable() {
        return manufacturer != null && super.isApplicable();
    }

    @Override
    protected void onApply() {
        FinalizerWatchdogFix.stopWatchdog();
    }
}
