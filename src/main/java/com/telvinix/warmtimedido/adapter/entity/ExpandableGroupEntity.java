package com.telvinix.warmtimedido.adapter.entity;

import java.util.List;

/**
 * A group of ExpandableAdapter: header text, children, and whether the children are shown.
 */
public class ExpandableGroupEntity {

    private String header;
    private List<ChildEntity> children;
    private boolean isExpand;

    public String getHeader() {
        return header;
    }

    public List<ChildEntity> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
