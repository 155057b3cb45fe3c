/*
 * Backs the technical level form. It shows the category list, the level list for the chosen
 * category and a date picker, and each of these writes its pick back to the fragment. addToServer
 * then posts the finished form with its photos. The constructor both keeps the fragment as a field
 * and attaches it to BasePresenter. Server replies come through the BasePresenter callbacks,
 * matched by URL, and the only action taken is closing the form after a successful insert.
 */
package com.telvinix.warmtimedido.fragment.user.addtechicallevel;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.UserTechnicalResponse;
import com.telvinix.warmtimedido.dialog.CategoryDialog;
import com.telvinix.warmtimedido.dialog.CertificateDialog;
import com.telvinix.warmtimedido.dialog.TextAdapter;
import com.telvinix.warmtimedido.dialog.TypeBean;
import com.telvinix.warmtimedido.utils.LogUtil;
import com.telvinix.warmtimedido.utils.ShareUtil;
import com.telvinix.warmtimedido.utils.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class AddTechicalLevelPresenter extends BasePresenter {
    AddTechicalLevelFragment addTechicalLevelFragment;

    public AddTechicalLevelPresenter(AddTechicalLevelFragment addTechicalLevelFragment) {
        this.addTechicalLevelFragment = addTechicalLevelFragment;
        attachView(addTechicalLevelFragment);
    }


    /**
     * Each call builds a new dialog. Tapping an item passes its TypeBean to the fragment and
     * closes the dialog, while viewOnClick closes it without a pick.
     */
    public void showCategory(Context context) {
        CategoryDialog categoryDialog = new CategoryDialog(context);
        categoryDialog.setViewListener(new CategoryDialog.DialogTextListener() {
            @Override
            public void viewOnClick() {
                // The listener can use the local dialog variable because that variable is
                // effectively final.
                categoryDialog.dismiss();
            }

            @Override
            public void onListClick(TextAdapter adapter, View view, int position, long id) {
                TypeBean bean = (TypeBean) adapter.getItem(position);
                addTechicalLevelFragment.setCategoryTypeBean(bean);
                categoryDialog.dismiss();
            }
        });
        categoryDialog.show();
    }

    //证书等级
    public void showCertificateDialog(Context context, int id) {
        // A category id of 0 gets the same toast as having no category. Otherwise the dialog
        // receives id - 1, so category id 3 is passed as 2.
        if (id != 0) {
            CertificateDialog certificateDialog = new CertificateDialog(context, id - 1);
            certificateDialog.setViewListener(new CertificateDialog.DialogTextListener() {
                @Override
                public void viewOnClick() {
                    certificateDialog.dismiss();
                }

                @Override
                public void onListClick(TextAdapter adapter, View view, int position, long id) {
                    TypeBean bean = (TypeBean) adapter.getItem(position);
                    addTechicalLevelFragment.setCertificate(bean);
                    certificateDialog.dismiss();
                }
            });
            certificateDialog.show();
        } else {
            Toast.showText("请先选择类别");
        }
    }


    //发证日期
    public void showDatePicker(Context context) {
        // The picker opens on today's year, month and day.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        //新建日期选择器对话框
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            //当最终日期选择完成时调用
            @Override
            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                // Calendar months are 0-based, so 1 is added: m = 2 gives text of the form y/3/d.
                String date = y + "/" + (m + 1) + "/" + d;
                LogUtil.d(date);
                addTechicalLevelFragment.setDate(date);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * files is varargs: the three slots arrive in order and null entries are dropped, so a form
     * with only photo one posts a one-element array. The user id from ShareUtil is cast to int to
     * fit the bean.
     */
    public void addToServer(String category, int level, String accessName, String getTime, File... files) {
        UserTechnicalResponse userTechnicalResponse = new UserTechnicalResponse();
        // UserTechnicalJson is an inner class, so it can only be created through an enclosing
        // UserTechnicalResponse instance.
        UserTechnicalResponse.UserTechnicalJson userTechnicalJson = userTechnicalResponse.new UserTechnicalJson();
        userTechnicalJson.setTechnicalCategory(category);
        userTechnicalJson.setTechnicalLevel(level);
        userTechnicalJson.setTechnicalCompany(accessName);
        userTechnicalJson.setTechnicalData(getTime);
        userTechnicalJson.setUserId((int) ShareUtil.getInstance().getUserID());
        Gson gson = new Gson();
        String json = gson.toJson(userTechnicalJson);
        ArrayList<File> chosen = new ArrayList<>();
        for (File file : files) {
            if (file != null) chosen.add(file);
        }
        // Reassigning the parameter changes only the local array that is passed below.
        files = chosen.toArray(new File[0]);
        // Posts with a null response class; success for this URL is handled in onSuccess(String)
        // below.
        requestByPost("http://203.0.113.10:8080/wareTime/api/technical/insertTechnical", json, null, true, files);
    }

    @Override
    public void doBefore(String url) {
    }

    @Override
    public <T> void onSuccess(String url, T response) {
    }

    @Override
    public void onSuccess(String url) {
        // Routing depends on this literal matching the URL posted in addToServer.
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/technical/insertTechnical":
                // After a successful insert, the form is removed from the stack.
                addTechicalLevelFragment.pop();
                break;
        }
    }

    @Override
    public void onFailed(String url, int code) {
        // Failure and network-error cases for the insert take no action, so the form stays open
        // with its inputs.
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/technical/insertTechnical":

                break;
        }
    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onNetError(String url) {
        switch (url) {
            case "http://203.0.113.10:8080/wareTime/api/technical/insertTechnical":

                break;
        }
    }
}
