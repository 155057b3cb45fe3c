/*
 * Shows a paged, vertical list of commodities for one category, with pull-to-refresh, a category
 * picker in the toolbar and a tap-through to a product's detail screen. The fragment owns the list
 * behind the adapter and the paging state (type and pageIndex). ProductPresenter reads and writes
 * pageIndex, the adapter's load flags and the refresh layout directly when replies come back.
 * initPresenter must run before initFragment, because initFragment calls the presenter created
 * there. Each reload resets pageIndex to 1 and clears the list before asking for page 1.
 */
package com.telvinix.warmtimedido.fragment.mall.productall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.baseclass.AppToolBar;
import com.telvinix.warmtimedido.baseclass.BasePresenter;
import com.telvinix.warmtimedido.baseclass.ToolbarFragment;
import com.telvinix.warmtimedido.beans.Commodity;
import com.telvinix.warmtimedido.dialog.ProductCategoryDialog;
import com.telvinix.warmtimedido.dialog.TextAdapter;
import com.telvinix.warmtimedido.dialog.TypeBean;
import com.telvinix.warmtimedido.fragment.mall.mallhome.ProductAdapter;
import com.telvinix.warmtimedido.fragment.mall.productinfo.ProductInfoFragment;
import com.telvinix.warmtimedido.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends ToolbarFragment implements AppToolBar.OnToolBarClickLisenear {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    public ProductAdapter productAdapter;
    /**
     * The same list instance is handed to the adapter, so the screen updates by adding to or
     * clearing this list and then notifying. It is created in setProductAdapter and never
     * replaced.
     */
    private List<Commodity> container;
    /**
     * Category id sent with every request. It is 0 at start and is replaced by the id picked in
     * the category dialog.
     */
    int type=0;
    /**
     * Next page to request, counting from 1. The presenter increments it after a page arrives
     * unless that page equals the total page count. With 3 pages it goes 1, 2, 3 and then stays at
     * 3.
     */
    int pageIndex=1;
    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    private ProductPresenter productPresenter;
    public ProductFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onToolBarCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    public void setToolBar(AppToolBar toolBar) {
        toolBar.setLeftArrowCenterTextTitleRightText("全部商品", "分类", _mActivity);
        toolBar.setOnToolBarClickLisenear(this);

    }

    @Override
    protected void initFragment() {
        setUpDownOrange();
        setProductAdapter();
        initListener();
        // The first load asks for category 0, page 1.
        productPresenter.GetProductByType(type, pageIndex);
    }

    private void initListener() {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page first also means that a failed refresh clears the list,
                // because the presenter's failure handlers clear only when pageIndex is 1.
                pageIndex=1;
                clearProductList();
                productPresenter.GetProductByType(type,pageIndex);
            }
        });
    }

    /**
     * Appends rather than replaces, so pages pile up in order; callers clear first when starting
     * over.
     */
    public void setProductList(List<Commodity> product){
        container.addAll(product);
        productAdapter.notifyDataSetChanged();
    }
    public void clearProductList(){
        container.clear();
        productAdapter.notifyDataSetChanged();
    }
    private void setProductAdapter() {
        container = new ArrayList<>();
        productAdapter = new ProductAdapter(_mActivity, container,ProductAdapter.VERTICAL,true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setAdapter(productAdapter);
        productAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // childPosition is used as an index into container, the list the adapter was built
                // on; groupPosition is ignored.
                LogUtil.d("product位置:"+childPosition);
                start(ProductInfoFragment.newInstance(container.get(childPosition).getCommodityId()));
            }

        });
        // Paging is driven by scroll state rather than by reaching the end of the list: any fling
        // that enters settling may ask for the next page.
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // state 2 is settling: load the next page while the list is flung, unless a page
                // is still loading (pageIndex moves on only when it is in)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING && !productAdapter.loadState){
                    // A request goes out only while the adapter still reports more data, and
                    // pageIndex already points at the next page here.
                    productAdapter.setLoadState(true);
                    if (productAdapter.getHasData()){
                        productPresenter.GetProductByType(type,pageIndex);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public BasePresenter initPresenter() {
        productPresenter=new ProductPresenter(this);
        return productPresenter;
    }

    @Override
    public void onToolBarClick(View v) {
        // The left toolbar area closes this screen; the right area opens the category dialog.
        switch (v.getId()) {
            case R.id.main_left_layout:
                pop();
                break;
            case R.id.main_right_layout:
                final ProductCategoryDialog productCategoryDialog = new ProductCategoryDialog(_mActivity);
                productCategoryDialog.setViewListener(new ProductCategoryDialog.DialogTextListener() {
                    @Override
                    public void viewOnClick() {
                        productCategoryDialog.dismiss();
                    }

                    @Override
                    public void onListClick(TextAdapter adapter, View view, int position, long id) {
                        // Picking a category clears the list, shows the chosen name as the right
                        // toolbar text and restarts at page 1 of the new type.
                        TypeBean bean= (TypeBean) adapter.getItem(position);
                        clearProductList();
                        toolBar.setRight("当前:"+bean.getName());
                        pageIndex=1;
                        type=bean.getId();
                        productPresenter.GetProductByType(type, pageIndex);
                        productCategoryDialog.dismiss();
                    }
                });
                productCategoryDialog.show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields no longer reference the destroyed views.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // refresh and rvProduct stay null until this bind runs on the view the base class built.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }
}
