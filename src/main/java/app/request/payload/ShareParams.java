/*
 * Gson request body for a share: a title plus lists of item ids and passback parameters.
 */
package app.request.payload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareParams {
    @SerializedName("passBackParams")
    public List<String> passBackParams;


    @SerializedName("itemIds")
    public List<String> itemIds;


    @SerializedName("title")
    public String title;


}
