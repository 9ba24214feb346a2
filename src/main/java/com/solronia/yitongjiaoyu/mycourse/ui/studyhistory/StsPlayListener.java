/*
 * Receives the STS credential result started by a tap in HistoryOfVideoStudy. On success it stores
 * the credentials and the tapped vid in static GlobalPlayerConfig fields. It then starts
 * AliVideoPlayerActivity with the class ids the activity copied into its fields before the
 * request.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.studyhistory;

import android.content.Intent;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth;

class StsPlayListener implements StsAuth.StsAuthInterface {
    final String vid;
    final HistoryOfVideoStudy activity;

    StsPlayListener(HistoryOfVideoStudy activity, String vid) {
        this.activity = activity;
        this.vid = vid;
    }

    /**
     * The credentials and vid go into GlobalPlayerConfig before the intent is built. The intent
     * carries the class ids, the played length as "percent", the top class id and History as its
     * source.
     */
    @Override
    public void stsSuccess(String AccessKeyId,
                           String AccessKeySecret,
                           String SecurityToken) {
        GlobalPlayerConfig.mStsAccessKeySecret = AccessKeySecret;
        GlobalPlayerConfig.mStsAccessKeyId = AccessKeyId;
        GlobalPlayerConfig.mStsSecurityToken = SecurityToken;
        GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.STS;
        GlobalPlayerConfig.isShowButton = true;
        GlobalPlayerConfig.mVid = vid;
        Intent intent = new Intent(activity, AliVideoPlayerActivity.class);

        intent.putExtra("classid", activity.classid);
        intent.putExtra("classtype", activity.classTypeid);
        intent.putExtra("subid", activity.subjectid);
        intent.putExtra("percent", activity.percent);
        intent.putExtra("topClassID", activity.topClassid);
        intent.putExtra("from", AliVideoPlayerActivity.From.History);
        activity.startActivity(intent);
    }

    @Override
    public void stsFailed(String msg) {
        // On failure the tap's progress dialog closes and a toast is shown. No player is started.
        activity.dismissProDialog();
        activity.showToast(msg);
    }
}
