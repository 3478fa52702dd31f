/*
 * Factory methods for focus-mode selectors, each matching one fixed mode string, plus two
 * prioritized chains for picture and video use.
 */
package app.camera.config.selector;

import app.camera.config.Selector;

public class FocusModeSelectors {
    public static ExactMatchSelector<String> continuousPicture() {
        return new ExactMatchSelector<>("continuous-picture");
    }

    public static ExactMatchSelector<String> continuousVideo() {
        return new ExactMatchSelector<>("continuous-video");
    }

    public static ExactMatchSelector<String> auto() {
        return new ExactMatchSelector<>("auto");
    }

    public static ExactMatchSelector<String> fixed() {
        return new ExactMatchSelector<>("fixed");
    }

    public static ExactMatchSelector<String> infinity() {
        return new ExactMatchSelector<>("infinity");
    }

    public static ExactMatchSelector<String> macro() {
        return new ExactMatchSelector<>("macro");
    }

    public static ExactMatchSelector<String> edof() {
        return new ExactMatchSelector<>("edof");
    }

    /**
     * Throws IllegalArgumentException for a null value, from the ExactMatchSelector constructor.
     */
    public static ExactMatchSelector<String> fromValue(String value) {
        return new ExactMatchSelector<>(value);
    }

    public static Selector<String> pictureFocus() {
        // Tries "continuous-picture" first, then "auto", then "fixed"; if none of them is in the
        // list the chain yields null. The raw array makes this an unchecked conversion.
        return new PriorityChainSelector<>(new Selector[]{continuousPicture(), auto(), fixed()});
    }

    public static Selector<String> videoFocus() {
        // Same order, with "continuous-video" in first place.
        return new PriorityChainSelector<>(new Selector[]{continuousVideo(), auto(), fixed()});
    }
}
