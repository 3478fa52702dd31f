package com.kuaishou.athena.log.realtime;

/**
 * One stored operation log waiting for upload: its JSON content and whether it was saved as a
 * delayed log.
 */
public class Operation {
    private Long id;
    private String content;
    private Boolean is_delayed_log;

    public Operation() {
    }

    public Operation(Long id, String content, Boolean is_delayed_log) {
        this.id = id;
        this.content = content;
        this.is_delayed_log = is_delayed_log;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Boolean getIs_delayed_log() {
        return is_delayed_log;
    }

    public void setIs_delayed_log(Boolean is_delayed_log) {
        this.is_delayed_log = is_delayed_log;
    }
}
