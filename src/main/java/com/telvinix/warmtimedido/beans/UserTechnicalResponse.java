/*
 * Wraps a list of technical certification entries. Each inner UserTechnicalJson holds one user's
 * dance category, level, issuer, certificate data, certificate and status. The list and all fields
 * are stored as given, with no checks or conversions.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 获取用户已经填写过的技术认证数据
 */
public class UserTechnicalResponse {

    private List<UserTechnicalJson> list;//列表

    public List<UserTechnicalJson> getList() {
        return list;
    }

    public void setList(List<UserTechnicalJson> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: creating one with new requires an enclosing UserTechnicalResponse
     * instance.
     */
    public class UserTechnicalJson{

        private int userId;
        private int technicalId;//技术认证id
        private String technicalCategory;//舞蹈种类
        private int technicalLevel;//舞蹈等级
        private String technicalCompany;//颁发证书单位
        /**
         * Always a String, even when it holds a score, so callers must parse numeric content
         * themselves; this class stores no flag saying which kind it holds.
         */
        private String technicalData;//所获得的证书，对应type，1-裸分数，2-文字描述（String）
        private String technicalCertificate;//证书
        /**
         * Codes start at 1, so an unset record reads 0, which matches none of them; compare
         * obtainStatus in UserObtainResponse, which starts at 0.
         */
        private int technicalStatus;//认证状态：1=未认证,2=认证中,3=认证,4=没有通过,5=认证过期

        public int getTechnicalStatus() {
            return technicalStatus;
        }

        public void setTechnicalStatus(int technicalStatus) {
            this.technicalStatus = technicalStatus;
        }

        public int getTechnicalId() {
            return technicalId;
        }

        public void setTechnicalId(int technicalId) {
            this.technicalId = technicalId;
        }

        public String getTechnicalCategory() {
            return technicalCategory;
        }

        public void setTechnicalCategory(String technicalCategory) {
            this.technicalCategory = technicalCategory;
        }

        public int getTechnicalLevel() {
            return technicalLevel;
        }

        public void setTechnicalLevel(int technicalLevel) {
            this.technicalLevel = technicalLevel;
        }

        public String getTechnicalCompany() {
            return technicalCompany;
        }

        public void setTechnicalCompany(String technicalCompany) {
            this.technicalCompany = technicalCompany;
        }

        public String getTechnicalData() {
            return technicalData;
        }

        public void setTechnicalData(String technicalData) {
            this.technicalData = technicalData;
        }

        public String getTechnicalCertificate() {
            return technicalCertificate;
        }

        public void setTechnicalCertificate(String technicalCertificate) {
            this.technicalCertificate = technicalCertificate;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
