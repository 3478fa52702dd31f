/*
 * Holds a phone number and its country code as a serializable, Gson-mapped record; display shows
 * only the number, without the country code.
 */
package com.kuaishou.athena.account.login.model;

import com.google.gson.annotations.SerializedName;
import app.login.account.parse.Displayable;

import java.io.Serializable;

public class PhoneAccount implements Serializable, Displayable {

    @SerializedName("countryCode")
    public String countryCode;
    @SerializedName("phone")
    public String phone;

    /**
     * Builds an account from the two values as given; the arguments take the phone first, the
     * reverse of the field order.
     */
    public static PhoneAccount create(String phone, String countryCode) {
        PhoneAccount account = new PhoneAccount();
        account.phone = phone;
        account.countryCode = countryCode;
        return account;
    }

    @Override
    public String display() {
        return phone;
    }
}
