/*
 * Gson model of one bound third-party account. Equality and hash use both snsName and nickName
 * null-safely, so equal details collapse to one entry in hash-based collections.
 */
package spaceship.login;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class SnsDetail {

    @SerializedName("snsName")
    public String snsName;

    @SerializedName("nickName")
    public String nickName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SnsDetail)) return false;
        SnsDetail snsDetail = (SnsDetail) o;
        return Objects.equals(snsName, snsDetail.snsName) &&
                Objects.equals(nickName, snsDetail.nickName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(snsName, nickName);
    }
}
