/*
 * Holds one dance team's identity, description, leader, images, location and level. Its getters
 * and setters store values unchanged, and its toString lists every field. It declares no
 * constructor, so instances start with ints at 0 and strings at null until set. Both id and
 * danceTeamId exist and are stored separately, so setting one never updates the other.
 */
package com.telvinix.warmtimedido.beans;

public class DanceTeamJson {
    /**
     * Distinct from danceTeamId below; nothing here keeps the two equal, so callers must pick the
     * one the other side expects.
     */
    private int	id;//舞队自身id
    private int danceTeamId;//舞队id
    private String danceTeamName;//舞队名称
    private String danceTeamIntroduction;//舞队介绍
    /**
     * Holds only the leader's numeric user id; no leader name or profile is carried here.
     */
    private int danceTeamLeader;//舞队队长id



    private String danceTeamHeadimgurl;//队长头像
    private String danceTeamQrcode;//舞队二维码
    /**
     * Province, city and area are three free strings, with no check that they form a valid
     * hierarchy.
     */
    private String danceTeamProvince;//舞队所在的省
    private String danceTeamCity;//舞队所在的市
    private String danceTeamArea;//舞队所在的区

    /**
     * No range is enforced; an unset team reports level 0.
     */
    private int danceTeamLevel;//舞队等级

    @Override
    public String toString() {
        return "DanceTeamJson{" +
                "id=" + id +
                ", danceTeamId=" + danceTeamId +
                ", danceTeamName='" + danceTeamName + '\'' +
                ", danceTeamIntroduction='" + danceTeamIntroduction + '\'' +
                ", danceTeamLeader=" + danceTeamLeader +
                ", danceTeamHeadimgurl='" + danceTeamHeadimgurl + '\'' +
                ", danceTeamQrcode='" + danceTeamQrcode + '\'' +
                ", danceTeamProvince='" + danceTeamProvince + '\'' +
                ", danceTeamCity='" + danceTeamCity + '\'' +
                ", danceTeamArea='" + danceTeamArea + '\'' +
                ", danceTeamLevel=" + danceTeamLevel +
                '}';
    }

    public int getDanceTeamLevel() {
        return danceTeamLevel;
    }

    public void setDanceTeamLevel(int danceTeamLevel) {
        this.danceTeamLevel = danceTeamLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDanceTeamId() {
        return danceTeamId;
    }

    public void setDanceTeamId(int danceTeamId) {
        this.danceTeamId = danceTeamId;
    }

    public String getDanceTeamName() {
        return danceTeamName;
    }

    public void setDanceTeamName(String danceTeamName) {
        this.danceTeamName = danceTeamName;
    }

    public String getDanceTeamIntroduction() {
        return danceTeamIntroduction;
    }

    public void setDanceTeamIntroduction(String danceTeamIntroduction) {
        this.danceTeamIntroduction = danceTeamIntroduction;
    }

    public int getDanceTeamLeader() {
        return danceTeamLeader;
    }

    public void setDanceTeamLeader(int danceTeamLeader) {
        this.danceTeamLeader = danceTeamLeader;
    }

    public String getDanceTeamHeadimgurl() {
        return danceTeamHeadimgurl;
    }

    public void setDanceTeamHeadimgurl(String danceTeamHeadimgurl) {
        this.danceTeamHeadimgurl = danceTeamHeadimgurl;
    }

    public String getDanceTeamQrcode() {
        return danceTeamQrcode;
    }

    public void setDanceTeamQrcode(String danceTeamQrcode) {
        this.danceTeamQrcode = danceTeamQrcode;
    }

    public String getDanceTeamProvince() {
        return danceTeamProvince;
    }

    public void setDanceTeamProvince(String danceTeamProvince) {
        this.danceTeamProvince = danceTeamProvince;
    }

    public String getDanceTeamCity() {
        return danceTeamCity;
    }

    public void setDanceTeamCity(String danceTeamCity) {
        this.danceTeamCity = danceTeamCity;
    }

    public String getDanceTeamArea() {
        return danceTeamArea;
    }

    public void setDanceTeamArea(String danceTeamArea) {
        this.danceTeamArea = danceTeamArea;
    }
}
