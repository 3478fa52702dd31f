package com.kuaishou.athena.account.login.model;

import com.kuaishou.athena.account.Account;

import i.o.f.a.c_2;
import app.login.account.parse.Displayable;

import java.io.Serializable;

/**
 * Account from a social login by token; the annotation keys give the serialized names, so "icon"
 * is read into avatar.
 */
public class SnsTokenAccount implements Serializable, Displayable {

    @c_2("type")
    public String type;
    @c_2("name")
    public String name;
    @c_2("icon")
    public String avatar;

    public static SnsTokenAccount create(String type, String name, String avatar) {
        SnsTokenAccount account = new SnsTokenAccount();
        account.type = type;
        account.name = name;
        account.avatar = avatar;
        return account;
    }

    @Override
    public String display() {
        // Shows the label that Account.tkh maps to type, not the user's name; an unmapped type
        // gives whatever tkh returns for a missing key.
        return Account.tkh.get(type);
    }
}
