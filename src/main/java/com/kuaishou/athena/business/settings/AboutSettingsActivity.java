/*
 * Settings page listing two rows in order, an about entry and then a contract entry, through the
 * base class's entry mechanism.
 */
package com.kuaishou.athena.business.settings;

import android.os.Bundle;

import com.kuaishou.athena.business.settings.model.AboutEntry;
import com.kuaishou.athena.business.settings.model.ContractEntry;

import androidx.annotation.Nullable;

import app.settings.entry.EntryBasePresenter;

import java.util.List;

public class AboutSettingsActivity extends BaseSettingsActivity {
    @Override
    public void addEntries(List<EntryBasePresenter> entries) {
        entries.add(new AboutEntry());
        entries.add(new ContractEntry());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the title bar set there is cleared through
        // onTitleChanged.
        setTitle("");
    }

    @Override
    public String getPageName() {
        return "ABOUT_US";
    }
}
