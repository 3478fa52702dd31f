/*
 * Holds one encoded string constant for use elsewhere in the package.
 */
package app.parcel;

public final class ConfigKeys {
   public static final String encodedPayload = "ChhjYXMuaW5mcmEucGFzc3BvcnQuYWRtaW4SIOegp/DiXNnBGs9cyuEF1fLwVaCAvP9D6enH/xzJNSZvGhKdckr5nP2FKGfTRAWPUCrYE9YoBTAB";
}
