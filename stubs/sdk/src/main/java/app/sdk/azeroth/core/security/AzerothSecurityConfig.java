// Stand-in for the maker's Azeroth middleware SDK: its request-signing settings (none here).
package app.sdk.azeroth.core.security;

public class AzerothSecurityConfig {
}
