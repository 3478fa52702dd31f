package com.kuaishou.athena.account.login.model;

import com.kuaishou.athena.account.Account;

import com.google.gson.annotations.SerializedName;
import app.login.account.parse.Displayable;

import java.io.Serializable;

/**
 * Account from a social login by code; the annotation keys give the serialized names, so "icon" is
 * read into avatar.
 */
public class SnsCodeAccount implements Serializable, Displayable {

    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String avatar;

    public static SnsCodeAccount create(String type, String name, String avatar) {
        SnsCodeAccount account = new SnsCodeAccount();
        account.type = type;
        account.name = name;
        account.avatar = avatar;
        return account;
    }

    @Override
    public String display() {
        // Shows the label that Account.LOGIN_TYPE_LABELS maps to type, not the user's name; an unmapped type
        // gives whatever LOGIN_TYPE_LABELS returns for a missing key.
        return Account.LOGIN_TYPE_LABELS.get(type);
    }
}
