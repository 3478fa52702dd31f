package com.kuaishou.athena.account.login.newlogin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.api.SnsProfile;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Profile registration prefills the nickname of the profile it was opened with. */
@RunWith(AppTestRunner.class)
public class ProfileRegisterActivityTest {
    @Test
    public void aNewProfileDeliveredToTheOpenPageIsTheOneShown() {
        ActivityController<ProfileRegisterActivity> page =
                Robolectric.buildActivity(ProfileRegisterActivity.class, withProfile("Li Lei")).setup();
        page.newIntent(withProfile("Han Mei"));
        AppRun.settle();
        assertEquals("Han Mei", ((TextView) page.get().findViewById(R.id.edit_text)).getText().toString());
    }

    private static Intent withProfile(String name) {
        SnsProfile profile = new SnsProfile();
        profile.name = name;
        return new Intent(RuntimeEnvironment.getApplication(), ProfileRegisterActivity.class)
                .putExtra(ProfileRegisterActivity.KEY_PROFILE, Parcels.wrap(profile));
    }
}
