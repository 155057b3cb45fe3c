/*
 * Read-only comment entry: the commenter's avatar and nickname plus the text, all strings that are
 * null until filled.
 */
package com.telvinix.warmtimedido.beans.new_perfect_video;

/**
 * @Description: 完美舞动视频的评论
 */
public class VideoComment {

    private String userPhoto;//评论人头像
    private String userNickName;//评论人
    private String commentContent;//评论内容

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
