// Stand-in for Android-PickerView (com.contrarywind, package com.bigkoo.pickerview), which no registry
// serves. Wheels are the platform NumberPicker, shown over the decor view given to the builder.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
