// Stand-in for Android-PickerView (com.contrarywind, package com.bigkoo.pickerview), which no registry
// serves. Wheels are the platform NumberPicker, shown over the decor view given to the builder.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Year, month and day wheels within the builder's range. */
public class TimePickerView extends BasePickerView {
    public final OnTimeSelectListener timeSelectListener;
    public final Calendar startDate;
    public final Calendar endDate;
    public NumberPicker year;
    public NumberPicker month;
    public NumberPicker day;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.decorView = builder.decorView;
        this.layoutRes = builder.layoutRes;
        this.customListener = builder.customListener;
        initViews();
        String[] labels = builder.labels;
        year = addWheel(labels != null ? labels[0] : null);
        month = addWheel(labels != null ? labels[1] : null);
        day = addWheel(labels != null ? labels[2] : null);
        year.setMinValue(startDate != null ? startDate.get(Calendar.YEAR) : 1900);
        year.setMaxValue(endDate != null ? endDate.get(Calendar.YEAR) : 2100);
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        day.setMaxValue(31);
        NumberPicker.OnValueChangeListener clamp = (p, o, n) -> clampDay();
        year.setOnValueChangedListener(clamp);
        month.setOnValueChangedListener(clamp);
        setDate(Calendar.getInstance());
    }

    private void clampDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        clampDay();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    /** Hands the date on the wheels to the select listener. */
    public void returnData() {
        if (timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            timeSelectListener.onTimeSelect(c.getTime(), rootView);
        }
    }
}
