/*
 * Shows one group whose children are category rows, each with a title and a nested two-column grid
 * of that category's videos driven by a fresh VideoAdapter. Clicks go to the OnChildClickListener
 * passed to setListener: a grid tap becomes onVideoClick with the row and video positions, and a
 * row tap becomes onTitleClick. That listener must be set before the first click, because both
 * forwarders call it directly.
 */
package com.telvinix.warmtimedido.adapter.perfect_video;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.new_perfect_video.VideoListBean;
import com.telvinix.warmtimedido.utils.LogUtil;

import java.util.List;

public class PerfectVideoAdapter extends GroupedRecyclerViewAdapter {
    public Context context;
    /**
     * Category rows; the adapter keeps this list reference, so its size sets the child count of
     * the single group.
     */
    public List<VideoListBean.VideoList> videos;


    public PerfectVideoAdapter(Context context,  List<VideoListBean.VideoList> videos) {
        super(context);
        this.context = context;
        this.videos = videos;

    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return videos.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;

    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_header_perfect_video;
    }

    /**
     * Each bind builds a new grid manager and VideoAdapter for the row at childPosition and
     * re-registers this adapter's own child click forwarder.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView textView = holder.get(R.id.tv_header_title);
        RecyclerView recyclerView = holder.get(R.id.video_list);
        textView.setText(videos.get(childPosition).getClassName());

        GridLayoutManager manager = new GridLayoutManager(context,2);
        LogUtil.d(""+videos.get(childPosition).getRaceVideos().size());
        VideoAdapter adapter = new VideoAdapter(context,videos.get(childPosition).getRaceVideos());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The lambda captures this row's childPosition, so a tap on the third video of row 1
        // reports onVideoClick with 1 and 2.
        adapter.setOnChildClickListener((adapterc,holderc,gpc,chiePosition)->{
            onChildClickListener.onVideoClick(adapterc,holderc,childPosition,chiePosition);
        });

        // Here the row index comes from the click event, not from the bind, so any row's tap
        // reports its own position.
        setOnChildClickListener((adapter1,holder1,groupPosition1,childPosition1)->{
            onChildClickListener.onTitleClick(adapter1,holder1,childPosition1);

        });

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }


    private OnChildClickListener onChildClickListener ;

    public void setListener(OnChildClickListener onItemClickListener){
        this.onChildClickListener = onItemClickListener;
    }



    public interface OnChildClickListener {
        void onTitleClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int childPosition);

        void onVideoClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder,int tilePosition ,int childPosition);
    }


    @Override
    public int getGroupCount() {
        return 1;
    }
}
