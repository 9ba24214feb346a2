/*
 * Shows a profile-style header above a list: a tall blurred background image, an avatar, a user
 * name and a central block, with a 500 px transparent footer below. init builds the header and
 * fills the name and avatar from stored preferences. Pulling past the top makes overScrollBy
 * stretch the background by the drag distance and grow the avatar by 0.4 of it. onScrollChanged
 * shrinks and then hides the central block as the header scrolls away. On finger lift,
 * ResetAnimation eases both images back to their recorded sizes, and the central block then
 * animates back to full scale.
 */
package com.solronia.yitongjiaoyu.widge;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.UtilBitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class OverListView extends ListView {
    public View headerView;
    private TextView usernametv;
    private ImageView scaleView,photoView;//放大,头的图片,头像
    /**
     * The rotate sizes and the recorded positions stay 0 until the first overScrollBy or
     * onScrollChanged call; defaultRotateHeight being 0 is what triggers that capture.
     * defaultScaleHeight is set in init instead.
     */
    private int defaultScaleHeight = 0,defaultRotateHeight = 0,defaultRotateWidth = 0;//默认图片宽高的暂存
    private float defaultPhotoViewY =0,defaultUserNameViewY =0;//默认坐标的暂存
    /**
     * Divisor for every scale factor applied to header_centerview, so it must be captured before
     * any animation is built from it.
     */
    private float defaultHeaderCenterCiewHeight=0;//默认头中间区域的高度
    private Context context=null;
    public  OverListView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private View header_centerview =null;
    /**
     * Public fields; in this class only setToolbar writes them.
     */
    public View toolbar=null;//悬浮顶部布局
    public float toolbarBottomY=0;//悬浮顶部布局的底部坐标
    private TextView my_setting_title;
    /**
     * Sets the minimum height of both the header and the background image to half the screen
     * height (1920 px gives 960), so the resting header is at least that tall.
     */
    private void init(Context context) {
        this.context=context;

        // 添加头部view
        headerView = LayoutInflater.from(context).inflate(
                R.layout.view_header, null);
        header_centerview=headerView.findViewById(R.id.header_centerview);
        my_setting_title=headerView.findViewById(R.id.my_setting_title);
        usernametv=(TextView)headerView.findViewById(R.id.username);//名称

        scaleView=(ImageView)headerView.findViewById(R.id.iv_header);//大图
        photoView=(ImageView)headerView.findViewById(R.id.iv_icon);//头像
        // Each measure uses unspecified specs, and any exception is swallowed so init continues to
        // the layout and data steps.
        try {
            headerView.measure(0, 0);
        }
        catch (Exception e)
        {

        }
        try {
            scaleView.measure(0, 0);
        }
        catch (Exception e)
        {

        }
        try {
            photoView.measure(0, 0);
        }
        catch (Exception e)
        {

        }
        headerView.setMinimumHeight(SharedpreferencesUtil.getScreenHeight(context)/2);//屏幕高度的一半
        headerView.requestLayout();
        headerView.invalidate();
        scaleView.setMinimumHeight(SharedpreferencesUtil.getScreenHeight(context)/2);//屏幕高度的一半
        scaleView.requestLayout();
        scaleView.invalidate();
        addHeaderView(headerView);


        // 添加Footer只是撑起来,然后背景设置为透明.这样可以使拉到底部的时候,不会被背景还有下面的菜单的底为背景.
        View footerView = new View(headerView.getContext());
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.FILL_PARENT, 500);
        footerView.setLayoutParams(lp);
        footerView.setBackgroundColor(Color.TRANSPARENT);
        footerView.setClickable(false);
        addFooterView(footerView);

        // The stored name is shown only when both the stored user name and the stored password are
        // non-empty; otherwise the layout's text stays.
        if(!TextUtils.isEmpty(SharedpreferencesUtil.getUserName(context))&&usernametv!=null&&!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(context)))
        {
            usernametv.setText(SharedpreferencesUtil.getUserName(context));//用户名
        }

        // Avatar source order: a stored URL loaded through Glide, else a local file path decoded
        // directly. Any exception is printed and the layout's image is kept.
        if (photoView!=null) {//有头像控件才进行赋值
            try{
                 if(!TextUtils.isEmpty(SharedpreferencesUtil.getUserPhoto(context)))//url不为空就为url取
                {
                    setPhotoViewImageByGlideLoad(SharedpreferencesUtil.getUserPhoto(context));
                }
                else if(!TextUtils.isEmpty(SharedpreferencesUtil.getPhotoPath()))
                {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.outWidth = 200;
                    options.outHeight = 200;
                    // The local-file branch sets the avatar only on API 16 and above.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
                        photoView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeFile(SharedpreferencesUtil.getPhotoPath(), options)));//头像
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Blurs the background once here, before any stretching changes its size.
        UtilBitmap.blurImageView(context,scaleView,3);//图片模糊
        // Resting height that ResetAnimation returns the background to, and the floor below which
        // upward drags stop shrinking it.
        defaultScaleHeight = SharedpreferencesUtil.getScreenHeight(context)/2;//屏幕高度的一半
    }
    /**
     * Loads an avatar from a fixed file under external storage and does nothing if the file is
     * absent. The first pass reads only the image bounds; the second decodes with a sample size
     * taken from them.
     */
    public void initPhotoViewImge()
    {
        BitmapFactory.Options option = new BitmapFactory.Options();
        // 表示不去真的解析图片。哪怕得到了Bitmap以null来代替。
        // 这样的一个状态去查询图片的宽高尺寸信息到options中
        option.inJustDecodeBounds = true;// 这个值是true时候表示不去真正的去解析图片，而是得到图片的头信息
        // 外界的调用仅仅是得到了一个图片的尺寸。
        // 根据尺寸数据显示去进行缩放。
        int scaleX = 0;
        int scaleY = 0;
        int scale = 1;
        File file=new File(Environment.getExternalStorageDirectory()+"/dujiaoshou/temp");
        File f=new File(file,"userimg.jpeg");
        if(!f.exists()) {
        }
        else
        {

            FileInputStream dataSource = null;
            try {
                dataSource = new FileInputStream(f);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            // dataSource就是你所解析图片的提供者。
            BitmapFactory.decodeStream(dataSource, null, option);
            // Integer division, so scale stays 1 unless a ratio exceeds 1. For a 2000 px high, 600
            // px wide image, scaleX=5 and scaleY=3, so scale=5. For 1600 high and 800 wide, both
            // are 4, so the else branch gives 800/400=2.
            scaleX = option.outHeight / 400;
            scaleY = option.outWidth / 200;
            if (scaleX > scaleY) {
                if (scaleX > 1) {
                    scale = scaleX;
                }
            } else {
                if (option.outWidth / 400 > 1) {
                    scale = option.outWidth / 400;
                }
            }
            option.inJustDecodeBounds = false;// 设置成false。让解析器去解析。
            // 把这个值设置给解析器。如果是2的话那么就是四分之一个像素点
            option.inSampleSize = scale;
            // Reads the same file again by path; the stream opened above served only the bounds
            // pass.
            Bitmap bm = BitmapFactory.decodeFile(
                    Environment.getExternalStorageDirectory() + "/dujiaoshou/temp/userimg.jpeg", option);// 按缩放比例加载成小图片,防止OOM
            // An identity matrix, so createBitmap makes an unscaled, filtered copy of the decoded
            // bitmap.
            Matrix matrix = new Matrix();

            Bitmap bitmap2 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), matrix, true);
            photoView.setImageBitmap(bitmap2);
        }
    }
    public void setPhotoViewImage(Bitmap bitmap)
    {
        if(photoView!=null&&bitmap!=null)
            photoView.setImageBitmap(bitmap);
    }
    /**
     * The Glide load is tied to the stored context. The same drawable serves as both placeholder
     * and error image, and ALL caches both the source and the resized result on disk.
     */
    public void setPhotoViewImageByGlideLoad(String url)
    {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//让Glide既缓存全尺寸又缓存其他尺寸
                .placeholder(R.drawable.app_icon_large)//加载占位图片
                .error(R.drawable.app_icon_large);
        Glide.with(context).load(url).apply(options).into(photoView);
    }
    public void setUserName(String name)
    {
        if (name!=null&&usernametv!=null){
            usernametv.setText(name);
        }
    }
    /**
     * toolbarBottomY is computed once from the toolbar's current height and Y; if the toolbar is
     * not yet laid out, its height reads as 0.
     */
    public void setToolbar(View toolbar)
    {
        this.toolbar=toolbar;
        toolbarBottomY=this.toolbar.getHeight()+this.toolbar.getY();
    }
    public void setPhotoViewLongClickListener(OnLongClickListener onLongClickListener)
    {
        if (onLongClickListener!=null&&photoView!=null){
            photoView.setOnLongClickListener(onLongClickListener);
        }

    }
    /**
     * Runs while the list scrolls beyond its bounds. deltaY is negative when the finger pulls
     * down, which stretches the header, and positive when it pushes up, which shrinks it back.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        // deltaX 向右滑动的时候为 负数，向左滑动的时候为正数
        // deltaY 向下滑动的时候为负数，向上滑动的时候为正数
        if (defaultRotateHeight==0){
            defaultRotateHeight=photoView.getHeight();//记录头像默认宽高
            defaultRotateWidth=photoView.getWidth();
            defaultPhotoViewY=photoView.getY();
            defaultUserNameViewY=usernametv.getY();

            defaultHeaderCenterCiewHeight=header_centerview.getHeight();//记录默认高度
            height  =(int)defaultHeaderCenterCiewHeight;
        }//只有一次
        // Example: deltaY=-20 makes the background 20 px taller and the avatar 8 px larger on each
        // side. With deltaY=-2, the 0.8 truncates to 0 and the avatar does not grow.
        if (deltaY < 0) {//下滑拉伸动作
            // 改变放大的scaleView的高度
            ViewGroup.LayoutParams laParams = scaleView.getLayoutParams();
            laParams.height = scaleView.getHeight() - deltaY;
            scaleView.requestLayout();

            ViewGroup.LayoutParams photoview = photoView.getLayoutParams();
            photoview.height = photoView.getHeight() - (int)(deltaY*0.4);
            photoview.width = photoView.getWidth() - (int)(deltaY*0.4);
            photoView.requestLayout();


        }
        // Shrinks only while the background is still above its resting height and the header has
        // not scrolled above the list top, using the same 0.4 avatar ratio.
        if (deltaY > 0 &&scaleView.getHeight() > defaultScaleHeight  && ((View) scaleView.getParent()).getTop() >= 0) {//上拉
            ViewGroup.LayoutParams laParams = scaleView.getLayoutParams();
            laParams.height = scaleView.getHeight() - deltaY;
            scaleView.requestLayout();

            ViewGroup.LayoutParams photoview = photoView.getLayoutParams();
            photoview.height = photoView.getHeight() - (int)(deltaY*0.4);
            photoview.width = photoView.getWidth() - (int)(deltaY*0.4);
            photoView.requestLayout();
        }
        // The base class still performs the normal overscroll handling after the header sizes
        // change.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);
    }
    /**
     * Current target height of header_centerview in px. Its ratio to the default height is the
     * scale last animated to, and the touch-up reset compares it with the default.
     */
    int height = 0;//记录缩放大小
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // Same one-time capture as overScrollBy, because either method may run first.
        if (defaultRotateHeight==0){
            defaultRotateHeight=photoView.getHeight();//记录头像默认宽高
            defaultRotateWidth=photoView.getWidth();
            defaultPhotoViewY=photoView.getY();
            defaultUserNameViewY=usernametv.getY();

            defaultHeaderCenterCiewHeight=header_centerview.getHeight();//记录默认高度
            height  =(int)defaultHeaderCenterCiewHeight;
        }//只有一次

        // Acts only once the header row has scrolled above the list top.
        if (((View) scaleView.getParent()).getTop()<0)
        {
            View mHeadView=(View) scaleView.getParent();

            if (mHeadView.getTop()<0) {
                // The block shrinks 1.5 px per px scrolled. With a default of 200 and a top of
                // -40, de is 200-60=140, so endScale is 0.7. Once de goes negative (top -134
                // here), updates stop and the last scale stays.
                int de=(int) defaultHeaderCenterCiewHeight+(int)(mHeadView.getTop()*1.5);
                if (de >= 0) {
                    // Each scroll step animates over 300 ms from the previous target to the new
                    // one, so startScale comes from height before it is overwritten.
                    float startScale = (int) (height) / defaultHeaderCenterCiewHeight;
                    float endScale = de / defaultHeaderCenterCiewHeight;
                    height = de;//记录缩放大小
                    ObjectAnimator headerHeaderCenterCiewScaleX = ObjectAnimator.ofFloat(header_centerview, "scaleX", startScale, endScale);
                    headerHeaderCenterCiewScaleX.setDuration(300);
                    ObjectAnimator headerHeaderCenterCiewScaleY = ObjectAnimator.ofFloat(header_centerview, "scaleY", startScale, endScale);
                    headerHeaderCenterCiewScaleY.setDuration(300);
                    headerHeaderCenterCiewScaleX.start();
                    headerHeaderCenterCiewScaleY.start();
                }
                // Hidden entirely once the header is more than 300 px above the top.
                if (mHeadView.getTop()<-300)
                {
                    header_centerview.setVisibility(View.GONE);
                }
                else
                {
                    header_centerview.setVisibility(View.VISIBLE);
                }

            }
            else
            {
                ViewGroup.LayoutParams laParams = header_centerview.getLayoutParams();
                laParams.height=(int)defaultHeaderCenterCiewHeight;
                header_centerview.requestLayout();
            }
            // While the image is still stretched and the header is less than 10 px above the top,
            // the overlap is taken off the image height. The header is pinned back to y=0, and the
            // avatar shrinks by 0.4 of the change. Example: height 1100, top -5 gives 1095, and
            // the avatar shrinks by 2.
            if (scaleView.getHeight() > defaultScaleHeight  && mHeadView.getTop()>-10) {
                ViewGroup.LayoutParams laParams = scaleView.getLayoutParams();
                laParams.height = scaleView.getHeight() +mHeadView.getTop();
                mHeadView.layout(scaleView.getLeft(),0,scaleView.getRight(),scaleView.getBottom());
                scaleView.requestLayout();


                ViewGroup.LayoutParams photoview = photoView.getLayoutParams();
                photoview.height = photoView.getHeight() - (int)((scaleView.getHeight()-scaleView.getLayoutParams().height)*0.4);
                photoview.width = photoView.getWidth() - (int)((scaleView.getHeight()-scaleView.getLayoutParams().height)*0.4);
                photoView.requestLayout();
            }

        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_UP starts the reset. Every event still goes to the base class, so normal
        // scrolling and flinging continue.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                ResetAnimation resetAnimation = new ResetAnimation();
                resetAnimation.setDuration(300);
                resetAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // After the image reset, the central block is restored only if it was
                        // scaled and the header is back at the top. It is shown, animated from
                        // height/default to 1, and height is reset so the next gesture starts
                        // clean.
                        if (height!= (int)defaultHeaderCenterCiewHeight){
                        if (headerView.getTop()==0)
                        {
                            if (header_centerview.getVisibility() != View.VISIBLE)
                            {
                                header_centerview.setVisibility(View.VISIBLE);

                            }
                            float startScale = height / defaultHeaderCenterCiewHeight;
                            float endScale = 1.0f;
                            ObjectAnimator headerHeaderCenterCiewScaleX = ObjectAnimator.ofFloat(header_centerview, "scaleX", startScale, endScale);
                            headerHeaderCenterCiewScaleX.setDuration(300);
                            ObjectAnimator headerHeaderCenterCiewScaleY = ObjectAnimator.ofFloat(header_centerview, "scaleY", startScale, endScale);
                            headerHeaderCenterCiewScaleY.setDuration(300);
                            headerHeaderCenterCiewScaleX.start();
                            headerHeaderCenterCiewScaleY.start();

                            height = (int) defaultHeaderCenterCiewHeight;//清除之前的拉伸记录
                        }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                });
                scaleView.startAnimation(resetAnimation);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Each frame moves the current size, not the starting size, a fraction interpolatedTime toward
     * its resting value. From 1200 toward 960 at t=0.5, this gives 1080, and the frames converge
     * to 960 by t=1.
     */
    class ResetAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            ViewGroup.LayoutParams laParams = scaleView.getLayoutParams();
            laParams.height = calcBetweenValue(scaleView.getHeight(), defaultScaleHeight, interpolatedTime);
            scaleView.requestLayout();
            // The avatar is reset only when its recorded default height is over 50 px; otherwise
            // only the background is restored.
            if (defaultRotateHeight>50) {
                ViewGroup.LayoutParams photoview = photoView.getLayoutParams();
                photoview.height = calcBetweenValue(photoView.getHeight(), defaultRotateHeight, interpolatedTime);
                photoview.width = calcBetweenValue(photoView.getWidth(), defaultRotateWidth, interpolatedTime);
                photoView.requestLayout();
            }
        }
    }

    /**
     * Linear interpolation: factor 0 returns one, factor 1 returns other, and the int cast
     * truncates toward zero.
     */
    private int calcBetweenValue(int one, int other, float factor) {
        return (int) (one + (other - one) * factor);
    }

}
