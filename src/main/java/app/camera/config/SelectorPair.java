/*
 * Bundles a flash selector, a focus selector and a filter list, built through the nested Builder,
 * and turns them into a CameraParamsBuilder with toBuilder.
 */
package app.camera.config;

import java.util.ArrayList;
import java.util.List;

public class SelectorPair {
    public Selector<String> flashSelector;
    public Selector<String> focusSelector;
    public List<ParamItem> filters;

    public SelectorPair(Selector<String> flashSelectors, Selector<String> focusSelectors, List<ParamItem> filters) {
        this.flashSelector = flashSelectors;
        this.focusSelector = focusSelectors;
        this.filters = filters;
    }

    public static class Builder {
        public Selector<String> flashSelector;
        public Selector<String> focusSelector;
        /**
         * Starts as an empty list, so create passes an empty list when no filter was added.
         */
        public List<ParamItem> filters = new ArrayList<>();


        public Builder setFlashSelector(Selector<String> flashSelector) {
            this.flashSelector = flashSelector;
            return this;
        }

        public Builder setFocusSelector(Selector<String> focusSelector) {
            this.focusSelector = focusSelector;
            return this;
        }

        public Builder addFilter(ParamItem filterItem) {
            // Null and duplicate items are skipped; contains judges duplicates by equals, so
            // adding the same item twice keeps one entry.
            if (filterItem != null && !this.filters.contains(filterItem)) {
                this.filters.add(filterItem);
            }
            return this;
        }

        public SelectorPair create() {
            // The builder's own list is passed on, so filters added to the builder afterwards also
            // appear in the created pair.
            return new SelectorPair(this.flashSelector, this.focusSelector, this.filters);
        }
    }


    public Selector<String> getFlashSelector() {
        return flashSelector;
    }

    public Selector<String> getFocusSelector() {
        return focusSelector;
    }

    public CameraParamsBuilder toBuilder() {
        // Null selectors leave the NullSelector.NONE defaults in place; zoom stays -1 and the
        // score chooser stays null.
        final CameraParamsBuilder builder = new CameraParamsBuilder();
        builder.setFlashModeSelector(flashSelector)
                .setFocusModeSelector(focusSelector)
                .setFilters(filters);
        return builder;
    }
}
