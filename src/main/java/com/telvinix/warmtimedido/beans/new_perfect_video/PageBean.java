/*
 * Request body carrying only the page number to fetch; if unset, it stays 0.
 */
package com.telvinix.warmtimedido.beans.new_perfect_video;

/**
 * @Description: 分页
 */
public class PageBean {

    private int currentPage;//当前页

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
