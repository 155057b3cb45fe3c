/*
 * Holds a personal ranking reply: one DanceValueJson entry and a list of them. Each entry carries
 * a dancer's rank, user id, nickname, sex, dance value, level and like count, plus fields for a
 * value change: its type, description, amount, time and equipment addition. LeaderBoardPresenter
 * names this class for both the overall and the in-team ranking requests, and each reply is passed
 * to a page's setListPersonal. Neither field is initialised, so either getter returns null until
 * its setter has run.
 */
package com.telvinix.warmtimedido.fragment.user.leaderboard;

import java.util.List;

public class DancerValueResponse {
    private DanceValueJson danceValueJson;
    private List<DanceValueJson> list;

    public DanceValueJson getDanceValueJson() {
        return danceValueJson;
    }

    public void setDanceValueJson(DanceValueJson danceValueJson) {
        this.danceValueJson = danceValueJson;
    }

    public List<DanceValueJson> getList() {
        return list;
    }

    public void setList(List<DanceValueJson> list) {
        this.list = list;
    }


    /**
     * An inner (non-static) class: building one by hand needs an enclosing response, as in
     * response.new DanceValueJson(). Unset int fields read 0, so a ranking or user id of 0 looks
     * the same as one never filled in.
     */
    public class DanceValueJson {
        private int ranking;
        /**
         * The time stays the string as received; nothing here parses it.
         */
        private String createTs;
        /**
         * The only fractional field; every other number in an entry is a whole int.
         */
        private double equipmentAddition;
        private int dancerValueType;       //跳舞值状态
        private String dancerValueDesc;    //跳舞状态描述
        private int dancerValue;    //跳舞值增减数量
        private int userSex;//用户性别
        private int thumbsUp;
        private int userId;           //用户id
        private String nickUserName;       //昵称
        private int danceValue ;        //跳舞值
        private int danceLevel;           //跳舞等级

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public double getEquipmentAddition() {
            return equipmentAddition;
        }

        public void setEquipmentAddition(double equipmentAddition) {
            this.equipmentAddition = equipmentAddition;
        }

        public String getCreateTs() {
            return createTs;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }

        public int getDancerValueType() {
            return dancerValueType;
        }

        public void setDancerValueType(int dancerValueType) {
            this.dancerValueType = dancerValueType;
        }

        public String getDancerValueDesc() {
            return dancerValueDesc;
        }

        public void setDancerValueDesc(String dancerValueDesc) {
            this.dancerValueDesc = dancerValueDesc;
        }

        public int getDancerValue() {
            return dancerValue;
        }

        public void setDancerValue(int dancerValue) {
            this.dancerValue = dancerValue;
        }

        public int getUserSex() {
            return userSex;
        }

        public void setUserSex(int userSex) {
            this.userSex = userSex;
        }

        public int getThumbsUp() {
            return thumbsUp;
        }

        public void setThumbsUp(int thumbsUp) {
            this.thumbsUp = thumbsUp;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickUserName() {
            return nickUserName;
        }

        public void setNickUserName(String nickUserName) {
            this.nickUserName = nickUserName;
        }

        public int getDanceValue() {
            return danceValue;
        }

        public void setDanceValue(int danceValue) {
            this.danceValue = danceValue;
        }

        public int getDanceLevel() {
            return danceLevel;
        }

        public void setDanceLevel(int danceLevel) {
            this.danceLevel = danceLevel;
        }
    }
}
