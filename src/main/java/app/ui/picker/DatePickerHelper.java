/*
 * Shows a year, month and day wheel picker, built once on the first show and reused after that.
 * The confirm callback sets picked before calling the listener's onDateSelected. The dismiss
 * listener uses that flag to decide whether to report onCancel, then clears it for the next
 * showing. Callers set the listener and, if they want, a starting date, then call show.
 */
package app.ui.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.athena.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {

    public interface DateSelectListener {
        void onDateSelected(Date date, View v);
        void onCancel();
    }

    /**
     * Created lazily by createPicker and bound to the activity passed to the first show; later
     * show calls with another activity reuse it.
     */
    public TimePickerView pickerView;
    public Calendar selectedDate;
    public boolean picked;

    /**
     * Must be set before the picker can be confirmed or dismissed, since both callbacks call it
     * without a null check.
     */
    public DateSelectListener listener;

    private void createPicker(Activity activity) {
        Calendar maxDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is January 1, 1900; the upper bound is the
        // current moment.
        minDate.set(1900, 0, 1);

        pickerView = new TimePickerBuilder(activity, (date, v) -> {
            picked = true;
            listener.onDateSelected(date, v);
        })
                .setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.YYg, v -> {
                    TextView title = v.findViewById(butterknife.R.id.title);
                    title.setText("选择生日");
                    // The cancel button dismisses without returnData, so picked stays false and
                    // the dismiss listener reports onCancel.
                    v.findViewById(R.id.cancel)
                            .setOnClickListener(view -> pickerView.dismiss());
                    v.findViewById(R.id.UDg)
                            .setOnClickListener(view -> {
                                // returnData is called before dismiss so picked is set ahead of the
                                // dismiss handler's check.
                                pickerView.returnData();
                                pickerView.dismiss();
                            });
                })
                .setContentTextSize(PickerConstants.TEXT_SIZE)
                .setTextColorCenter(0xFF333333)
                .setTextColorOut(0xFF999999)
                .setDividerColor(0xffcccccc)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(PickerConstants.LINE_SPACING)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLabel("年", "月", "日", null, null, null)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .build();

        pickerView.setOnDismissListener(o -> {
            if (!picked) {
                listener.onCancel();
            }
            // Reset after every dismissal so one confirmed selection does not suppress onCancel
            // the next time the picker closes.
            picked = false;
        });
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public DatePickerHelper setSelectedDate(Calendar date) {
        selectedDate = date;
        return this;
    }

    public void show(Activity activity) {
        if (pickerView == null) {
            createPicker(activity);
        }
        // Applied on every show, so a date passed to setSelectedDate between showings takes
        // effect.
        pickerView.setDate(selectedDate);

        pickerView.show();
    }

}
