/*
 * Read-only wrapper around a list of VideoComment entries; the list is null until filled.
 */
package com.telvinix.warmtimedido.beans.new_perfect_video;

import java.util.List;

/**
 * @Description: 完美舞动视频评论列表的响应
 */
public class VideoCommentBean {

    private List<VideoComment> commentData;//评论列表

    public List<VideoComment> getCommentData() {
        return commentData;
    }
}
