// Stand-in for Android-PickerView (com.contrarywind, package com.bigkoo.pickerview), which no registry
// serves. Wheels are the platform NumberPicker, shown over the decor view given to the builder.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
