/*
 * Holds one Gson-mapped integer flag, enterLastTab, which defaults to zero.
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ABTest implements Serializable {
    @SerializedName("enterLastTab")
    public int enterLastTab = 0;
}
