/*
 * One page of video comments with the total page count. Each VideoComment names the commenter and
 * the user replied to, the latter being meaningful only when coverCommentId is non-zero; a value
 * of 0 marks a top-level comment. Every field is read-only through getters.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 视频评论列表的响应
 */
public class CommentResponse {

    private List<VideoComment> list;//评论列表
    private int totalPage;//总页数

    public List<VideoComment> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class VideoComment {

        private String img;//评论人头像
        private String userName1;//评论人
        private String userName2;//被回复的人
        private int coverCommentId;//被回复的评论id, 0为不是回复
        private String commentContent;//评论内容

        public String getImg() {
            return img;
        }

        public String getUserName1() {
            return userName1;
        }

        public String getUserName2() {
            return userName2;
        }

        public int getCoverCommentId() {
            return coverCommentId;
        }

        public String getCommentContent() {
            return commentContent;
        }
    }
}
