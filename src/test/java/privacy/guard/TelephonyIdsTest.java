package privacy.guard;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.telephony.SubscriptionInfo;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** The SIM identifiers of a dual-SIM phone, each read through the privacy guard's cache. */
@RunWith(AppTestRunner.class)
public class TelephonyIdsTest {
    @Test
    public void eachSubscriptionGetsItsOwnIdentifier() {
        PrivacyManager.getInstance().setConfig(new PrivacyManager.PrivacyProvider() {
            @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
            @Override public boolean isPackageBlocked() { return false; }
            @Override public boolean isTelephonyBlocked() { return false; }
            @Override public boolean isNetworkBlocked() { return false; }
            @Override public boolean isPrivacyEnable() { return true; }
        });
        assertEquals("1", TelephonyIds.getIccId(sim(1)));
        assertEquals("2", TelephonyIds.getIccId(sim(2)));
        assertEquals("1", TelephonyIds.getIccId(sim(1)));
    }

    private static SubscriptionInfo sim(int id) {
        return SubscriptionInfoBuilder.newBuilder().setId(id).buildSubscriptionInfo();
    }
}
