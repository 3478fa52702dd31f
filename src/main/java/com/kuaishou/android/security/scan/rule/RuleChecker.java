package com.kuaishou.android.security.scan.rule;

/**
 * Checks a reported value against the scan rules.
 */
public interface RuleChecker {
    boolean isMatch(String value);

    boolean isExcluded(String value);
}
