/*
 * Loads and saves the current user's delivery address for AddressFragment over two POST endpoints.
 * Each request sends a Gson-encoded body built around the stored user id. Replies arrive through
 * the BasePresenter callbacks and are told apart by comparing the full request URL with the same
 * string literals used to send them, so a URL changed in one place must be changed in every place.
 * A loaded address is pushed into the fragment's fields. A successful save shows a toast,
 * broadcasts ADDRESS_REFRESH so pages showing the address reload it, and closes the fragment.
 */
package com.telvinix.warmtimedido.fragment.mall.address;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommonRequestJson;
import com.telvinix.warmtimedido.beans.UserAddressResponse;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;
import com.telvinix.warmtimedido.utils.eventbus.ClassEvent;
import com.telvinix.warmtimedido.utils.eventbus.EventBusInfoCode;
import com.telvinix.warmtimedido.utils.eventbus.EventBusUtil;

public class AddressPresenter extends BasePresenter {

    AddressFragment addressFragment;

    public AddressPresenter(AddressFragment addressFragment) {
        attachView(addressFragment);
        this.addressFragment = addressFragment;
    }

    public void getAddress() {
        CommonRequestJson commonRequestJson = new CommonRequestJson();
        commonRequestJson.setUserId((int) ShareUtil.getInstance().getUserID());
        requestByPost("http://203.0.113.10:8080/wareTime/api/prizeAddress/getUserPrizeAddress", new Gson().toJson(commonRequestJson), UserAddressResponse.class,true);
    }

    public void setAddress() {
        UserAddressResponse userAddressResponse = new UserAddressResponse();
        userAddressResponse.setUserId((int) ShareUtil.getInstance().getUserID());
        // The form is read straight from the fragment's EditText fields, so this must run while
        // those views are bound. Empty fields are sent as empty strings.
        userAddressResponse.setAddress(addressFragment.etUserAddress.getText().toString());
        userAddressResponse.setPhone(addressFragment.etUserPhone.getText().toString());
        userAddressResponse.setUserRelname(addressFragment.etUserName.getText().toString());
        // No response class is given here, and the save URL is matched only in the one-argument
        // onSuccess below.
        requestByPost("http://203.0.113.10:8080/wareTime/api/prizeAddress/saveOrUpdateAddress", new Gson().toJson(userAddressResponse),null, true);
    }

    @Override
    public <T> void onSuccess(String wholeUrl, T response) {
        switch (wholeUrl) {
            case "http://203.0.113.10:8080/wareTime/api/prizeAddress/getUserPrizeAddress":
                UserAddressResponse userAddressResponse = (UserAddressResponse) response;
                addressFragment.setAddress(userAddressResponse);
                break;
        }
    }

    @Override
    public void doBefore(String wholeUrl) {

    }

    @Override
    public void onSuccess(String wholeUrl) {
        switch (wholeUrl) {
            case "http://203.0.113.10:8080/wareTime/api/prizeAddress/saveOrUpdateAddress":
                Toast.showText("保存成功");
                EventBusUtil.sendEvent(new ClassEvent<String>(EventBusInfoCode.ADDRESS_REFRESH,""));
                addressFragment.pop();
                break;
        }
    }

    @Override
    public void onFailed(String wholeUrl, int errorCode) {
        switch (wholeUrl) {
            case "http://203.0.113.10:8080/wareTime/api/prizeAddress/getUserPrizeAddress":

                break;
        }
    }

    @Override
    public void onNetError(String wholeUrl) {
        switch (wholeUrl) {
            case "http://203.0.113.10:8080/wareTime/api/prizeAddress/getUserPrizeAddress":
                // A network error while loading closes the address page. A failure code on the
                // same request leaves the page open.
                addressFragment.pop();
                break;
        }
    }

    @Override
    public void onFinished(String wholeUrl) {

    }
}
