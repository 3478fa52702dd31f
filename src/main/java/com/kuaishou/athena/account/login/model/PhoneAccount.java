package com.kuaishou.athena.account.login.model;

import i.o.f.a.c_2;
import app.login.account.parse.Displayable;

import java.io.Serializable;

/**
 * Serializable so it can travel in an Intent or Bundle; display() shows the raw phone number
 * without the country code.
 */
public class PhoneAccount implements Serializable, Displayable {

    @c_2("countryCode")
    public String countryCode;
    @c_2("phone")
    public String phone;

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
