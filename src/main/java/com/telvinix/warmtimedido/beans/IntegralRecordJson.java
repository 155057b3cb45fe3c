/*
 * Describes one points record: which operation changed the points, by how much, for which user and
 * when, plus a display name. All fields are set and read through plain accessors with no
 * validation. toString prints every field except integOperName.
 */
package com.telvinix.warmtimedido.beans;

/**
 * 自身积分记录查询
 */
public class IntegralRecordJson {
    private int recordId;
    private int integOperId;
    private String integOperDesc;
    /**
     * Plain int, so it may carry negative values as well; an unset record reads 0.
     */
    private int integOperValue;
    private int ownerUserId;//所属的用户id
    /**
     * Timestamps are opaque strings; no format is enforced or parsed here.
     */
    private String createTs;
    private String updateTs;


    /**
     * Not included in toString, so it will not show in logged output.
     */
    private String integOperName;//操作名，--界面显示

    public String getIntegOperName() {
        return integOperName;
    }

    public void setIntegOperName(String integOperName) {
        this.integOperName = integOperName;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getIntegOperId() {
        return integOperId;
    }

    public void setIntegOperId(int integOperId) {
        this.integOperId = integOperId;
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

    public int getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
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

    @Override
    public String toString() {
        return "IntegralRecordJson{" +
                "recordId=" + recordId +
                ", integOperId=" + integOperId +
                ", integOperDesc='" + integOperDesc + '\'' +
                ", integOperValue=" + integOperValue +
                ", ownerUserId=" + ownerUserId +
                ", createTs=" + createTs +
                ", updateTs=" + updateTs +
                '}';
    }
}
