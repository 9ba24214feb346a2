/*
 * Downloads a lecture-notes PDF into a fixed folder on external storage on a worker thread, then
 * shows it in a PDFView with a page counter that hides itself after paging stops. The views and
 * both handlers are static fields, set in onCreateView and cleared in onDestroyView, so the static
 * loadPDF and DowlodePDF work on whichever instance last built its view. Control runs onCreateView
 * → DowlodePDF → worker thread writes the file → message to handler → loadPDF on the main thread.
 * Both methods need the static views to be set before they are called.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 影音讲义pdf页面
 */
public class MediaPlayJiangyiFragment extends BaseFragment {
    private static PDFView pdfView;

    /**
     * Zero-based index of the page shown; loadPDF resets it to 0 and passes it as the default
     * page, so every load opens on the first page.
     */
    private static int myPage = 0;
    private static View no_tip;
    private static Handler handler;
    private static TextView pdf_totalpage_tv;
    /**
     * The page-change callback checks both this reference and its referent before writing, since
     * the text view may be collected or the field nulled.
     */
    private static SoftReference<TextView> pdf_curpage_tv;

    private static View page_ll; //页数布局
    private static Handler handlerShowPage; //延时关闭页数显示页面
    private static  ImageView applogo;


    /**
     * The path is relative to Constants.URL_BASE_HEAD_B; an empty string means there are no notes,
     * and DowlodePDF then shows no_tip.
     */
    public static MediaPlayJiangyiFragment newInstance(String jiangyiurl) {

        Bundle args = new Bundle();
        args.putInt("layoutId", R.layout.fragment_mediaplay_jiangyi);
        args.putString("jiangyiurl", jiangyiurl);
        MediaPlayJiangyiFragment fragment = new MediaPlayJiangyiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView is inherited and filled by super.onCreateView above, so every lookup here
        // relies on that call coming first.
        pdfView = (PDFView) rootView.findViewById(R.id.pdfView);
        pdf_totalpage_tv = (TextView) rootView.findViewById(R.id.pdf_totalpage_tv);
        page_ll =rootView.findViewById(R.id.page_ll);
        applogo=(ImageView) rootView.findViewById(R.id.applogo);
        String applogo_url=SharedpreferencesUtil.getBranchAppLogo(StudioUnitcornApplication.getContext());
        String appurl=Constants.URL_BASE_HEAD_B+applogo_url;
        // The logo is loaded only when a stored path exists; otherwise the layout's own image
        // stays.
        if(!TextUtils.isEmpty(applogo_url)) {

            Glide.with(StudioUnitcornApplication.getContext()).load(appurl).into(applogo);

        }

        pdf_curpage_tv = new SoftReference<TextView>((TextView) rootView.findViewById(R.id.pdf_curpage_tv));
        no_tip = rootView.findViewById(R.id.no_tip);

        handlerShowPage = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Drops any other pending hide before hiding, so a single message is enough.
                handlerShowPage.removeCallbacksAndMessages(null);
                page_ll.setVisibility(View.GONE);
            }
        };
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only a message carrying a non-empty path triggers a load; the zoom to 1.5 is
                // requested right after the load call.
                if (null != msg.getData() && !msg.getData().getString("jiangyiurl", "").equals("")) {
                    loadPDF(msg.getData().getString("jiangyiurl", ""));
                    pdfView.zoomTo(1.50f);
                }
            }
        };

        // The worker thread repeats this check, so the folder exists even if this step fails.
        File PDFDir = new File(Environment.getExternalStorageDirectory() + "/yitongjiaoyu/jiangyiPDF/");
        if (!PDFDir.exists() || !PDFDir.isDirectory()) {
            PDFDir.mkdirs();
        }
        // A missing argument reads as "", which takes the no-notes branch instead of downloading.
        DowlodePDF(getArguments().getString("jiangyiurl", ""));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The statics are cleared only if they still hold this instance's views. If a newer
        // instance has already created its view, that instance keeps its fields.
        if (rootView != null && pdfView == rootView.findViewById(R.id.pdfView)) {
            handler.removeCallbacksAndMessages(null);
            handlerShowPage.removeCallbacksAndMessages(null);
            handler = null;
            handlerShowPage = null;
            pdfView = null;
            no_tip = null;
            pdf_totalpage_tv = null;
            pdf_curpage_tv = null;
            page_ll = null;
            applogo = null;
        }
        super.onDestroyView();
    }

    /**
     * The local name is the last "/" segment of the path, e.g. "course/3/notes.pdf" → "notes.pdf".
     * If that file does not exist, nothing changes. This must run on the main thread with the
     * static views set.
     */
    public static void loadPDF(String jiangyiurl) {
        myPage = 0;
        pdf_totalpage_tv.setText("0");
        pdf_totalpage_tv.setText("0");
        String tempstr[] = jiangyiurl.split("/");
        String path = tempstr[tempstr.length - 1];

        File f = new File(Environment.getExternalStorageDirectory() + "/yitongjiaoyu/jiangyiPDF/", path);
        try {
            if (f.exists()) {
                pdfView
                        .fromFile(f)
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(myPage)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                //加载完毕后初始化
                                pdf_totalpage_tv.setText("" + nbPages);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // Each change restarts the 1000 ms timer, so the page bar stays
                                // visible while the user pages and hides one second after the last
                                // change.
                                handlerShowPage.removeCallbacksAndMessages(null);
                                handlerShowPage.sendEmptyMessageDelayed(0,1000);
                                page_ll.setVisibility(View.VISIBLE);
                                // The page index comes from PDFView zero-based, so one is added
                                // for display.
                                myPage = page;

                                if (pdf_curpage_tv != null && pdf_curpage_tv.get() != null) {
                                    pdf_curpage_tv.get().setText("" + (myPage + 1));
                                }
                            }

                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // An error disables the viewer; the next successful loadPDF
                                // re-enables it.
                                pdfView.setClickable(false);
                                pdfView.setEnabled(false);

                            }
                        })
                        .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                        .load();
                // Restores input after an earlier load error disabled the view.
                if (!pdfView.isEnabled()) {
                    pdfView.setEnabled(true);
                    pdfView.setClickable(true);
                }
            }
        } catch (Throwable throwable) {

        }


    }
    /**
     * 将pdf从服务器下载到本地
     *
     * @param jiangyiurl PDF在服务器上的地址
     */
    public static void DowlodePDF(final String jiangyiurl) {
        // With no path, the viewer is hidden and no_tip is shown, and no download starts. The null
        // checks cover calls made after onDestroyView cleared the statics.
        if (jiangyiurl.equals("")) {
            if (pdfView != null) {
                pdfView.setEnabled(false);
                pdfView.setClickable(false);
                pdfView.setVisibility(View.GONE);
            }
            if (no_tip != null) {
                no_tip.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (no_tip != null) {
            no_tip.setVisibility(View.GONE);
        }
        if (pdfView != null) {
            pdfView.setEnabled(true);
            pdfView.setClickable(true);
            pdfView.setVisibility(View.VISIBLE);
        }
        // The file is re-downloaded on every call, even if a copy exists, and is read only after
        // the worker signals completion.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn;
                File file = null;
                try {
                    String PDFDir = Environment.getExternalStorageDirectory() + "/yitongjiaoyu/jiangyiPDF/";
                    File dirFile = new File(PDFDir);
                    if (!dirFile.exists() || !dirFile.isDirectory()) {
                        //路径
                        dirFile.mkdirs();
                    }
                    String[] tempstr = jiangyiurl.split("/");
                    String path = tempstr[tempstr.length - 1];
                    file = new File(dirFile, path);
                    // An existing copy is replaced, so the shown notes always come from the latest
                    // download.
                    if (file.exists()) {
                        file.delete();
                        file.createNewFile();
                    }
                    // 创建文件输出流
                    FileOutputStream outStream = new FileOutputStream(file);
                    // 在参数处添加协议://主机名
                    URL url = new URL(Constants.URL_BASE_HEAD_B + jiangyiurl);
                    // Streams the response in 4 KiB chunks until read returns a non-positive
                    // count.
                    conn = (HttpURLConnection) url.openConnection();
                    InputStream inStream = conn.getInputStream();
                    byte[] buffer = new byte[1024 * 4];
                    // 定义读取到的字节个数
                    int readByts;
                    // 循环读取数据
                    while ((readByts = inStream.read(buffer)) > 0) {
                        // 写入数据到本地
                        outStream.write(buffer, 0, readByts);
                    }
                    outStream.flush();
                    // 关闭文件输出流
                    outStream.close();

                    // 关闭输入流
                    inStream.close();
                    // The handler is null once the view is destroyed. The file then stays on disk
                    // but is not shown.
                    if (handler != null) {
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("jiangyiurl", jiangyiurl);
                        msg.setData(bundle);
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed download deletes the partly written file, so a later loadPDF will
                    // not open it.
                    file.delete();
                }
            }
        }).start();
    }

}
