package com.kwai.imsdk.internal.config;

import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Rule set; mBackupRules keys are integers, and a JSON source has string keys that must convert to
 * them.
 */
public class RulesData implements Serializable {

    @c_2("rules")
    public List<ResourceRule> mRules;

    @c_2("defaultRule")
    public ResourceRule mDefaultRule;

    @c_2("backupRules")
    public Map<Integer, List<ResourceRule>> mBackupRules;

    public static final long serialVersionUID = -6267864872447638596L;
}
