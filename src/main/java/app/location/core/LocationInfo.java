/*
 * Abstract location record holding coordinates and address parts, with subclasses supplying
 * updateAddress. The coordinate getters map NaN to 0.0, while isIllegalLocation checks the raw
 * fields, so a caller can tell a real zero from a missing value. The string getters format through
 * one DecimalFormat shared by all instances. getAddressBase64ForUrl shortens the address until its
 * URL-encoded Base64 form fits a length.
 */
package app.location.core;

import app.StringUtils3;

import android.util.Base64;

import app.helper.StringUtils2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;

public abstract class LocationInfo {
    public double mLatitude;
    public double mLongitude;
    public String mCountry;
    public String mProvince;
    public String mCity;
    public String mStreet;
    public String mAddress;
    public static final DecimalFormat sCoordinateFormat = StringUtils3.newDecimalFormat("#");

    static {
        // Caps formatted coordinates at six fraction digits.
        sCoordinateFormat.setMaximumFractionDigits(6);
    }

    public LocationInfo(double latitude, double longitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mAddress = "";
    }

    public LocationInfo(double latitude, double longitude, String address) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mAddress = address;
    }

    public abstract void updateAddress() throws IOException;

    public String getAddress() {
        return this.mAddress;
    }

    // Shortens the address until its converted Base64 form fits maxCount (no limit when maxCount <= 0).
    public String getAddressBase64ForUrl(int maxCount) {
        for (String address = getAddress(); address.length() > 0; address = StringUtils2.substringTail(address, -1, 0)) {
            // Uses the address's UTF-8 bytes, and NO_WRAP keeps line breaks out of the Base64
            // text.
            String base64String = Base64.encodeToString(address.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
            String encodedString = StringUtils2.encodeForUrl(base64String);
            // The length test uses the URL-encoded form, but the method returns the plain Base64
            // string, so the caller still has to URL-encode it.
            if (maxCount <= 0 || encodedString.length() <= maxCount) {
                return base64String;
            }
        }

        // Reached when the address starts out empty, or when no shortened form fits maxCount.
        return "";
    }

    public double getLatitude() {
        return Double.isNaN(this.mLatitude) ? 0.0D : this.mLatitude;
    }

    public String getLatitudeString() {
        return sCoordinateFormat.format(getLatitude());
    }

    public double getLongitude() {
        return Double.isNaN(this.mLongitude) ? 0.0D : this.mLongitude;
    }

    public String getLongitudeString() {
        return sCoordinateFormat.format(getLongitude());
    }

    public boolean isIllegalLocation() {
        // True when either stored coordinate is NaN, which is how LocationStorage.load builds a
        // location whose saved JSON lacks a coordinate.
        return Double.isNaN(this.mLatitude) || Double.isNaN(this.mLongitude);
    }

}
