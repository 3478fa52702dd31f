/*
 * Shows a letter-sorted list of countries, loaded from a string array resource, with a search
 * field above it. Item clicks go to CountryItemClickListener and text changes go to
 * CountrySearchWatcher, and both are given this activity. letterList, searchInput and clearButton
 * are public, so those classes can use them.
 */
package com.kuaishou.athena.account.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.SwipeBackBaseActivity;
import com.kuaishou.athena.widget.letterlist.LetterSortedList;

import app.account.login.CountryItemClickListener;
import app.account.login.CountrySearchWatcher;
import app.util2.StatusBarUtil;

public class SelectCountryActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    public static final String KEY_COUNTRY_NAME = "COUNTRY_NAME";
    public static final String KEY_COUNTRY_CODE = "COUNTRY_CODE";
    public static final String KEY_COUNTRY_FLAT_DRAWABLE_ID = "COUNTRY_FLAT_DRAWABLE_ID";
    public static final String KEY_COUNTRY_FLAG_DRAWABLE_NAME = "COUNTRY_FLAG_DRAWABLE_NAME";
    public LetterSortedList letterList;
    public EditText searchInput;
    public View clearButton;

    @Override
    public String getPageName() {
        return "SELECT_COUNTRY";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vZg);
        StatusBarUtil.setColor(this, 0, null);
        StatusBarUtil.applyForCountryList(this);
        letterList = findViewById(R.id.KCg);
        // Every entry of the array resource is handed to the list at once; filtering is left to
        // the search watcher.
        String[] datas = getResources().getStringArray(R.array.Agd);
        letterList.setData(datas);
        letterList.getListView().setOnItemClickListener(new CountryItemClickListener(this));
        clearButton = findViewById(R.id.pCg);
        searchInput = findViewById(R.id.editor);
        searchInput.addTextChangedListener(new CountrySearchWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pCg:
                // Clearing goes through setText, which also notifies the CountrySearchWatcher
                // registered in onCreate, so the list reacts as if the user had deleted the text.
                searchInput.setText("");
                break;
            default:
                break;
        }
    }

}
