/*
 * Turns a tapped row of the country picker into an activity result. The row's name is split at its
 * "+" into a dialling code and a trimmed country name. These go into an Intent together with the
 * flag drawable name and id, and the picker activity returns RESULT_OK and finishes.
 */
package app.account.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.kuaishou.athena.account.login.SelectCountryActivity;

import app.ui.widget.list.CountryItem;

public class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectCountryActivity activity;

    public CountryItemClickListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            final CountryItem countryItem = new CountryItem(activity.letterList.getItem(position));
            // When there is no "+", indexOf gives -1, so substring(0, -1) throws; the catch only
            // prints it, and no result is set. Example: "China +86" gives code "86" and name
            // "China".
            final int index = countryItem.getName().indexOf("+");

            Intent intent = new Intent();
            intent.putExtra("COUNTRY_CODE",
                    countryItem.getName().substring(index + 1));
            intent.putExtra("COUNTRY_NAME",
                    countryItem.getName().substring(0, index).trim());
            intent.putExtra("COUNTRY_FLAG_DRAWABLE_NAME",
                    countryItem.getFlagDrawableName());
            intent.putExtra("COUNTRY_FLAT_DRAWABLE_ID",
                    countryItem.getFlatDrawableId());

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
