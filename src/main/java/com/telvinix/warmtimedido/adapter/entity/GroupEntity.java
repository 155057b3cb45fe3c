package com.telvinix.warmtimedido.adapter.entity;

import java.util.List;

/**
 * A group of GroupedListAdapter: header text, footer text and the children between them.
 */
public class GroupEntity {

    private String header;
    private String footer;
    private List<ChildEntity> children;

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public List<ChildEntity> getChildren() {
        return children;
    }
}
