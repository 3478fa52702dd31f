/*
 * Holds a collation name and renders it as a column-level COLLATE clause for an SQLite column
 * definition.
 */
package com.kwai.chat.components.mydao.constraint;

import app.helper.StringUtils2;

/**
 * <p>column约束：COLLATE collation-name</p>
 */
public class ColumnCollateConstraint extends ColumnConstraint {
    public String collateClause;// COLLATE BINARY | NOCASE | RTRIM | 用户自定义的比较方式

    public ColumnCollateConstraint(String collateClause) {
        type = 5;

        this.collateClause = collateClause;
    }

    public String getCollateClause() {
        return collateClause;
    }

    @Override
    public String getSqlString() {
        // The name is appended as is, so for "NOCASE" the result is " COLLATE NOCASE".
        return StringUtils2.newBuilder(" COLLATE ").append(collateClause).toString();
    }
}
