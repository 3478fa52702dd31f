/*
 * Holds one phone account record per integer guide type, created on demand, and reports itself not
 * valid.
 */
package app.backstack;

import android.util.SparseArray;

public class BackStackRegistry implements Validatable {

    public static class PhoneAccount {

        public String phone;

        public String countryCode;

        public String token;

        public long expireTime;

        public boolean isBound;
    }

    public SparseArray<PhoneAccount> accounts = new SparseArray<>();

    /**
     * The first call for a key stores a new empty account, so later calls with that key return the
     * same instance.
     */
    public PhoneAccount obtain(int guideType) {
        if (accounts.get(guideType) == null) {
            accounts.put(guideType, new PhoneAccount());
        }
        return accounts.get(guideType);
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
