package com.kuaishou.athena.model.response;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.model.User;

import lib.app.core.model.paging.CursorListResponse;
import lib.app.core.model.paging.CursorResponseDefaults;
import lib.app.core.model.paging.ListResponseDefaults;
import lib.foundation.utility.StringUtils;

import java.io.Serializable;
import java.util.List;

public class UsersResponse implements CursorListResponse<User>, Serializable {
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
        return ListResponseDefaults.hasPrevious(this);
    }

    @Override
    public List<User> getItems() {
        return mUsers;
    }

    @Override
    public boolean hasMore() {
        return !StringUtils.isEmpty(cursor) && !"-1".equals(cursor);
    }

    @Override
    public String toQueryString() {
        return CursorResponseDefaults.toQueryString(this);
    }

}
