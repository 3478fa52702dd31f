package app.yoda.location;

/**
 * @Description 保存了地点信息实体
 */
public class LocationInfo {
    /**
     * 纬度
     */
    public float mLatitude;
    /**
     *经度
     */
    public float mLongitude;
    /**
     * 类型
     */
    public String mType;
    /**
     * 精度
     */
    public float accuracy;
    /**
     * 速度
     */
    public float mSpeed;

    /**
     * Instantiates a new Location info.
     *
     * @param latitude  the latitude
     * @param longitude the longitude
     */


    public LocationInfo(float latitude,float longitude) {
        // Only latitude and longitude are set here; type stays null and accuracy and speed stay 0
        // until their setters are called.
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    /**
     * Sets latitude.
     *
     * @param latitude the latitude
     */

    public void setLatitude(float latitude) {
        mLatitude = latitude;
    }

    /**
     * Sets longitude.
     *
     * @param longitude the longitude
     */

    public void setLongitude(float longitude) {
        mLongitude = longitude;
    }

    /**
     * Gets accuracy.
     *
     * @return the accuracy
     */

    public float getAccuracy () {
        return accuracy;
    }

    /**
     * Gets latitude.
     *
     * @return the latitude
     */

    public float getLatitude() {
        return mLatitude;
    }

    /**
     * Gets longitude.
     *
     * @return the longitude
     */

    public float getLongitude() {
        return mLongitude;
    }

    /**
     * Gets speed.
     *
     * @return the speed
     */

    public float getSpeed() {
        return mSpeed;
    }

    /**
     * Gets type.
     *
     * @return the type
     */

    public String getType() {
        return mType;
    }

    /**
     * Sets accuracy.
     *
     * @param accuracy the accuracy
     */

    public void setAccuracy(float accuracy) {
        // This field has no "m" prefix, unlike the others; the getter and setter still pair with
        // it directly.
        this.accuracy = accuracy;
    }

    /**
     * Sets speed.
     *
     * @param speed the speed
     */

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */

    public void setType(String type) {
        // Stored as given; no check is made for null or empty, so callers reading the type must
        // handle null.
        mType = type;
    }
}
