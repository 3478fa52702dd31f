/*
 * Holds one page of users parsed from JSON through the Gson field names and exposes it through
 * PageData. Whether another page exists depends only on the nextCursor value.
 */
package com.kuaishou.athena.model.response;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.model.User;

import android.text.TextUtils;

import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;

import java.io.Serializable;
import java.util.List;

public class UsersResponse implements PageData<User>, Serializable {
    public static final long serialVersionUID = -3467331090157305647L;

    @SerializedName("userInfos") public List<User> mUsers;
    @SerializedName("nextCursor") public String cursor;
    @SerializedName("llsid") public String llsid;
    @SerializedName("showSyncKsUser") public boolean showSyncKsUser;

    @Override
    public String getCursor() {
        return this.cursor;
    }

    @Override
    public boolean hasPrevious() {
        return PageDefaults.isPreviousDisabled(this);
    }

    @Override
    public List<User> getItems() {
        return mUsers;
    }

    @Override
    public boolean hasMore() {
        // A null, empty or "-1" cursor ends paging. For example, "20" gives true and "-1" gives
        // false.
        return !TextUtils.isEmpty(cursor) && !"-1".equals(cursor);
    }

    @Override
    public String getDefaultCursor() {
        return PageCursorDefaults.defaultCursor(this);
    }

}
