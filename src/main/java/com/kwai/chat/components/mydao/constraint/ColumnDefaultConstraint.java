/*
 * Holds a default value and renders it as a column-level DEFAULT clause. The value is inserted
 * verbatim, so a string default must already carry its own SQL quotes.
 */
package com.kwai.chat.components.mydao.constraint;

import app.helper.StringUtils2;

/**
 * <p>column约束：DEFAULT default-value</p>
 */
public class ColumnDefaultConstraint extends ColumnConstraint {
    public String defaultValue;// 缺省

    public ColumnDefaultConstraint(String defaultValue) {
        type = 2;

        this.defaultValue = defaultValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getSqlString() {
        // For "0" this yields " DEFAULT 0".
        return StringUtils2.newBuilder(" DEFAULT ").append(defaultValue).toString();
    }
}
