package im.sdk.evmero.device;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Android ids that are not unique to a device (emulators and known bad builds hand out the same
 * value), lower case. Such an id is not used as the device id.
 */
public final class DeviceIdBlacklist {

    public static final Set<String> BLACKLIST = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "9774d56d682e549c",
            "0123456789abcdef",
            "0000000000000000",
            "ffffffffffffffff",
            "1234567890abcdef")));

    private DeviceIdBlacklist() {
    }
}
