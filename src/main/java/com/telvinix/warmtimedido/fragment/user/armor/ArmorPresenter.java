/*
 * Fetches the equipment list for the stored user and passes it to ArmorFragment. getArmorList
 * posts a JSON body that holds only the user id. BasePresenter's request machinery then calls
 * onSuccess with the parsed EquipmentResponseJson, and onSuccess dispatches on the URL.
 */
package com.telvinix.warmtimedido.fragment.user.armor;

import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.EquipmentResponseJson;
import com.telvinix.warmtimedido.utils.AppUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;

public class ArmorPresenter extends BasePresenter {
    ArmorFragment armorFragment;

    public ArmorPresenter(ArmorFragment armorFragment) {
        this.armorFragment = armorFragment;
    }

    void getArmorList() {
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        // The stored user id is narrowed to int to fit the request field.
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        requestByPost("http://203.0.113.10:8080/wareTime/api/equipment/getEquipmentList", AppUtil.convertJson(commonRequestJson), EquipmentResponseJson.class, true);
    }

    @Override
    public void doBefore(String url) {

    }

    @Override
    public <T> void onSuccess(String url, T value) {
        switch (url) {
            // This label must match the URL string given to requestByPost exactly, because the
            // callback is dispatched on it.
            case "http://203.0.113.10:8080/wareTime/api/equipment/getEquipmentList":
                EquipmentResponseJson equipmentResponseJson = (EquipmentResponseJson) value;
                armorFragment.setList(equipmentResponseJson.getList());
                break;
        }
    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onNetError(String url) {

    }

    /**
     * Failure and network-error callbacks take no action, so the fragment keeps whatever list it
     * already shows.
     */
    @Override
    public void onFailed(String url, int errorCode) {

    }

    @Override
    public void onFinished(String url) {

    }
}
