/*
 * Request body shared by fetching and posting video comments: the caller sets only the fields a
 * call needs, and any left unset stay 0 or null, since there are no getters or defaults.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 视频评论的请求(获取及提交)
 */
public class TeamVideoComment {

    private int pageIndex;//分页
    private int type;//视频类型
    private int videoId;//视频id
    private String commentContent;//评论内容
    private int commentId;
    /**
     * Stays 0 unless set, as does commentId.
     */
    private int coverCommentId;//被回复的评论id

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCoverCommentId(int coverCommentId) {
        this.coverCommentId = coverCommentId;
    }
}
