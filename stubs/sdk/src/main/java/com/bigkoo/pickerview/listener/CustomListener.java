// Stand-in for Android-PickerView (com.contrarywind, package com.bigkoo.pickerview), which no registry
// serves. Wheels are the platform NumberPicker, shown over the decor view given to the builder.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Sets up the picker's custom layout (its title and buttons). */
public interface CustomListener {
    void customLayout(View v);
}
