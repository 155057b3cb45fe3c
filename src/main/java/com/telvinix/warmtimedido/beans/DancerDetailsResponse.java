/*
 * Holds three result values for one dancer: an equipment bonus as a double, and personal and team
 * rankings as ints. Unset fields read as 0, and a ranking of 0 cannot be told apart from an absent
 * value.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 个人排行查询的Json
 */
public class DancerDetailsResponse {

    private double equipmentAddition;//装备加成
    private int personalRanking;//舞者排行
    private int teamRanking;//战队排行

    public double getEquipmentAddition() {
        return equipmentAddition;
    }

    public void setEquipmentAddition(double equipmentAddition) {
        this.equipmentAddition = equipmentAddition;
    }

    public int getPersonalRanking() {
        return personalRanking;
    }

    public void setPersonalRanking(int personalRanking) {
        this.personalRanking = personalRanking;
    }

    public int getTeamRanking() {
        return teamRanking;
    }

    public void setTeamRanking(int teamRanking) {
        this.teamRanking = teamRanking;
    }
}
