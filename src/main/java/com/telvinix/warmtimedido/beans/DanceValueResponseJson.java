/*
 * Pairs a list of dance-value records with an overall total supplied alongside it. The total is
 * stored as given and is not computed from the list, so the two can disagree if they are set
 * separately.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 舞值获得记录的响应Json
 */
public class DanceValueResponseJson {

    private List<IntegralRecordJson> list;//舞值记录
    private int totalDanceValue;//总舞值

    public int getTotalDanceValue() {
        return totalDanceValue;
    }

    public void setTotalDanceValue(int totalDanceValue) {
        this.totalDanceValue = totalDanceValue;
    }

    public List<IntegralRecordJson> getList() {
        return list;
    }

    public void setList(List<IntegralRecordJson> list) {
        this.list = list;
    }

    /**
     * This nested type shares its simple name with the top-level IntegralRecordJson, and inside
     * this file the name refers to this one. It is a non-static inner class, so creating one with
     * new needs an enclosing DanceValueResponseJson.
     */
    public class IntegralRecordJson {

        private int userId;
        private int danceValue;//舞值的数值
        private String integOperDesc;//舞值获得的描述
        private String createTs;//舞值的获得时间

        public String getIntegOperDesc() {
            return integOperDesc;
        }

        public void setIntegOperDesc(String integOperDesc) {
            this.integOperDesc = integOperDesc;
        }

        public int getDanceValue() {
            return danceValue;
        }

        public void setDanceValue(int danceValue) {
            this.danceValue = danceValue;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getCreateTs() {
            return createTs;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }
    }
}
