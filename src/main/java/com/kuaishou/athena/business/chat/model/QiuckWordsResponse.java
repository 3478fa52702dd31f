package com.kuaishou.athena.business.chat.model;

import i.o.f.a.c_2;

import java.io.Serializable;
import java.util.List;

public class QiuckWordsResponse implements Serializable{
    /**
     * Maps the JSON key "questions"; the list is null when the key is absent.
     */
    @c_2("questions")
    public List<String> questionsList;
}
