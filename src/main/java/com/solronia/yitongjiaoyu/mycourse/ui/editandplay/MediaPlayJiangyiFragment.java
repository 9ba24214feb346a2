/*
 * Shows a course handout PDF inside a fragment, or an empty placeholder when the isShow argument
 * is false. onCreateView reads the arguments, finds the views, creates two main-thread handlers
 * and then calls DownloadPDF, which starts a worker thread to make sure a local copy exists. Below
 * Android 10 the copy is a plain file under the external Download directory, written by savePdf
 * and download9; from Android 10 it is a MediaStore Downloads entry, handled by
 * savePdfOverAndroid9 and download. When the copy is ready, the worker posts the notes URL to
 * handler, which calls the matching loadPDF overload on the main thread. The uri field is written
 * by the worker and read by the no-argument loadPDF.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.ui.AliyunBaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * rootView is never assigned here, so every findViewById below depends on super.onCreateView
 * having run first; newInstance is the only place that names the layout, under the "layoutId" key.
 */
public class MediaPlayJiangyiFragment extends AliyunBaseFragment {
    private static final String TAG = MediaPlayJiangyiFragment.class.getSimpleName();

    /**
     * Static, so it is shared by every instance of this fragment; each loadPDF resets it to 0, and
     * onPageChange stores the zero-based page last shown.
     */
    private static int myPage = 0;
    private PDFView pdfView;
    private View no_tip = null;
    private Uri uri = null;
    private ImageView applogo;
    /**
     * Held through a SoftReference, so onPageChange checks both the reference and its referent
     * before writing the page number.
     */
    private SoftReference<TextView> pdf_curpage_tv;
    private TextView pdf_totalpage_tv;
    private View page_ll;
    private Handler handler;
    /**
     * Works only as a one-second timer that hides page_ll; it never carries data.
     */
    private Handler handlerShowPage;

    /**
     * Every load and download entry point returns early when this is false, so the handlers, which
     * are created only in the showing branch, are never needed otherwise.
     */
    private Boolean isShow = false;


    /**
     * notesUrl is a server-relative path: download code appends it to Constants.URL_BASE_HEAD_B,
     * and its last "/" segment becomes the local file name.
     */
    public static MediaPlayJiangyiFragment newInstance(String notesUrl, Boolean isShow) {
        MediaPlayJiangyiFragment mediaPlayFragment = new MediaPlayJiangyiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", R.layout.fragment_mediaplay_jiangyi);
        bundle.putString("notesUrl", notesUrl);
        bundle.putBoolean("isShow", isShow);
        mediaPlayFragment.setArguments(bundle);
        return mediaPlayFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Read before any view lookup because it decides which of the two view states gets
        // prepared.
        isShow = getArguments().getBoolean("isShow");

        if (isShow) {
            //显示讲义
            pdfView = rootView.findViewById(R.id.pdfView);
            pdf_totalpage_tv = rootView.findViewById(R.id.pdf_totalpage_tv);
            page_ll = rootView.findViewById(R.id.page_ll);
            applogo = rootView.findViewById(R.id.applogo);
            String branchAppLogo = SharedpreferencesUtil.getBranchAppLogo(StudioUnitcornApplication.getContext());
            String url = Constants.URL_BASE_HEAD_B + branchAppLogo;
            // The logo is requested only when a branch logo path is stored, and that path is
            // appended to the same base URL used for handouts.
            if (!TextUtils.isEmpty(branchAppLogo)) Glide.with(StudioUnitcornApplication.getContext()).load(url).into(applogo);

            pdf_curpage_tv = new SoftReference<TextView>(((TextView) rootView.findViewById(R.id.pdf_curpage_tv)));
            no_tip =  rootView.findViewById(R.id.no_tip);

            //创建handlerShowPage对象
            handlerShowPage = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    // Any message clears the pending ones and hides the page indicator; because
                    // onPageChange reposts a 1000 ms delayed message each time, the indicator
                    // stays up until one second after the last page change.
                    handlerShowPage.removeCallbacksAndMessages(null);
                    page_ll.setVisibility(View.GONE);
                }
            };

            //创建handler对象
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Only messages whose Bundle carries a non-empty "notesUrl" trigger a load;
                    // below Android 10 the file is found from that URL, and from Android 10 the
                    // uri field set by the worker before sending is used.
                    if (msg.getData() != null && !"".equals(msg.getData().getString("notesUrl", ""))) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            loadPDF(msg.getData().getString("notesUrl", ""));
                        } else {
                            loadPDF();
                        }
                        //默认缩放150%
                        pdfView.zoomTo((float) 1.5);
                    }
                }
            };
            // Called only after both handlers exist, because the worker posts to handler and the
            // page callbacks use handlerShowPage.
            if (getArguments() != null) {
                DownloadPDF(getArguments().getString("notesUrl", ""));
            }
        } else {
            //不显示讲义
            pdfView = rootView.findViewById(R.id.pdfView);
            no_tip =  rootView.findViewById(R.id.no_tip);
            pdfView.setVisibility(View.GONE);
            no_tip.setVisibility(View.GONE);
            View empty = rootView.findViewById(R.id.empty);
            empty.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Rebuilds the same path savePdf writes to: external storage plus /Download/yitongjiaoyu/ plus
     * the last segment of notesUrl, so "a/b/notes.pdf" maps to notes.pdf; if that file is missing,
     * nothing happens.
     */
    public void loadPDF(String notesUrl) {
        //只有显示讲义时才加载pdf
        if (!isShow) return;
        myPage = 0;
        //创建该文件的文件对象
        String path = Environment.getExternalStorageDirectory()+"/Download/yitongjiaoyu/";
        File dir = new File(path);
        String[] list = notesUrl.split("/");
        //提取出文件名后面一段路径
        String name = list[list.length-1];
        File f = new File(dir, name);
        if (f.exists()) {
            try {
                pdfView.fromFile(f)
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(myPage)
                        .onLoad(nbPages -> {
                            Log.d(TAG,"加载的pdf "+" nbpages");
                            // nbPages is the total page count of the loaded document.
                            pdf_totalpage_tv.setText(String.valueOf(nbPages));
                        })
                        .onPageChange((page, pageCount) -> {
                            Log.d(TAG,"加载的pdf "+" onPageChange");
                            handlerShowPage.removeCallbacksAndMessages(null);
                            handlerShowPage.sendEmptyMessageDelayed(0,1000);
                            page_ll.setVisibility(View.VISIBLE);
                            // page is zero-based, so the label adds one; page 0 displays as "1".
                            myPage = page;
                            if (pdf_curpage_tv != null && pdf_curpage_tv.get() != null) {
                                pdf_curpage_tv.get().setText(String.valueOf(myPage + 1));
                            }
                        })
                        .onError(throwable -> {
                            Log.d(TAG,"加载的pdf "+" onError");
                            // A failed load disables the view; the check after load() re-enables a
                            // view left disabled by an earlier error, so each new load starts out
                            // interactive.
                            pdfView.setClickable(false);
                            pdfView.setEnabled(false);
                        })
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true)
                        .load();

                if (!pdfView.isEnabled()) {
                    pdfView.setEnabled(true);
                    pdfView.setClickable(true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same viewer setup as loadPDF(String), but reads from the uri field, which
     * savePdfOverAndroid9 or download assign on the worker thread before posting to handler.
     */
    public void loadPDF() {
        //只有显示讲义时才加载pdf
        if (!isShow) return;
        myPage = 0;
        if (uri != null) {
            try {
                Log.d(TAG, "加载的pdf："+ uri);
                pdfView.fromUri(uri)
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(myPage)
                        .onLoad(nbPages -> {
                            Log.d(TAG,"加载的pdf "+" nbpages");
                            pdf_totalpage_tv.setText(String.valueOf(nbPages));
                        })
                        .onPageChange((page, pageCount) -> {
                            Log.d(TAG,"加载的pdf "+" onPageChange");
                            //加载页码
                            handlerShowPage.removeCallbacksAndMessages(null);
                            handlerShowPage.sendEmptyMessageDelayed(0,1000);
                            page_ll.setVisibility(View.VISIBLE);
                            myPage = page;
                            if (pdf_curpage_tv != null && pdf_curpage_tv.get() != null) {
                                pdf_curpage_tv.get().setText(String.valueOf(myPage + 1));
                            }
                        })
                        .onError(throwable -> {
                            Log.d(TAG,"加载的pdf "+" onError");
                            pdfView.setClickable(false);
                            pdfView.setEnabled(false);
                        })
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true)
                        .load();

                if (!pdfView.isEnabled()) {
                    pdfView.setEnabled(true);
                    pdfView.setClickable(true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "uri空，不加载pdf");
        }
    }

    //联网pdf下载加载本地方法
    public void DownloadPDF(final String pdf_URL) {
        //只有显示讲义时才加载pdf
        if (!isShow) return;

        //如果讲义的地址为空，显示暂无资料
        if (pdf_URL.equals("")) {
            // An empty URL hides and disables the viewer and shows the no-data tip, and no thread
            // is started.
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
        //隐藏暂无资料
        if (no_tip != null) {
            no_tip.setVisibility(View.GONE);
        }

        if (pdfView != null) {
            pdfView.setEnabled(true);
            pdfView.setClickable(true);
            pdfView.setVisibility(View.VISIBLE);
        }

        //开启线程下载来加载pdf
        new Thread(() -> {
            //存pdf文件直接调对应方法
            try {
                // Network and storage work runs off the main thread; any exception is printed and
                // swallowed, so a failure shows no further change in the fragment.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    savePdf(pdf_URL);
                } else {
                    savePdfOverAndroid9(pdf_URL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /*
     *本地方法：存储pdf文件
     */
    private void savePdf(String pdf_URL) throws IOException {
        //创建该文件的文件对象
        String path = Environment.getExternalStorageDirectory()+"/Download/yitongjiaoyu/";
        File dir = new File(path);
        //如果目录不存在，创建该目录
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String[] list = pdf_URL.split("/");
        //提取出文件名后面一段路径
        String name = list[list.length-1];
        //创建该url对应的文件对象
        File f = new File(dir, name);
        //如果本地存在且大小正常，就不用从网络上下载
        if (f.exists()) {
            if (f.length() < 1024) {
                f.delete();
                f.createNewFile();
                download9(pdf_URL, f);
            } else {
                if (handler != null) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putString("notesUrl", pdf_URL);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
            }
        } else {
            // The empty file created here stays at zero bytes until download9 renames the finished
            // temp file over it, so an interrupted download leaves a file under 1024 bytes that
            // the next call downloads again.
            f.createNewFile();
            download9(pdf_URL, f);
        }
    }

    //存储讲义
    private void download9(String pdf_URL, File f)  {
        try {
            // The bytes go to a sibling ".tmp" file, so f receives content only through the rename
            // once the whole stream has been copied.
            File tmp = new File(f.getPath() + ".tmp");
            FileOutputStream outputStream = new FileOutputStream(tmp);
            //创建url
            URL originURL = new URL(Constants.URL_BASE_HEAD_B + pdf_URL);
            //创建链接对象，获得输入流
            HttpURLConnection urlConnection = (HttpURLConnection) originURL.openConnection();
            InputStream inputStream = urlConnection.getInputStream();

            byte[] buffer = new byte[1024];
            int len = 0;
            //存储文件
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer,0,len);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            tmp.renameTo(f);
            //文件存储成功后，把url发给handler
            if (handler != null) {
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("notesUrl", pdf_URL);
                msg.setData(b);
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Android10及以上存储pdf
    //如果已有pdf不下载
    private void savePdfOverAndroid9(String pdf_URL) throws IOException{
        // Looks up the MediaStore Downloads collection by a DISPLAY_NAME equal to the last URL
        // segment and uses the first match; when getContext() is null, nothing is queried or
        // downloaded.
        String[] list = pdf_URL.split("/");
        //提取出文件名后面一段路径
        String name = list[list.length-1];
        Log.d(TAG, "文件名:"+name);
        Cursor cursor;
        Context context = getContext();
        Uri externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        if (context != null) {
            //查询该文件是否存在
            cursor = context.getContentResolver().query(externalUri,null,
                    MediaStore.Downloads.DISPLAY_NAME+ "= ?",new String[]{name},null);
            //如果存在，使用已有文件，否则下载
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex(MediaStore.Downloads._ID);
                long id = cursor.getLong(idIndex);
                //拼接出对应文件的uri，对应唯一文件
                uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI,id);
                String currentFileName = cursor.getString(cursor.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME));
                String currentFileSize;
                int sizeIndex = cursor.getColumnIndex(MediaStore.Downloads.SIZE) ;
                if (!cursor.isNull(sizeIndex)) {
                    currentFileSize = cursor.getString(sizeIndex);
                } else {
                    currentFileSize = "Unknown";
                }
                Log.d(TAG, "查到了uri" + uri + "名字是：" + currentFileName +"大小是" + currentFileSize);
                // A null SIZE column is the only case treated as broken here: the row is deleted
                // and download inserts and fills a new one, which also resets uri.
                if (currentFileSize.equals("Unknown")) {
                    context.getContentResolver().delete(uri,null,null);
                    Log.d(TAG, "文件大小异常，已删除");
                    download(name,context,pdf_URL);
                }
                cursor.close();
                if (handler != null) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putString("notesUrl", pdf_URL);
                    msg.setData(b);
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            } else {
                // With no matching row the handout is fetched; download assigns uri and posts its
                // own message.
                download(name,context,pdf_URL);
            }
        }

    }

    //安卓10下载文件
    private void download(String name, Context context, String pdf_URL) throws IOException {
        Log.d(TAG, "本地不存在pdf");
        ContentValues dwn_value = new ContentValues();
        //不改变文件名称
        dwn_value.put(MediaStore.Downloads.DISPLAY_NAME, name);
        dwn_value.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
        dwn_value.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "yitongjiaoyu");
        ContentResolver DownloadResolver = context.getContentResolver();
        uri = DownloadResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, dwn_value);
        //构建输入流并使用缓存流

        URL originURL = new URL(Constants.URL_BASE_HEAD_B + pdf_URL);
        HttpURLConnection httpURLConnection = (HttpURLConnection)originURL.openConnection();
        InputStream inputStream = httpURLConnection.getInputStream();

        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        if (uri != null) {
            Log.d(TAG, "uri不为空" + uri);
            OutputStream outputStream = DownloadResolver.openOutputStream(uri);
            if (outputStream != null) {
                byte[] buffer = new byte[1024];
                int len;
                try {
                    // The copy ends when read returns -1; an IOException is passed on to the
                    // worker thread's catch after the partial row is removed.
                    while ((len = bufferedInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    // A cut-off copy is not kept, so a later visit downloads the handout again.
                    outputStream.close();
                    DownloadResolver.delete(uri, null, null);
                    throw e;
                }
                outputStream.flush();
                bufferedInputStream.close();
                inputStream.close();
                outputStream.close();
                // The message goes out only after all streams are closed, so the viewer opens a
                // complete entry.
                if (handler != null) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putString("notesUrl", pdf_URL);
                    msg.setData(b);
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            }
        }
    }
}
