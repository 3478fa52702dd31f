/*
 * Serializable response listing quick-reply question strings read from the JSON key "questions".
 */
package com.kuaishou.athena.business.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QiuckWordsResponse implements Serializable{
    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName("questions")
    public List<String> questionsList;
}
