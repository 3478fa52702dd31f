package app.feed.page;

import java.util.List;

import i.o.f.a.c_2;

/**
 * Bare string list; totalCount is taken as sent and is not checked against list.size().
 */
public class StringListResponse {

    @c_2("list")
    public List<String> list;

    @c_2("totalCount")
    public int totalCount;
}
