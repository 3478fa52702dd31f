/*
 * Shows a three-column wheel picker of numbers, built once on the first show. The column lists are
 * filled first, then the picker is built with a confirm callback that sets selected before
 * notifying the listener. A dismiss listener reports onCancel only when nothing was confirmed,
 * then clears the flag.
 */
package app.ui.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPicker {

    public interface OptionsSelectListener {
        void onOptionsSelected(int options1, int options2, int options3, View v);
        void onCancel();
    }

    public static void onSelected(int options1, int options2, int options3) {

    }

    private void createPicker(Activity activity) {
        // Each list starts at 0, so a wheel index equals its displayed number: index 5 of months
        // is "5". The columns hold 61, 13 and 32 entries, and since createPicker runs only while
        // picker is null they are filled once.
        for (int i = 0; i <= 60; i++) {
            minutes.add(String.valueOf(i));
        }

        for (int i = 0; i <= 12; i++) {
            months.add(String.valueOf(i));
        }

        for (int i = 0; i <= 31; i++) {
            days.add(String.valueOf(i));
        }

        picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
                selected = true;
                listener.onOptionsSelected(options1, options2, options3, v);
        })
                .setOptionsSelectChangeListener(NoopWheelListener.INSTANCE)
                .setTitleText("入坑至今学了多久")
                .setContentTextSize(PickerConstants.TEXT_SIZE)
                .setTextColorCenter(PickerConstants.CENTER_TEXT_COLOR)
                .setTextColorOut(PickerConstants.OUT_TEXT_COLOR)
                .setDividerColor(PickerConstants.DIVIDER_COLOR)
                .setLineSpacingMultiplier(PickerConstants.LINE_SPACING)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLabels("年", "月", "天").setSelectOptions(0, 1, 0)
                .setTextXOffset(-PickerConstants.OFFSET, 0, PickerConstants.OFFSET)
                .build();

        picker.setNPicker(minutes, months, days);
        // Dismiss reports cancel only when no selection was made.
        picker.setOnDismissListener(o -> {
            if (!selected) {
                listener.onCancel();
            }
            selected = false;
        });
        // Initial selection is the first entry of the outer columns and "1" in the middle, applied
        // again once the lists are attached.
        picker.setSelectOptions(0,1,0);
    }

    public List<String> minutes = new ArrayList<>(), months = new ArrayList<>(), days = new ArrayList<>();
    /**
     * Must be set before the picker is confirmed or dismissed, as both callbacks call it without a
     * null check.
     */
    public OptionsSelectListener listener;
    private boolean selected;
    public OptionsPickerView<String> picker;


    public void setListener(OptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (picker == null) {
            createPicker(activity);
        }

        picker.show();
    }
}
