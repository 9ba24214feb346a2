/*
 * Shows the in-class practice screen, whose content comes from a MediaPlaySubjectFragment built
 * from the intent's "id" extra. The toolbar title, the text back button and the back icon each
 * close the activity. The submit button forwards to the fragment. The fragment is added to the
 * container only when none was restored, so a recreated activity keeps the one the fragment
 * manager already holds.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;

/**
 * 随堂练习页面，内容由 MediaPlaySubjectFragment 承载
 */
public class newSubjectActivity extends BaseActivity {

    /**
     * Set at the end of onCreate, either from the restored fragment manager or as a new instance.
     * The submit handler still checks it for null before forwarding.
     */
    private MediaPlaySubjectFragment mediaPlaySubjectFragment;

    TextView back;
    ImageView back_iv;
    TextView tollbar_title;
    TextView submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_subject);

        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);

        tollbar_title=(TextView) findViewById(R.id.toolbar_title);
        back=(TextView) findViewById(R.id.back_tv);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        submit=(TextView) findViewById(R.id.submit);

        tollbar_title.setText("随堂练习");
        tollbar_title.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submit.setOnClickListener(view->{
            if(mediaPlaySubjectFragment!=null){
                mediaPlaySubjectFragment.submit();
            }
        });


         // After recreation, the fragment manager has already restored the fragment into the
         // container. It is looked up here so that a second copy is not added on top of it.
         if (savedInstanceState != null) {
             mediaPlaySubjectFragment = (MediaPlaySubjectFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
         }
         // This also covers a restored state where the lookup found nothing, so a fragment is
         // always set once onCreate returns.
         if (mediaPlaySubjectFragment == null) {
         mediaPlaySubjectFragment = MediaPlaySubjectFragment.newInstance(this.getIntent().getStringExtra("id"));
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, mediaPlaySubjectFragment)
                .commit();
         }

   }

}
