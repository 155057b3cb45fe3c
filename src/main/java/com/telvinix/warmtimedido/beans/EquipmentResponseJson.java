/*
 * Wraps a list of equipment entries, each described by the inner EquipmentJson type with its id,
 * name, bonus, image, dates, status, owner and validity period. The outer class only stores and
 * returns the list reference; all detail lives in the inner class's plain getters and setters.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * 装备请求对应的实体类
 */
public class EquipmentResponseJson {
    private List<EquipmentJson> list;

    public List<EquipmentJson> getList() {
        return list;
    }

    public void setList(List<EquipmentJson> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so constructing one with new requires an enclosing
     * EquipmentResponseJson instance.
     */
    public class EquipmentJson {
        private int equipmentId;//装备id
        private String equipmentName;//装备名称
        private double equipmentAddition;//装备加成数
        private String equipmentPhoto;//装备图片路径url
        /**
         * Dates are kept as raw strings; nothing here parses them or checks that buyDate comes
         * before overdueDate.
         */
        private String buyDate;//装备购买日期
        private String overdueDate;//装备过期日期
        /**
         * An unset entry reports 0, which is outside the listed states.
         */
        private int status;//装备状态：1-已购买 2-未使用 3-使用中 4-已过期
        private int userId;//用户id
        /**
         * An int with no unit fixed in this class, unlike the two date strings above; nothing here
         * derives overdueDate from buyDate plus this value.
         */
        private int validDate;//装备有效期

        public int getValidDate() {
            return validDate;
        }

        public void setValidDate(int validDate) {
            this.validDate = validDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOverdueDate() {
            return overdueDate;
        }

        public void setOverdueDate(String overdueDate) {
            this.overdueDate = overdueDate;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public int getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(int equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public double getEquipmentAddition() {
            return equipmentAddition;
        }

        public void setEquipmentAddition(double equipmentAddition) {
            this.equipmentAddition = equipmentAddition;
        }

        public String getEquipmentPhoto() {
            return equipmentPhoto;
        }

        public void setEquipmentPhoto(String equipmentPhoto) {
            this.equipmentPhoto = equipmentPhoto;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
