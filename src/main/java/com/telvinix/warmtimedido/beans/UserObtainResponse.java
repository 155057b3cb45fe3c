/*
 * Wraps a list of certification records. Each is an inner UserObtainJson with the certificate's
 * level, name, issuer, date, honors, photo, video, status, and create and update times. Both
 * classes are plain holders: getters return stored values and setters overwrite them with no
 * checks. Every date-like field is a String, so ordering or comparing them depends on the text
 * format the values arrive in.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 用户认证Json查询对应
 */
public class UserObtainResponse {

    private List<UserObtainJson> list;

    public List<UserObtainJson> getList() {
        return list;
    }

    public void setList(List<UserObtainJson> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so new instances need an enclosing UserObtainResponse; outside this
     * file it is named UserObtainResponse.UserObtainJson.
     */
    public class UserObtainJson {

        private int userId;
        private int obtainId;//认证id
        /**
         * A String here, whereas UserTechnicalJson keeps its level as an int, so values cannot
         * pass between the two without conversion.
         */
        private String obtainLevel;//等级
        private String obtainCertificate;//证书名称
        private String obtainCompany;//证书颁发公司
        /**
         * No format is enforced; the string is kept exactly as set.
         */
        private String obtainDate;
        private String obtainHonor;//荣誉嘉奖情况
        private String obtainPhoto;//证书照片
        private String obtainVideo;//公开课作品
        /**
         * Here 0 is a real state and also the default for an unset record, so a freshly
         * constructed object reads as in review. The numbering also differs from technicalStatus
         * in UserTechnicalResponse, where 1 means not yet certified.
         */
        private int obtainStatus;//认证状态：0-认证中,1=认证,2=没有通过,3=认证过期,4=未认证
        private String  createTs;//创建时间
        private String  updateTs;//更新时间

        public int getObtainId() {
            return obtainId;
        }

        public void setObtainId(int obtainId) {
            this.obtainId = obtainId;
        }

        public String getObtainLevel() {
            return obtainLevel;
        }

        public void setObtainLevel(String obtainLevel) {
            this.obtainLevel = obtainLevel;
        }

        public String getObtainCertificate() {
            return obtainCertificate;
        }

        public void setObtainCertificate(String obtainCertificate) {
            this.obtainCertificate = obtainCertificate;
        }

        public String getObtainCompany() {
            return obtainCompany;
        }

        public void setObtainCompany(String obtainCompany) {
            this.obtainCompany = obtainCompany;
        }

        public String getObtainDate() {
            return obtainDate;
        }

        public void setObtainDate(String obtainDate) {
            this.obtainDate = obtainDate;
        }

        public String getObtainHonor() {
            return obtainHonor;
        }

        public void setObtainHonor(String obtainHonor) {
            this.obtainHonor = obtainHonor;
        }

        public String getObtainPhoto() {
            return obtainPhoto;
        }

        public void setObtainPhoto(String obtainPhoto) {
            this.obtainPhoto = obtainPhoto;
        }

        public String getObtainVideo() {
            return obtainVideo;
        }

        public void setObtainVideo(String obtainVideo) {
            this.obtainVideo = obtainVideo;
        }

        public int getObtainStatus() {
            return obtainStatus;
        }

        public void setObtainStatus(int obtainStatus) {
            this.obtainStatus = obtainStatus;
        }

        public String getCreateTs() {
            return createTs;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }

        public String getUpdateTs() {
            return updateTs;
        }

        public void setUpdateTs(String updateTs) {
            this.updateTs = updateTs;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
