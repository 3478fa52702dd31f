/*
 * Plain serializable holder pairing a contact string with an os string; from builds one in a
 * single call.
 */
package com.kuaishou.athena.business.chat.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ContactExtra implements Serializable {

    /**
     * 联系人
     */
    public String contact;

    public String os;

    /**
     * Sets both fields as given, including null values, and returns a new instance on every call.
     */
    public static ContactExtra from(String contact, String os) {
        ContactExtra contactExtra = new ContactExtra();
        contactExtra.contact = contact;
        contactExtra.os = os;
        return contactExtra;
    }
}
