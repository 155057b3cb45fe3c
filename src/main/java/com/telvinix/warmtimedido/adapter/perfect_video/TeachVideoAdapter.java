/*
 * Lists teaching videos in one group of thumbnail cards and can append a load-more footer below
 * them. Two flags drive that footer: loadState decides whether it exists, and hasData decides
 * whether it shows a spinner with the load-more text or the no-more-data text. Both setters
 * refresh the whole list.
 */
package com.telvinix.warmtimedido.adapter.perfect_video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvinix.warmtimedido.R;
import com.telvinix.warmtimedido.adapter.base.GroupedRecyclerViewAdapter;
import com.telvinix.warmtimedido.adapter.holder.BaseViewHolder;
import com.telvinix.warmtimedido.beans.CircleVideoResponse;
import com.telvinix.warmtimedido.utils.GlideUtil;

import java.util.List;

public class TeachVideoAdapter extends GroupedRecyclerViewAdapter{

     Context context;
    List<CircleVideoResponse.CircleVideo> items;
    /**
     * Starts true, so the footer shows the spinner until sethasData(false) is called.
     */
    boolean hasData = true;

    /**
     * Whether the single group has a footer; it is public, but writing it directly skips the
     * refresh that setLoadState performs.
     */
    public boolean loadState;
    public TeachVideoAdapter(Context ctx, List<CircleVideoResponse.CircleVideo> items) {
        super(ctx);
        this.context = ctx;
        this.items = items;
    }


    @Override
    public int getGroupCount() {

        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        if (loadState)
            return true;
        else
            return false;
    }
    /**
     * The id is just the adapter position, so it changes when items are inserted or removed ahead
     * of it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Indexes items directly; an index outside the list throws IndexOutOfBoundsException.
     */
    public CircleVideoResponse.CircleVideo getitem(int position){
        return items.get(position);
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.rv_pull_to_load_more;
    }


    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_items_teach_video;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView iv_video_img = holder.get(R.id.iv_video_img);
        ImageView iv_play = holder.get(R.id.iv_play);

        TextView tv_video_name = holder.get(R.id.tv_video_name);
        TextView tv_good_num = holder.get(R.id.tv_good_num);
        TextView tv_play_count = holder.get(R.id.tv_play_count);

        // Dims the play icon to 30% opacity on every bind.
        iv_play.setAlpha(0.3f);

        /*****************************获取数据************************************/
        CircleVideoResponse.CircleVideo item = items.get(childPosition);

        /*****************************进行显示***********************************/

        if (holder.itemView.getTag()==null||!holder.itemView.getTag().equals(item.getVideoImg())){
            // The item view's tag remembers the image URL last loaded into this holder, so
            // rebinding the same video skips a new image request; a different URL, or no tag yet,
            // loads again.
            GlideUtil.getIntance().setImageWithCache(item.getVideoImg(),iv_video_img);
            holder.itemView.setTag(item.getVideoImg());
        }

        tv_video_name.setText(item.getVideoName());

        // Building a string keeps setText on the CharSequence overload; for example, 12 likes
        // shows as "(12) ".
        tv_good_num.setText("("+ item.getThumbsUp()+") ");
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        ProgressBar pb = holder.get(R.id.pb);
        TextView tvGetMore = holder.get(R.id.tv_pull_to_fresh);

        if (!hasData){
            pb.setVisibility(View.GONE);
            tvGetMore.setText("没有更多数据");
        }else{
            pb.setVisibility(View.VISIBLE);
            tvGetMore.setText("加载更多");
        }

    }

    public void setLoadState(boolean loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void sethasData(boolean hasData) {
        this.hasData = hasData;
        notifyDataSetChanged();
    }

    public boolean getHasData(){
      return   hasData ;
    }

}
