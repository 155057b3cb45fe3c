/*
 * Sends the paged commodity-list request as a JSON POST and turns each reply into changes on
 * ProductFragment: it appends items, advances pageIndex, updates the adapter's loading and
 * more-data flags and stops the refresh spinner. Callbacks are routed by comparing the request URL
 * with the list endpoint constant, so replies for any other URL are ignored. loadState is set true
 * when a request goes out and false again on success, failure or network error.
 */
package com.telvinix.warmtimedido.fragment.mall.productall;

import com.google.gson.Gson;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.beans.CommodityResponse;
import com.telvinix.warmtimedido.beans.CommonRequestJson;

public class ProductPresenter extends BasePresenter {
    private static final String PRODUCTLIST = "http://203.0.113.10:8080/wareTime/api/commodity/getCommodityList";
    /**
     * The presenter changes this fragment's fields and views directly instead of going through an
     * interface.
     */
    ProductFragment productFragment;

    public ProductPresenter(ProductFragment productFragment) {
        this.attachView(productFragment);
        this.productFragment = productFragment;
    }

    /**
     * The request body carries only the category type and page number, serialized with Gson.
     */
    public void GetProductByType(int type,int pageIndex){
        CommonRequestJson jsonObject=new CommonRequestJson();
        jsonObject.setCommodityType(type);
        jsonObject.setPageIndex(pageIndex);
        // Loading is marked before the request is sent, so the scroll listener does not ask for
        // the same page a second time while this one is pending.
        productFragment.productAdapter.loadState = true;
        requestByPost(PRODUCTLIST,new Gson().toJson(jsonObject), CommodityResponse.class,true);
    }
    @Override
    public void doBefore(String url) {
    }
    @Override
    public void onFinished(String url) {
        switch (url){
            case PRODUCTLIST:
                // Stops the pull-to-refresh spinner only if it is running; a scroll-triggered load
                // never starts it.
                if (productFragment.refresh.isRefreshing()){
                    productFragment.refresh.setRefreshing(false);
                }
                break;
        }
    }
    @Override
    public <T> void onSuccess(String url, T bean) {

        switch (url){

            case PRODUCTLIST:
                CommodityResponse commodityResponse= (CommodityResponse) bean;
                // Items are appended before the flags change, so the adapter already holds the new
                // page when loading is marked finished.
                productFragment.setProductList(commodityResponse.getList());
                productFragment.productAdapter.setLoadState(false);
                // Only exact equality with the total page count ends paging; any other total moves
                // to the next page and keeps more data available.
                if (commodityResponse.getTotalPage()==productFragment.pageIndex){
                    productFragment.productAdapter.sethasData(false);
                }else {
                    productFragment.pageIndex++;
                    productFragment.productAdapter.sethasData(true);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String url) {

    }



    @Override
    public void onFailed(String url,int code) {
        switch (url){
            case PRODUCTLIST:
                // A failed later page keeps the pages already loaded; the next fling asks again.
                if (productFragment.pageIndex == 1) {
                    productFragment.clearProductList();
                }
                productFragment.productAdapter.setLoadState(false);
                break;
        }
    }

    @Override
    public void onNetError(String url) {
        switch (url){
            case PRODUCTLIST:
                // onFinished is not called on a network error, so the spinner is stopped here.
                productFragment.refresh.setRefreshing(false);
                if (productFragment.pageIndex == 1) {
                    productFragment.clearProductList();
                }
                productFragment.productAdapter.setLoadState(false);
                break;
        }
    }
}
