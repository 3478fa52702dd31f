package app.exception.handler.compat;

/**
 * The finalizer watchdog workaround for a range of Android versions (any manufacturer unless one
 * is given).
 */
public class SdkCompatFix extends CompatFix {

    protected SdkCompatFix(CompatFix.Builder builder) {
        super(builder);
    }

    public static CompatFix.Builder builder() {
        return new CompatFix.Builder() {
            @Override
            public CompatFix build() {
                return new SdkCompatFix(this);
            }
        };
    }

    @Override
    protected void onApply() {
        FinalizerWatchdogFix.stopWatchdog();
    }
}
