/*
 * URLImageView that dims itself to disabledAlpha when disabled or when pressed while clickable. It
 * also swaps between normalUrl and selectedUrl when its selected state changes.
 */
package com.kwai.yoda.view;

import android.content.Context;

public class YodaURLImageView extends URLImageView {

    public float normalAlpha = 1f;
    public float disabledAlpha = 0.4f;
    public String normalUrl;
    public String selectedUrl;

    public YodaURLImageView(Context context) {
        super(context);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? normalAlpha : disabledAlpha);
    }

    public void setNormalUrl(String url) {
        normalUrl = url;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (isEnabled()) {
            // Enabled, pressed and clickable gives 0.4; enabled in any other state gives 1;
            // disabled gives 0.4 whatever the press state.
            setAlpha((pressed && isClickable()) ? disabledAlpha : normalAlpha);
        } else {
            setAlpha(disabledAlpha);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Both URLs must be set beforehand; their setters only store them and load nothing.
        setImageURI(selected ? selectedUrl : normalUrl);
    }

    public void setSelectedUrl(String url) {
        selectedUrl = url;
    }
}
