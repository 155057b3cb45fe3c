/*
 * One page of coach entries with the total page count, so callers can tell whether more pages
 * exist. The nested CoachInformation is Serializable while the outer response is not, so only
 * single entries can go through Java serialisation.
 */
package com.telvinix.warmtimedido.beans;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 明星教练列表的响应
 */
public class CoachInformationResponse {

    private List<CoachInformation> list;//教练列表
    private int totalPage;//总页数

    public List<CoachInformation> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class CoachInformation implements Serializable {

        private int coachId;//教练id
        private String coachName;//教练名称
        private String image;//教练图片
        private String content;//教练介绍
        private int thumbsUp;//点赞数量
        /**
         * videoType is the only field with a setter; every other field has a getter only.
         */
        private int videoType;//请求教练视频时的视频类型

        public int getCoachId() {
            return coachId;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        public int getThumbsUp() {
            return thumbsUp;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        /**
         * Lists all six fields and quotes the string ones; a null string prints as null, so
         * coachName='null' means a null value.
         */
        @Override
        public String toString() {
            return "CoachInformation{" +
                    "coachId=" + coachId +
                    ", coachName='" + coachName + '\'' +
                    ", image='" + image + '\'' +
                    ", content='" + content + '\'' +
                    ", thumbsUp=" + thumbsUp +
                    ", videoType=" + videoType +
                    '}';
        }
    }
}
