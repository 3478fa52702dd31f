/*
 * Request body for the import commit call, holding the session id and upload tokens under their
 * JSON names.
 */
package app.imageimport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommitRequest {
    @SerializedName("tokens")
    public List<String> tokens;
    @SerializedName("taskId")
    public String taskId;
}
