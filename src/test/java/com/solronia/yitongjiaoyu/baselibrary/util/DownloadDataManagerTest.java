/*
 * Adds video and audio downloads through DownloadDataManager, then reads them back from the
 * default Realm. Video rows with the same videoId replace each other and carry levelName1 from
 * preferences. An audio lacking its URL appears in the downloading list but never reaches Realm.
 * Finally, all video rows are deleted in an async transaction, and a change listener confirms the
 * observed results go empty.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solronia.yitongjiaoyu.baselibrary.bean.DownloadAudioInfo;
import com.solronia.yitongjiaoyu.baselibrary.bean.DownloadVideoInfo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DownloadDataManager stores downloads in the Realm stand-in; they are queried and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDataManagerTest {

    /**
     * videoId and id get the same value, so a second call with v1 describes the same row.
     */
    private static DownloadVideoInfo video(String videoId, String title) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.videoId = videoId;
        info.id = videoId;
        info.title = title;
        return info;
    }

    @Test
    public void downloadsAreStoredQueriedAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        // Saved first, since every stored row is expected to carry this level name.
        SharedpreferencesUtil.saveLevelName1(context, "Course A");
        DownloadDataManager.addVideoDownloadList(Arrays.asList(video("v2", "Lesson 2"), video("v1", "Lesson 1")), context);
        // same primary key: the stored row is replaced, not added
        DownloadDataManager.addVideoDownloadList(Arrays.asList(video("v1", "Lesson 1, new cut")), context);

        Realm realm = Realm.getDefaultInstance();
        RealmResults<DownloadVideoInfo> stored = realm.where(DownloadVideoInfo.class).findAll();
        // Three videos were added, but v1 twice, so two rows remain.
        assertEquals(2, stored.size());
        List<String> titles = new ArrayList<>();
        for (DownloadVideoInfo info : stored) {
            titles.add(info.videoId + ":" + info.title + ":" + info.levelName1);
        }
        assertTrue(titles.toString(), titles.contains("v1:Lesson 1, new cut:Course A"));
        assertTrue(titles.toString(), titles.contains("v2:Lesson 2:Course A"));

        // an audio without its required URL is listed but refused by the store
        DownloadAudioInfo audio = new DownloadAudioInfo();
        audio.audioId = "a1";
        DownloadDataManager.addAudioDownloadList(Arrays.asList(audio), context);
        assertEquals(1, DownloadDataManager.getDownloadingAudioInfos().size());
        assertEquals(0, realm.where(DownloadAudioInfo.class).findAll().size());

        // the delete the settings screen runs, watched by a change listener
        final List<Integer> seen = new ArrayList<>();
        RealmResults<DownloadVideoInfo> watched = realm.where(DownloadVideoInfo.class).findAllAsync();
        watched.addChangeListener(results -> seen.add(results.size()));
        realm.executeTransactionAsync(r -> r.delete(DownloadVideoInfo.class));
        // Running the main looper lets the async query, the delete and the listener callbacks
        // complete before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, realm.where(DownloadVideoInfo.class).findAll().size());
        // Only the last notification is checked, because the listener may also fire for the
        // initial async load.
        assertEquals(Integer.valueOf(0), seen.get(seen.size() - 1));
        realm.close();
    }
}
