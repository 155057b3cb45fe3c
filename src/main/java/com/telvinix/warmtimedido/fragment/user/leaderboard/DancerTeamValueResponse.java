/*
 * Holds a team ranking reply: one DanceTeamValueJson entry and a list of them. Each entry carries
 * a team's rank, level, id, name, photo, total value and like count. LeaderBoardPresenter names
 * this class when it posts the team ranking request, and the filled object goes to the team page's
 * setListTeam. Neither field has an initializer, so each getter returns null until its setter has
 * run.
 */
package com.telvinix.warmtimedido.fragment.user.leaderboard;

import java.util.List;

public class DancerTeamValueResponse {
    private DanceTeamValueJson danceTeamValueJson;
    private List<DanceTeamValueJson> list;

    public DanceTeamValueJson getDanceTeamValueJson() {
        return danceTeamValueJson;
    }

    public void setDanceTeamValueJson(DanceTeamValueJson danceTeamValueJson) {
        this.danceTeamValueJson = danceTeamValueJson;
    }

    public List<DanceTeamValueJson> getList() {
        return list;
    }

    public void setList(List<DanceTeamValueJson> list) {
        this.list = list;
    }


    /**
     * An inner (non-static) class, so an entry built in code needs an enclosing response, as in
     * response.new DanceTeamValueJson(). Its int fields read 0 until set, so a ranking of 0 looks
     * the same as one never filled in.
     */
    public class DanceTeamValueJson {
        private int ranking;
        private int danceTeamLevel;           //跳舞等级
        private int teamId;           //跳舞队Id
        private int thumbsUp;
        private String nickUserName;       //昵称
        /**
         * Kept as plain text as received; nothing here checks its form.
         */
        private String danceTeamPhoto;       //舞队头像
        private int danceTeamValue ;        //跳舞舞队总值
        private String teamName;        //跳舞队队名

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public int getThumbsUp() {
            return thumbsUp;
        }

        public void setThumbsUp(int thumbsUp) {
            this.thumbsUp = thumbsUp;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getTeamId() {
            return teamId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }



        public String getNickUserName() {
            return nickUserName;
        }

        public void setNickUserName(String nickUserName) {
            this.nickUserName = nickUserName;
        }

        public int getDanceTeamValue() {
            return danceTeamValue;
        }

        public void setDanceTeamValue(int danceTeamValue) {
            this.danceTeamValue = danceTeamValue;
        }

        public int getDanceTeamLevel() {
            return danceTeamLevel;
        }

        public void setDanceTeamLevel(int danceTeamLevel) {
            this.danceTeamLevel = danceTeamLevel;
        }

        public String getDanceTeamPhoto() {
            return danceTeamPhoto;
        }

        public void setDanceTeamPhoto(String danceTeamPhoto) {
            this.danceTeamPhoto = danceTeamPhoto;
        }
    }
}
