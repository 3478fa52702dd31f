// Stand-in for Android-PickerView (com.contrarywind, package com.bigkoo.pickerview), which no registry
// serves. Wheels are the platform NumberPicker, shown over the decor view given to the builder.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** Up to three independent option wheels. */
public class OptionsPickerView<T> extends BasePickerView {
    public final OnOptionsSelectListener selectListener;
    public final OnOptionsSelectChangeListener changeListener;
    public final NumberPicker[] pickers = new NumberPicker[3];
    public final int[] selected = new int[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        this.selectListener = builder.selectListener;
        this.changeListener = builder.changeListener;
        this.decorView = builder.decorView;
        this.titleText = builder.titleText;
        initViews();
        for (int i = 0; i < 3; i++) {
            pickers[i] = addWheel(builder.labels != null ? builder.labels[i] : null);
            final int index = i;
            pickers[i].setOnValueChangedListener((p, o, n) -> {
                selected[index] = n;
                if (changeListener != null) {
                    changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                }
            });
        }
        if (builder.selected != null) {
            System.arraycopy(builder.selected, 0, selected, 0, 3);
        }
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        setWheel(0, options1);
        setWheel(1, options2);
        setWheel(2, options3);
        setSelectOptions(selected[0], selected[1], selected[2]);
    }

    private void setWheel(int index, List<T> options) {
        NumberPicker picker = pickers[index];
        if (options == null || options.isEmpty()) {
            picker.setVisibility(android.view.View.GONE);
            return;
        }
        String[] values = new String[options.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(options.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] values = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            selected[i] = values[i];
            if (values[i] >= pickers[i].getMinValue() && values[i] <= pickers[i].getMaxValue()) {
                pickers[i].setValue(values[i]);
            }
        }
    }

    /** Hands the options on the wheels to the select listener. */
    public void returnData() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), rootView);
        }
    }
}
