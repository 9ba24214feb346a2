/*
 * Shows a course catalogue in three linked levels: groups as tabs, subjects as a horizontal row of
 * buttons, and courses as a vertical list, with pull-to-refresh that reloads from the top. Data
 * moves through a chain of HttpUtils requests whose answers all come back to getCommonResult. The
 * group list leads to initGroup and a subject request, the subject list leads to a course request,
 * and the course list fills the lower list. The request tag tells the three answers apart.
 * currentTab and currentSubject are the shared indexes that each later request reads, so they must
 * stay within the lists they index.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.ui.VerticalRefreshLayout;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.RoundedCornersTransformation;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew;
import com.solronia.yitongjiaoyu.ui.freecourse.GroupBean;
import com.solronia.yitongjiaoyu.ui.freecourse.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment implements HttpUtils.ICommonResult {
    private static final String TAG = "CourseFragment";

    /**
     * Optional toolbar background; when set, the toolbar is resized for it and the title turns
     * white, otherwise the plain resize is used.
     */
    private Drawable drawable = null;

    public CourseFragment() {
    }

    public CourseFragment(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Passes the drawable to the constructor and puts only the layout id in the arguments, so the
     * drawable lives in a field and not in the Bundle; a fragment the system recreates through the
     * no-argument constructor has a null drawable and gets the plain toolbar.
     */
    public static CourseFragment newInstance(Drawable drawable) {
        CourseFragment homeFragment = new CourseFragment(drawable);
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", R.layout.fragment_course);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }


    @BindView(R.id.toolbar_title)
    TextView tollbarTitle;
    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;
    @BindView(R.id.tab_group)
    TabLayout tabGroup;
    @BindView(R.id.recycler_subject)
    RecyclerView recyclerSubject;
    @BindView(R.id.recycler_course)
    RecyclerView recyclerCourse;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.refresh)
    VerticalRefreshLayout refresh;

    /**
     * Index of the selected group tab and of the selected subject button; the subject adapter
     * compares positions with currentSubject to pick the highlight, and both indexes go into every
     * course request.
     */
    private int currentTab=0;
    private int currentSubject = 0;
    /**
     * The adapters hold these same list objects, so the fragment changes them only in place with
     * clear and addAll; assigning a new list to the field would leave the adapter showing the old
     * one.
     */
    private MyCourseAdapter myCourseAdapter;
    private List<CourseBean> courseBeanList;
    private MyGroupAdapter myGroupAdapter;
    private List<SubjectBean> subjectBeanList;

    /**
     * Replaced whole on each group answer and read by currentTab; it stays null until the first
     * group answer arrives.
     */
    private List<GroupBean> groupBeanList;

    private String userName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used right after this call, so it must already have set them and
        // rootView.
        super.onCreateView(inflater, container, savedInstanceState);
        if (drawable != null) {
            resizeTollbar(drawable);
            toolbarMain.setBackground(drawable);
            tollbarTitle.setTextColor(Color.WHITE);
        } else {
            resizeTollbar();
        }
        tollbarTitle.setText("课程购买");

        // The stored user name is read once here and sent with every request, including refreshes
        // and taps.
        userName = SharedpreferencesUtil.getUserName(getContext());
        // Adapters are attached before the first request goes out, so the answers always have
        // lists to fill.
        init();
        HttpUtils.getHomeGroup(TAG, userName, this);
        refresh.setColorSchemeColors(Color.BLUE);
        // A refresh restarts the whole chain from the group request; the spinner is stopped when
        // any answer with this fragment's tag arrives.
        refresh.setOnRefreshListener(() -> {
            HttpUtils.getHomeGroup(TAG, userName, this);
        });
        return rootView;
    }

    private void init() {
        initSubject();
        initCourse();

    }

    /**
     * Vertical course list bound to courseBeanList; it starts empty and is filled only by course
     * answers.
     */
    private void initCourse() {
        courseBeanList = new ArrayList<>();
        myCourseAdapter = new MyCourseAdapter(courseBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerCourse.setLayoutManager(linearLayoutManager);
        recyclerCourse.setAdapter(myCourseAdapter);
    }

    /**
     * Horizontal row of subject buttons bound to subjectBeanList; it starts empty and is filled by
     * subject answers.
     */
    private void initSubject() {
        subjectBeanList = new ArrayList<>();
        myGroupAdapter = new MyGroupAdapter(subjectBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerSubject.setLayoutManager(linearLayoutManager);
        recyclerSubject.setAdapter(myGroupAdapter);
    }


    /**
     * Rebuilds the tabs from groupBeanList and asks for the subjects of the first group. With a
     * null or empty group list the tabs are left as they are and the subject request goes out with
     * an empty group id.
     */
    private void initGroup(){
        String groupId="";

        if (!(groupBeanList==null||groupBeanList.size()<=0)){
            groupId=groupBeanList.get(0).getId();
            tabGroup.removeAllTabs();
            for (int i=0;i<groupBeanList.size();i++){
                // Each tab's tag is its index in groupBeanList, which onTabSelected reads back as
                // currentTab; for example the third tab carries tag 2.
                tabGroup.addTab(tabGroup.newTab().setText(groupBeanList.get(i).getGroupname()).setTag(i));
            }
        }

        // TAG+1 is the string "CourseFragment1", which marks the answer as a subject list.
        HttpUtils.getHomeSubject(TAG+1,userName,groupId,this);

        tabGroup.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Picking a tab moves to that group and back to its first subject before the
                // subject request, so the course request that follows uses subject index 0.
                currentTab = (int)tab.getTag();
                currentSubject=0;
                HttpUtils.getHomeSubject(TAG+1,userName,groupBeanList.get(currentTab).getId(),CourseFragment.this);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }




    @Override
    public void getCommonResult(String tag, CommonResult commonResult) {
        // All three tags contain TAG, so "CourseFragment", "CourseFragment1" and "CourseFragment2"
        // pass; any other tag returns here without touching the views.
        if (!tag.contains(TAG)){
            return;
        }

        // The spinner stops for every answer with a matching tag, whether it succeeded or not.
        refresh.setRefreshing(false);
        if (commonResult!=null){
            String code = commonResult.getCode();
            String data = commonResult.getData();
            commonResult.getMessage();
            Gson gson = new Gson();
            // Only the code "1" counts as success; any other code hides the course list, shows the
            // empty view and raises a toast.
            if (code.equals("1")){
                //获取所有分组
                if (TAG.equals(tag)){
                    groupBeanList = gson.fromJson(data, new TypeToken<List<GroupBean>>() {
                    }.getType());
                    initGroup();
                }
                //获取当前分组的子分组
                if ((TAG+1).equals(tag)){
                    subjectBeanList.clear();
                    subjectBeanList.addAll(gson.fromJson(data, new TypeToken<List<SubjectBean>>() {
                    }.getType()));
                    myGroupAdapter.notifyDataSetChanged();

                    // The course request reads both the current tab and the current subject. With
                    // no group or subject to read, the empty view is shown instead.
                    if (groupBeanList==null||currentTab>=groupBeanList.size()||currentSubject>=subjectBeanList.size()){
                        courseBeanList.clear();
                        myCourseAdapter.notifyDataSetChanged();
                        recyclerCourse.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }else {
                        // TAG+2 marks the answer as a course list; with currentTab 1 and
                        // currentSubject 0 it sends the second group's id and the first subject's
                        // id.
                        HttpUtils.getHomeCourse(TAG+2,userName,groupBeanList.get(currentTab).getId(),subjectBeanList.get(currentSubject).getId(),this);
                    }
                }
                //获取当前子分组的课程
                if ((TAG+2).equals(tag)){
                    // The list is shown before filling and hidden again below if the answer holds
                    // no courses, so an empty answer ends on the empty view.
                    recyclerCourse.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    courseBeanList.clear();


                    courseBeanList.addAll(gson.fromJson(data,new TypeToken<List<CourseBean>>() {
                    }.getType()));
                    myCourseAdapter.notifyDataSetChanged();

                    if (courseBeanList.size()==0){
                        recyclerCourse.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }

                }

            }else {
                recyclerCourse.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                showToast("数据错误");
            }
        }else {
            // A null result is handled like a server failure: list hidden, empty view shown, toast
            // raised.
            recyclerCourse.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            showToast("服务器异常");
        }


    }


    /**
     * Renders one row per course from the shared list and opens the course detail screen when a
     * row is tapped.
     */
    private class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.MyHolder> {
        private List<CourseBean> courseBeanList;

        private MyCourseAdapter(List<CourseBean> courseBeanList) {
            this.courseBeanList = courseBeanList;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_course, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            CourseBean courseBean = courseBeanList.get(position);
            holder.title.setText(courseBean.getTitle());
            holder.title2.setText(courseBean.getShorttitle());
            // The price is shown with a yuan sign in front; a price of 99 shows as ￥99.
            holder.tv_class_xianjia.setText("￥"+courseBean.getPrice());

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new RoundedCornersTransformation(getContext(),10,0,RoundedCornersTransformation.CornerType.ALL));
            // The image URL is the base prefix from Constants joined to the course's relative
            // imgurl.
            Glide.with(getContext()).load(Constants.URL_BASE_HEAD+courseBean.getImgurl()).into(holder.courselist_item_img);

            holder.itemView.setOnClickListener(view->{
                Intent intent = new Intent(getContext(), ShopClassInfoActivityNew.class);
                // The detail screen receives the course's class id and a fixed type id of "1".
                intent.putExtra("clsid", courseBean.getClassid());
                intent.putExtra("typeid", "1");
                getActivity().startActivity(intent);
            });

        }

        @Override
        public int getItemCount() {
            return courseBeanList.size();
        }


        public class MyHolder extends RecyclerView.ViewHolder {
            private ImageView courselist_item_img;
            private TextView title, title2, tv_class_xianjia;

            private MyHolder(@NonNull View itemView) {
                super(itemView);
                courselist_item_img = itemView.findViewById(R.id.courselist_item_img);
                title = itemView.findViewById(R.id.title);
                title2 = itemView.findViewById(R.id.title2);
                tv_class_xianjia = itemView.findViewById(R.id.tv_class_xianjia);
            }
        }
    }

    /**
     * Renders one button per subject, white on the selected background for the position equal to
     * currentSubject and black on the plain background for the rest.
     */
    private class MyGroupAdapter extends RecyclerView.Adapter<MyGroupAdapter.MyHoler> {
        private List<SubjectBean> subjectBeanList;

        private MyGroupAdapter(List<SubjectBean> subjectBeanList) {
            this.subjectBeanList = subjectBeanList;
        }

        @NonNull
        @Override
        public MyHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_subject_adapter, parent, false);
            return new MyHoler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHoler holder, int position) {
            holder.button.setText(subjectBeanList.get(position).getSubjectname());
            if (position==currentSubject){
                holder.button.setTextColor(Color.WHITE);
                holder.button.setBackgroundResource(R.drawable.selector_onbutton);
            }else {
                holder.button.setTextColor(Color.BLACK);
                holder.button.setBackgroundResource(R.drawable.selector_button);
            }

            // The lambda keeps the position from bind time; a tap makes it the current subject,
            // requests its courses for the current group, then redraws every button so the
            // highlight moves.
            holder.button.setOnClickListener(view -> {
                currentSubject=position;

                HttpUtils.getHomeCourse(TAG+2,userName,groupBeanList.get(currentTab).getId(),subjectBeanList.get(currentSubject).getId(),CourseFragment.this);
                notifyDataSetChanged();

            });
        }

        @Override
        public int getItemCount() {
            return subjectBeanList.size();
        }


        public class MyHoler extends RecyclerView.ViewHolder {
            Button button;

            public MyHoler(@NonNull View itemView) {
                super(itemView);
                button = itemView.findViewById(R.id.subject);
            }
        }
    }


}
