/*
 * Fragment showing a vertical list of courses, each row with a cover image, two text lines, a
 * lesson count and a duration. The host pushes data in through update, which refills the single
 * list the adapter also holds and switches between the list and an empty-state image. A tapped row
 * stores the course name, sets a shared player path and hands the course ids to the view
 * registered with setActivityView; until a view is registered, taps do nothing.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.bumptech.glide.Glide;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends BaseFragment {
    private MyAdapter myAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shared with MyAdapter by reference, so update must change this instance in place rather than
     * replace it.
     */
    private List<CourseDetailBeanItem> list = new ArrayList<>();
    private MyCourseContract.View mView;
    /**
     * Prefix joined to each course's image path to form the URL that Glide loads.
     */
    private static final String URL_BASE = Constants.URL_BASE_HEAD_B;

    /**
     * Looked up from rootView in onCreateView, so it stays null until the view exists, and update
     * skips the visibility switch while it is null.
     */
    ImageView imageEmpty;

    public MyCourseFragment() {
    }

    /**
     * Passes the layout resource in the arguments under the key layoutId.
     */
    public static MyCourseFragment newInstance() {
        MyCourseFragment fragment = new MyCourseFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId", R.layout.fragment_my_course);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * rootView and recyclerView are used right after the super call, so that call must leave both
     * ready; with no context, no view is built and null is returned.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        if (getContext() != null){
            imageEmpty = rootView.findViewById(R.id.image_empty);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(manager);
            myAdapter = new MyAdapter(list);
            recyclerView.setAdapter(myAdapter);
            return rootView;
        }else{

            return null;
        }

    }

    public void setActivityView(MyCourseContract.View view){
        this.mView = view;
    }
    /**
     * Only a null argument shows the empty image; a non-null list, even with no items, shows the
     * recycler. The items are copied into the shared field, and the adapter is notified only if
     * onCreateView has already built it, so calling this early just fills the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void update(List<CourseDetailBeanItem> list){
        this.list.clear();
        if (list != null){
            this.list.addAll(list);
            if (imageEmpty != null && recyclerView != null){
                imageEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }else {
            if (imageEmpty != null && recyclerView != null){
                imageEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
       if (myAdapter != null){
           myAdapter.notifyDataSetChanged();
       }
    }
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
        private List<CourseDetailBeanItem> mList;

        public MyAdapter(List<CourseDetailBeanItem> list) {
            mList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.items_course, parent, false);
            return new ViewHolder(inflate);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Binding is skipped when the fragment has no context, leaving the recycled row
            // showing whatever it held before.
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(URL_BASE + mList.get(position).getImgurl())
                        .into(holder.imageView);
                holder.title.setText(mList.get(position).getShorttile());
                holder.shortTitle.setText(mList.get(position).getBody());
                // For a course with num 12 and timelength 3 this gives 共12讲,3h.
                String str1 = "共" + mList.get(position).getNum() + "讲," + mList.get(position).getTimelength() + "h";
                holder.total.setText(str1);
                holder.process.setVisibility(View.GONE);
                // The listener uses the position from bind time; the course name is saved to
                // preferences and to GlobalPlayerConfig.mPath4 before the four ids are passed to
                // the registered view.
                holder.itemView.setOnClickListener(v -> {
                    if (mView != null){
                        SharedpreferencesUtil.saveLevelName4(getContext(),mList.get(position).getShorttile());
                        GlobalPlayerConfig.mPath4 = mList.get(position).getShorttile();
                        mView.toIntentActivity(mList.get(position).getId()
                                ,mList.get(position).getSubjectid()
                                ,mList.get(position).getIsdownload()
                                ,mList.get(position).getG_classid());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reports zero rows when the adapter was given no list.
            if (mList != null){
                return mList.size();
            }else {
                return 0;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            private ImageView imageView;
            private TextView title;
            private TextView shortTitle;
            private TextView total;
            private TextView process;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                title = itemView.findViewById(R.id.title);
                shortTitle = itemView.findViewById(R.id.short_title);
                total = itemView.findViewById(R.id.total);
                process = itemView.findViewById(R.id.process);
            }
        }
    }
}
