/*
 * Runs the chat panel of a live class. It opens a WebSocket to Constants.URL_CHAT_WS, joins a
 * channel, and lists incoming messages and mute or unmute notices in a RecyclerView through the
 * inner ChatAdapter. newInstance stores the channel, user id and surname in static fields, which
 * onOpen, onMessage and the adapter read later. The send button checks the connection and the
 * local mute state before it sends a ChatRoom serialized by Gson. Socket callbacks run off the UI
 * thread, so list updates are posted through runOnUiThread. Online counts go to the CallBack set
 * by updateNum.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.liveplay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomFragment extends BaseFragment {
   private View rootView;
   private RecyclerView recyclerView;
   private EditText editText;
   private ImageView imageView;//表情
   private Button send;//发送
   private RelativeLayout emotion_layout;
   private WebSocketClient mSocketClient;
   private EmotionInputDetector mDetector;
   /**
    * These are static, so every instance shares them and the latest newInstance call wins;
    * userName starts as the user id and onOpen may replace it with the surname.
    */
   private static String channelId;
   private static String userName;
   private static String mUserId;
   private static String mSurName;
   private CallBack callBack;
   private Activity mActivity;

   private ViewPager viewPager;
   private ArrayList<Fragment> fragments;
   private ChatEmotionFragment chatEmotionFragment;
   private List<ChatRoom> chatRoomList = new ArrayList<>();
   private ChatAdapter chatAdapter;
   private AlertDialog alertDialog = null;
   /**
    * Local mute flag. Forbid, unforbid and status messages set it, and the send button clears it
    * once the stored mute end time has passed.
    */
   boolean forbidden;

   /**
    * The ids go into static fields rather than the arguments bundle; only the layout id is put in
    * the bundle.
    */
   public static ChatRoomFragment newInstance(String id, String myId, String surname){
      channelId = id;
      userName = myId;
      mUserId = myId;
      mSurName = surname;
      ChatRoomFragment chatRoomFragment = new ChatRoomFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("layoutId", R.layout.fragement_chatroom);
      chatRoomFragment.setArguments(bundle);
      return chatRoomFragment;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The cast needs the host to be an Activity; mActivity is later used for toasts, dialogs,
      // runOnUiThread and preference storage.
      mActivity = (Activity) context;
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      // The layout is inflated with the application context and no parent, so container layout
      // params are not applied to the root.
      rootView = LayoutInflater.from(StudioUnitcornApplication.getInstance().getApplicationContext()).inflate(R.layout.fragement_chatroom, null);
      recyclerView = rootView.findViewById(R.id.recycler_view);
      editText = rootView.findViewById(R.id.edit_text);
      imageView = rootView.findViewById(R.id.emotion_button);
      send = rootView.findViewById(R.id.emotion_send);
      emotion_layout = rootView.findViewById(R.id.emotion_layout);
      viewPager = rootView.findViewById(R.id.viewpager);

      send.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ChatRoom chatRoom;
            Gson gson = new Gson();
            chatRoom = new ChatRoom();
            // The text is trimmed, so whitespace-only input sends nothing and the field is not
            // cleared.
            String msg = editText.getText().toString().trim();
            // A null client (initChat failed) and a closed socket both fall to the reconnect
            // dialog branch.
            if ((mSocketClient != null) && (mSocketClient.isOpen())) {
               if (forbidden){
                  // Reads the string that the forbid case of onMessage saved in the same
                  // "yyyy-MM-dd HH:mm:ss" pattern, so parsing gives back that instant at
                  // whole-second precision.
                  String time = SharedpreferencesUtil.getForbidTime(mActivity);
                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                  try {
                     Date date = format.parse(time);
                     // Epoch 0 is the marker for a permanent mute: onMessage saves new Date(0)
                     // when the duration is 999999999 or more, and formatting and parsing in the
                     // same default time zone returns 0.
                     if (date.getTime() == 0){
                        Toast.makeText(mActivity,"您被永久禁言",Toast.LENGTH_SHORT).show();
                     }else {
                        Date date2 = new Date(System.currentTimeMillis());
                        // Once the stored end time has passed, the flag is cleared and the message
                        // is sent right away in the same click.
                        if (date2.getTime() > date.getTime()){
                           forbidden = false;
                           //可以发言
                           if (!TextUtils.isEmpty(msg)) {
                              chatRoom.setType("msg");
                              chatRoom.setMsg(msg);
                              String tempStr = gson.toJson(chatRoom);
                              //发送给服务器
                              mSocketClient.send(tempStr);
                              // userType is set after toJson, so the sent JSON has the default
                              // value, while the local copy gets 0 and is labelled "我" by the
                              // adapter.
                              chatRoom.setUserType(0);
                              chatRoomList.add(chatRoom);

                              chatAdapter.notifyDataSetChanged();
                               recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                              editText.setText("");
                           }
                        }else {
                           // Remaining mute time in milliseconds. For example, 45,000 gives
                           // "还有45秒", and 90,000 takes the minutes branch and shows 1 minute
                           // because of integer division.
                           long forbidtime = date.getTime() - date2.getTime();
                           if (forbidtime < 1000 * 60){
                              int s = (int)(forbidtime/1000);
                              Toast.makeText(mActivity,"您被禁言,还有" + s + "秒",Toast.LENGTH_SHORT).show();
                           }else {
                              //未永久禁言，也未领解禁
                              int m = (int) (forbidtime / (1000 * 60));
                              Toast.makeText(mActivity,"您被禁言,还有" + m + "分钟",Toast.LENGTH_SHORT).show();
                           }
                        }
                     }
                  } catch (ParseException e) {
                     e.printStackTrace();
                  }
               }else {
                  //可以发言
                  if (!TextUtils.isEmpty(msg)) {
                     chatRoom.setType("msg");
                     chatRoom.setMsg(msg);
                     String tempStr = gson.toJson(chatRoom);
                     //发送给服务器
                     mSocketClient.send(tempStr);
                     chatRoom.setUserType(0);
                     chatRoomList.add(chatRoom);
                     chatAdapter.notifyDataSetChanged();
                     recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                     editText.setText("");
                  }
               }
            } else {
               // One dialog is kept and reused; both buttons reset it to null, so the next
               // disconnected click builds a fresh one.
               if (alertDialog == null) {
                  alertDialog = new AlertDialog.Builder(mActivity)
                          .setTitle("聊天室已断开连接")
                          .setMessage("是否重新连接")
                          .setPositiveButton("是", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 alertDialog = null;
                                 // reconnect reuses this same client with its overridden
                                 // callbacks, so onOpen runs again and sends the channel join
                                 // message again.
                                 mSocketClient.reconnect();
                                 dialog.dismiss();
                             }
                          })
                          .setNegativeButton("否", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 alertDialog = null;
                                 dialog.dismiss();
                             }
                          }).create();
               }
               if (!alertDialog.isShowing()) {
                  alertDialog.show();
               }
            }
         }
      });
      // Order matters: initChatList must create chatAdapter before initChat connects, because
      // onMessage posts updates to that adapter. Any exception, such as a malformed URI, is only
      // logged, which leaves mSocketClient null.
      try {
         initChatList();
         initEmotion();
         initChat();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return rootView;

   }

   /**
    * Builds the client with its callbacks and starts an asynchronous connect. The callbacks run on
    * the library's own thread, not the UI thread.
    */
   private void initChat() throws URISyntaxException {
            mSocketClient = new WebSocketClient(new URI(Constants.URL_CHAT_WS)) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // Right after the handshake, the join message is sent; the server needs it to
                    // place this socket in channelId.
                    Log.d("WebSocketClient", "打开通道" + handshakedata.getHttpStatus());
                    JSONObject jb = new JSONObject();
                    try {
                        jb.put("type", "channel");
                        jb.put("channel", channelId);
                        // userType -1 marks an ordinary member. Incoming messages with -1 are
                        // shown with their nickname in gray.
                        jb.put("userType", -1);
                        jb.put("userId", mUserId);
                        // The surname is used unless it is empty or a single space. userName is
                        // updated to match, so the later nickname comparisons for forbid and
                        // unforbid use the same name the server received.
                        if ((!TextUtils.isEmpty(mSurName))&&(!" ".equals(mSurName))) {
                            jb.put("nickName", mSurName);
                            userName = mSurName;
                        } else {
                            jb.put("nickName", userName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String str = jb.toString();
                    mSocketClient.send(str);
                }

                @Override
                public void onMessage(String message) {
                    Log.d("WebSocketClient", "接收消息" + message);
                    Gson gson = new Gson();
                    // Every frame is parsed as a ChatRoom, and its type picks the action; frames
                    // with other type values are ignored.
                    final ChatRoom chatRoom = gson.fromJson(message, ChatRoom.class);
                    long forbiddentime = chatRoom.getTime();
                    switch (chatRoom.getType()) {
                        case "msg":
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    chatRoomList.add(chatRoom);
                                    chatAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                                }
                            });
                            break;
                        case "unforbid":
                            // Whether a notice concerns this user is decided by nickname, not by
                            // user id.
                            if (userName.equals(chatRoom.getNickName())){
                                forbidden = false;
                            }
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    chatRoomList.add(chatRoom);
                                    chatAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                                }
                            });
                            break;
                        case "forbid":
                          if (userName.equals(chatRoom.getNickName())){

                              // A duration of 999999999 or more means a permanent mute. Otherwise
                              // it is treated as milliseconds: for example, 600000 saves now plus
                              // 10 minutes as the end time.
                              if (forbiddentime >= 999999999){
                                  forbidden = true;
                                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                  Date date = new Date(0);
                                  String str = format.format(date);
                                  SharedpreferencesUtil.saveForbidTime(mActivity,str);
                              }else {
                                  forbidden = true;
                                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                  Date date = new Date(System.currentTimeMillis() + forbiddentime);
                                  String str = format.format(date);
                                  SharedpreferencesUtil.saveForbidTime(mActivity,str);
                              }
                          }
                          // The notice is added to the list for every user, not only the muted
                          // one, so everyone sees who was muted.
                          mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                              chatRoomList.add(chatRoom);
                              chatAdapter.notifyDataSetChanged();
                              recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                          });
                            break;
                        case "size":
                            // callBack is called on the socket thread, so it must be set through
                            // updateNum before a size frame arrives, and the receiver has to
                            // switch threads itself for any UI work.
                            callBack.getStudentNum(chatRoom.getSize());
                            break;
                        case "status":
                            // Sets only the flag. The stored end time is left as it is, and the
                            // send button reads it on its next click.
                            forbidden = chatRoom.isForbidden();
                            break;
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.d("WebSocketClient", "通道关闭");
                }

                @Override
                public void onError(Exception ex) {
                    Log.d("WebSocketClient", "error");

                }
            };
            // Java-WebSocket pings on this 30-second interval and drops the connection if the
            // server stops answering.
            mSocketClient.setConnectionLostTimeout(30);
            mSocketClient.connect();
   }

   private void initChatList() {
      // The adapter holds this same list instance, so code elsewhere adds to chatRoomList and then
      // calls notifyDataSetChanged on the adapter.
      chatAdapter = new ChatAdapter(chatRoomList);
      recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
      recyclerView.setAdapter(chatAdapter);
   }

   /**
    * Sets up a one-page ViewPager holding ChatEmotionFragment. EmotionInputDetector is then wired
    * to the panel, pager, message list, edit text and emotion button, and
    * GlobalOnItemClickManagerUtils is attached to the same edit text.
    */
   private void initEmotion() {
      fragments = new ArrayList<>();
      chatEmotionFragment = new ChatEmotionFragment();
      fragments.add(chatEmotionFragment);
      CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments);
      viewPager.setAdapter(adapter);
      viewPager.setCurrentItem(0);
      mDetector = EmotionInputDetector.with(mActivity)
              .setEmotionView(emotion_layout)
              .setViewPager(viewPager)
              .bindToContent(recyclerView)
              .bindToEditText(editText)
              .bindToEmotionButton(imageView)
              .build();
      GlobalOnItemClickManagerUtils.getInstance(mActivity).attachToEditText(editText);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Only an open socket is closed here; the instance fields are left as they are.
      if (mSocketClient != null && mSocketClient.isOpen()) {
         mSocketClient.close();
      }
   }

   /**
    * Implemented by the host to receive the size value from "size" frames.
    */
   public interface CallBack {
      void getStudentNum(int size);

   }

   /**
    * Has two row kinds: view type 0 is a chat message (chat_item), and 1 is any other type, shown
    * as a forbid or unforbid notice (chat_forbid).
    */
   class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
      private List<ChatRoom> chatRoomList;
      private Handler handler;

        public ChatAdapter(List<ChatRoom> chatRoomList) {
            this.chatRoomList = chatRoomList;
            // Created during onCreateView, so it is bound to the UI thread's looper; it is passed
            // to GifTextView.setSpanText on every bind.
            handler = new Handler();
        }

        private void updateList(ChatRoom chatRoom){
            chatRoomList.add(chatRoom);
            notifyDataSetChanged();
        }
        @Override
        public int getItemViewType(int position) {
         // Only "msg" maps to 0. The list only ever receives msg, forbid and unforbid entries, so
         // type 1 always means a notice.
         if (chatRoomList != null && chatRoomList.size()>0) {
            String type = chatRoomList.get(position).getType();
            if ("msg".equals(type)) {
               return 0;
            }
            return 1;
         }
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder forbidHolder;
            MyViewHolder holder;
            if (viewType == 0) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.chat_item, parent, false);
                holder = new MyViewHolder(view);
                return holder;
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.chat_forbid, parent, false);
                forbidHolder = new ForbidViewHolder(view);
                return forbidHolder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatRoom chatRoom = chatRoomList.get(position);
            if (holder instanceof MyViewHolder){
                MyViewHolder viewHolder = (MyViewHolder) holder;
                // The label depends on userType: -1 shows the nickname in gray, 1 shows "老师", 4
                // shows "管理员" and 0 shows "我". Any other value sets nothing, so a recycled row
                // keeps its earlier text.
                if (chatRoom.getUserType() == -1){
                    viewHolder.userName.setText(chatRoom.getNickName());
                    viewHolder.userName.setBackgroundColor(Color.argb(0,0,0,0));
                    viewHolder.userName.setPadding(1,1,1,1);
                    viewHolder.userName.setTextColor(Color.GRAY);
                    // Prefixes a colon so the text reads as "name:message"; the Handler is passed
                    // along with it to the GifTextView.
                    viewHolder.textContent.setSpanText(handler,":"+chatRoom.getMsg(), true);
                }else if (chatRoom.getUserType() == 1){
                    viewHolder.userName.setTextColor(Color.WHITE);
                    viewHolder.userName.setBackgroundResource(R.drawable.bg_username);
                    viewHolder.userName.setPadding(5,1,5,1);
                    viewHolder.userName.setText("老师");
                    viewHolder.textContent.setSpanText(handler,":"+chatRoom.getMsg(), true);
                }else if (chatRoom.getUserType() == 4){
                    viewHolder.userName.setTextColor(Color.WHITE);
                    viewHolder.userName.setBackgroundResource(R.drawable.bg_username);
                    viewHolder.userName.setPadding(5,1,5,1);
                    viewHolder.userName.setText("管理员");
                    viewHolder.textContent.setSpanText(handler,":"+chatRoom.getMsg(), true);
                }else if (chatRoom.getUserType() == 0){
                    viewHolder.userName.setTextColor(Color.WHITE);
                    viewHolder.userName.setBackgroundResource(R.drawable.bg_username);
                    viewHolder.userName.setPadding(5,1,5,1);
                    viewHolder.userName.setText("我");
                    viewHolder.textContent.setSpanText(handler,":"+chatRoom.getMsg(), true);
                }
            }else if (holder instanceof ForbidViewHolder){
                String type = chatRoom.getType();
                ForbidViewHolder forbidViewHolder = (ForbidViewHolder) holder;
                if ("forbid".equals(type)){
                    // Self-notices are found by comparing with userName, which onOpen may have
                    // changed to the surname.
                    if (userName.equals(chatRoom.getNickName())){
                        long long_time = chatRoom.getTime();
                        int mm;
                        if (long_time >= 999999999){
                            forbidViewHolder.forbid.setTextColor(Color.RED);
                            forbidViewHolder.forbid.setText("您被永久禁言");
                        }else {
                            // Milliseconds become whole minutes: 600000 shows 10 minutes, and
                            // anything under 60000 shows 0.
                            mm = (int) ((long_time / 1000)/60);
                            forbidViewHolder.forbid.setTextColor(Color.RED);
                            forbidViewHolder.forbid.setText("您被禁言"+mm+"分钟");
                        }
                    }else {
                        long long_time = chatRoom.getTime();
                        int mm;
                        if (long_time >= 999999999){
                            forbidViewHolder.forbid.setTextColor(Color.RED);
                            forbidViewHolder.forbid.setText(chatRoom.getNickName() +"被永久禁言");
                        }else {
                            mm = (int) ((long_time / 1000)/60);
                            forbidViewHolder.forbid.setTextColor(Color.RED);
                            forbidViewHolder.forbid.setText(chatRoom.getNickName()+"被禁言"+mm+"分钟");
                        }
                    }
                }else if ("unforbid".equals(type)){
                    if (userName.equals(chatRoom.getNickName())){
                        forbidViewHolder.forbid.setTextColor(Color.RED);
                        forbidViewHolder.forbid.setText("您被解除禁言");
                    }else {
                        // No text color is set in this branch, so the row uses the layout's color
                        // or the red left from a recycled row.
                        forbidViewHolder.forbid.setText(chatRoom.getNickName()+"被解除禁言");
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
         // Guards against a null list, although the constructor receives the field's list, which
         // is never null.
         return chatRoomList == null ? 0 : chatRoomList.size();
        }
        public class ForbidViewHolder extends RecyclerView.ViewHolder{
            TextView forbid;

            public ForbidViewHolder(View itemView) {
                super(itemView);
                forbid = itemView.findViewById(R.id.forbid);
            }
        }
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView userName;
            GifTextView textContent;

            public MyViewHolder(View itemView) {
                super(itemView);
                userName = (TextView) itemView.findViewById(R.id.username);
                textContent = itemView.findViewById(R.id.gif_text_view);
            }
        }
    }

    /**
     * The host calls this on back press. It returns the detector's interceptBackPress result, or
     * false before initEmotion has built the detector.
     */
    public boolean backPressed() {
        if (mDetector != null) {
            return mDetector.interceptBackPress();
        }
        return false;
    }

    /**
     * Registers the receiver for "size" frames; it replaces any earlier one.
     */
    public void updateNum(CallBack callBack){
        this.callBack = callBack;
    }

}
