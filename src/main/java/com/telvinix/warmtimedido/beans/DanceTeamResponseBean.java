/*
 * Dance team details with the member list. The team and the nested User are both Serializable, so
 * the whole bean, teammates included, can go through Java serialisation as long as the list
 * instance itself is serialisable.
 */
package com.telvinix.warmtimedido.beans;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 舞队信息
 */
public class DanceTeamResponseBean implements Serializable {

    private int teamId;//舞队id
    private String teamName;//舞队名称
    private String teamLeader;//队长
    private String teamIntroduction;//舞队介绍
    private String teamHeadImgUrl;//舞队头像
    private String teamQrCode;//舞队二维码内容
    private List<User> teammates;//舞队成员

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLeader() {
        return teamLeader;
    }

    public String getTeamIntroduction() {
        return teamIntroduction;
    }

    public String getTeamHeadImgUrl() {
        return teamHeadImgUrl;
    }

    public String getTeamQrCode() {
        return teamQrCode;
    }

    /**
     * teamQrCode is the only field with a setter, so it alone can be changed after the bean is
     * built.
     */
    public void setTeamQrCode(String teamQrCode) {
        this.teamQrCode = teamQrCode;
    }

    public List<User> getTeammates() {
        return teammates;
    }

    public static class User implements Serializable {

        private int userId;
        private String userName;
        private int sex;//0-男 1-女

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getSex() {
            return sex;
        }
    }
}
