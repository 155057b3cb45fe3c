/*
 * Plain data holder for one saved search: its row id, the moment it was saved and the text
 * searched for, each with a getter and a setter.
 */
package com.telvinix.warmtimedido.db;

/**
 * @Description: 搜索历史, 本地数据库(SEARCH_HISTORY)的实体
 */
public class SearchHistory {

    private Long id;
    private long date;//保存时间(毫秒), 按它倒序显示
    private String searchInfo;//搜索内容

    /**
     * Leaves id and searchInfo null and date 0 until the setters or the full constructor fill
     * them.
     */
    public SearchHistory() {
    }

    public SearchHistory(Long id, long date, String searchInfo) {
        this.id = id;
        this.date = date;
        this.searchInfo = searchInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }
}
