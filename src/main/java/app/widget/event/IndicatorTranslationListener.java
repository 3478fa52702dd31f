/*
 * Spring progress listener that moves the radio group's indicator sideways, using each progress
 * value directly as its X translation in pixels.
 */
package app.widget.event;

import app.AnimationUtils2;

import com.velbeno.drabelia.widget.KwaiRadioGroupWithIndicator;

public class IndicatorTranslationListener extends AnimationUtils2.ProgressSpringListener {
    public final KwaiRadioGroupWithIndicator radioGroup;

    public IndicatorTranslationListener(KwaiRadioGroupWithIndicator radioGroup) {
        super();
        this.radioGroup = radioGroup;
    }

    @Override
    public void onProgress(float currentValue) {
        radioGroup.mIndicator.setTranslationX(currentValue);
    }
}
