/*
 * Gson model of the getSnsInfo result: the user id, the bound phone and the bound third-party
 * accounts.
 */
package spaceship.login;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccountSecurityInfo {

    @SerializedName("userId")
    public String userId;

    @SerializedName("bindPhone")
    public String bindPhone;

    @SerializedName("bindSnsDetail")
    public List<SnsDetail> bindSnsDetails;
}
