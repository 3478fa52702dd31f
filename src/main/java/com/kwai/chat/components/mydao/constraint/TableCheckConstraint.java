/*
 * Renders a table-level SQLite CHECK constraint from a stored expression, which may refer to
 * several columns. getSqlString returns null when the expression is null or empty.
 */
package com.kwai.chat.components.mydao.constraint;

import android.text.TextUtils;

import app.helper.StringUtils2;

/**
 * <p>表约束：CHECK expression</p>
 */
public class TableCheckConstraint extends TableConstraint {
    public String checkExpression;// check表达式

    public TableCheckConstraint(String checkExpression) {
        type = 4;

        this.checkExpression = checkExpression;
    }

    public String getCheckExpression() {
        return checkExpression;
    }

    @Override
    public String getSqlString() {
        if (!TextUtils.isEmpty(checkExpression)) {
            StringBuilder sb = new StringBuilder(checkExpression.length() + 16);
            sb.append(" CHECK ").append("(");
            // For "start < end" this yields " CHECK (start < end)".
            return StringUtils2.appendAndBuild(sb, checkExpression, ")");
        }
        return null;
    }
}
