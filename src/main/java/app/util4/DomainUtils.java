/*
 * Holds a host-suffix matcher and a helper that puts a dot in front of a domain.
 */
package app.util4;

import app.helper.StringUtils2;

import androidx.annotation.NonNull;


import java.util.regex.Pattern;

public class DomainUtils {

    /**
     * The dot before the suffix is required, so a subdomain of a listed suffix matches but the
     * bare suffix itself does not.
     */
    public static final Pattern DOMAIN_PATTERN = Pattern.compile("^.*\\.(alpha\\.example|bravo\\.example|charlie\\.example|delta\\.example|echo\\.example|foxtrot\\.example|golf\\.example)$");

    public static final String DOT = ".";

    /**
     * "host.x" becomes ".host.x"; ".host.x" is returned unchanged.
     */
    public static String withLeadingDot(@NonNull String domain) {
        return domain.startsWith(DOT) ? domain : StringUtils2.concat(DOT, domain);
    }
}
