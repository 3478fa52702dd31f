/*
 * Plain mutable holder for coordinates and address parts, with no logic.
 */
package app.location;

public class Address2{
    public double mLatitude;
    public double mLongitude;
    public String mAddress;
    public String mStreet;
    public String mCountry;
    public String mProvince;
    public String zipCode;
    public String mCity;
}
