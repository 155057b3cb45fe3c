/*
 * Pairs a list of points records with a total that is stored as supplied and never summed from the
 * list here. The nested IntegralRecordJson shadows the top-level class of the same name, so the
 * list holds the nested type. That type has fewer fields, with no record or operation ids.
 */
package com.telvinix.warmtimedido.beans;

import java.util.List;

/**
 * @Description: 积分消费查询列表的响应
 */
public class IntegralResponseJson {

    private List<IntegralRecordJson> list;//积分记录
    private int totalIntegral;//总积分

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public List<IntegralRecordJson> getList() {
        return list;
    }

    public void setList(List<IntegralRecordJson> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: new instances need an enclosing IntegralResponseJson, and code
     * outside this file must name it IntegralResponseJson.IntegralRecordJson.
     */
    public class IntegralRecordJson {

        private int userId;
        private int integOperValue;//积分数值（可正可负）
        private String integOperDesc;//积分获得的描述
        private String createTs;//积分的获得时间

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getIntegOperDesc() {
            return integOperDesc;
        }

        public void setIntegOperDesc(String integOperDesc) {
            this.integOperDesc = integOperDesc;
        }

        public int getIntegOperValue() {
            return integOperValue;
        }

        public void setIntegOperValue(int integOperValue) {
            this.integOperValue = integOperValue;
        }

        public String getCreateTs() {
            return createTs;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }
    }
}
