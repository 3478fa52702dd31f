/*
 * Describes a column-level PRIMARY KEY with a sort direction and an optional AUTOINCREMENT, and
 * renders it as the matching SQLite clause. The constructor validates the order type before it
 * sets any field. getSqlString and the isAscOrder/isDescOrder accessors then read that stored
 * value.
 */
package com.kwai.chat.components.mydao.constraint;

import com.kwai.chat.components.mylogger.MyAssert;

import app.helper.StringUtils2;

/**
 * <p>column约束：ColumnPrimryKey</p>
 */
public class ColumnPrimarykeyConstraint extends ColumnConstraint {

    public static final int ORDER_TYPE_ASC = 0;// ASC升序
    public static final int ORDER_TYPE_DESC = 1;// DESC降序

    public int orderType = ORDER_TYPE_ASC;
    public boolean enableAutoIncrement = false;// 是否启用自增长

    public ColumnPrimarykeyConstraint(int orderType) {
        this(orderType, false);
    }

    public ColumnPrimarykeyConstraint(int orderType, boolean enableAutoIncrement) {
        // Only 0 (ASC) or 1 (DESC) passes the MyAssert check.
        checkOrderTypeValidity(orderType);
        type = 4;

        this.orderType = orderType;
        this.enableAutoIncrement = enableAutoIncrement;
    }

    private void checkOrderTypeValidity(int orderType) {
        MyAssert.forceAssert(orderType >= ORDER_TYPE_ASC && orderType <= ORDER_TYPE_DESC, "valid order type value is [0,1]");
    }

    @Override
    public String getSqlString() {
        StringBuilder sb = StringUtils2.newBuilderWithCapacity(64, " PRIMARY KEY ");
        // Any value other than ASC renders as DESC. For example, DESC with auto-increment yields "
        // PRIMARY KEY  DESC  AUTOINCREMENT ", and SQLite ignores the extra spaces.
        if (orderType == ORDER_TYPE_ASC) {
            sb.append(" ASC ");
        } else {
            sb.append(" DESC ");
        }

        if (enableAutoIncrement) {
            sb.append(" AUTOINCREMENT ");
        }
        return sb.toString();
    }

    public boolean isAscOrder() {
        return orderType == ORDER_TYPE_ASC;
    }

    public boolean isDescOrder() {
        return orderType == ORDER_TYPE_DESC;
    }

    public boolean isEnableAutoIncrement() {
        return enableAutoIncrement;
    }
}
