/*
 * Gson-mapped collection of resource rules: a list of rules, one default rule, and lists of backup
 * rules grouped under Integer keys.
 */
package com.kwai.imsdk.internal.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RulesData implements Serializable {

    @SerializedName("rules")
    public List<ResourceRule> mRules;

    @SerializedName("defaultRule")
    public ResourceRule mDefaultRule;

    @SerializedName("backupRules")
    public Map<Integer, List<ResourceRule>> mBackupRules;

    public static final long serialVersionUID = -6267864872447638596L;
}
