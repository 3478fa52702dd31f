/*
 * Gson target for a plain list of strings together with the server's total count.
 */
package app.feed.page;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StringListResponse {

    @SerializedName("list")
    public List<String> list;

    @SerializedName("totalCount")
    public int totalCount;
}
