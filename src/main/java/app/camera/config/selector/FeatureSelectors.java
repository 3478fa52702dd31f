/*
 * Factory methods for flash-mode selectors that match fixed mode strings, plus chaining by
 * priority.
 */
package app.camera.config.selector;

import app.camera.config.Selector;
import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class FeatureSelectors {
    public static Selector<String> auto() {
        return new ExactMatchSelector<>("auto");
    }

    public static Selector<String> torch() {
        return new ExactMatchSelector<>("torch");
    }

    public static Selector<String> off() {
        return new ExactMatchSelector<>("off");
    }

    public static Selector<String> redEye() {
        return new ExactMatchSelector<>("red-eye");
    }

    public static Selector<String> flashOn() {
        return new ExactMatchSelector<>("on");
    }

    public static Selector<String> fromValue(String value) {
        return new ExactMatchSelector<>(value);
    }

    /**
     * With no arguments the PriorityChainSelector constructor throws IllegalArgumentException.
     */
    public static <T> Selector<T> chain(Selector<T>... value) {
        return new PriorityChainSelector<>(value);
    }

    /**
     * Front facing accepts only "off". Other facings try "red-eye", then "auto", then "off", and
     * the first one present in the candidate list wins.
     */
    public static Selector<String> forFacing(CameraFacing facing) {
        return facing == CameraFacing.FRONT ? off()
                : chain(redEye(), auto(), off());
    }
}
