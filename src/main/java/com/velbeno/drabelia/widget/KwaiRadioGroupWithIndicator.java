package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import app.widget.event.IndicatorTranslationListener;

/**
 * A row of radio buttons with an indicator under the checked one; the indicator springs over
 * to the button that gets checked.
 */
public class KwaiRadioGroupWithIndicator extends RadioGroup {
    public View mIndicator;
    public Spring spring;

    public KwaiRadioGroupWithIndicator(Context context) {
        super(context);
        init();
    }

    public KwaiRadioGroupWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        spring = SpringSystem.create().createSpring();
        spring.addListener(new IndicatorTranslationListener(this));
        super.setOnCheckedChangeListener((group, checkedId) -> moveIndicatorTo(checkedId));
    }

    /** The view that marks the checked button (it is moved sideways under it). */
    public void setIndicator(View indicator) {
        this.mIndicator = indicator;
        moveIndicatorTo(getCheckedRadioButtonId());
    }

    private void moveIndicatorTo(int checkedId) {
        View checked = checkedId == View.NO_ID ? null : findViewById(checkedId);
        if (checked == null || mIndicator == null) {
            return;
        }
        float target = checked.getLeft() + (checked.getWidth() - mIndicator.getWidth()) / 2f;
        if (spring.getCurrentValue() == 0 && mIndicator.getTranslationX() == 0) {
            spring.setCurrentValue(target);
        }
        spring.setEndValue(target);
    }
}
