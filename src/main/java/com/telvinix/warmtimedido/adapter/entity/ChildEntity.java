package com.telvinix.warmtimedido.adapter.entity;

/**
 * One child row of a grouped list: its text.
 */
public class ChildEntity {

    private String child;

    public String getChild() {
        return child;
    }
}
