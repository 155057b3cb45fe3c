/*
 * Holds a class id and a PageBean together, with plain getters and setters and no checks.
 */
package com.telvinix.warmtimedido.adapter.perfect_video;

import com.telvinix.warmtimedido.beans.new_perfect_video.PageBean;

public class AllVideoRequestBean {
    private int classId;
    /**
     * Null until setPageBean is called.
     */
    private PageBean pageBean;

    public int getClassId() {
        return classId;
    }
    public void setClassId(int classId) {
        this.classId = classId;
    }


    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }
}
