/*
 * Plain data holder for an evaluation call's result, with Gson mapping the JSON "error_msg" and
 * "result" fields onto it.
 */
package com.kwai.imsdk.evaluate;

import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class EvaluationResponse implements Serializable {
    public static final long serialVersionUID = -5083087647557314068L;

    @SerializedName("error_msg")
    public String mErrorMessage;

    @SerializedName("result")
    public int mResult;
}
