package cn.welviren.club.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.async.GzRcIMMsgReceiverListener;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.callback.GzStringCallback;

import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class GzChatHelper
{

    GzChatHelper(Context context)
    {
        this(context, null);
    }

    /**
     * The dialog may be null, and every path that ends a request checks it before cancelling. The
     * context is used for process checks, toasts and starting the chat activity.
     */
    GzChatHelper(Context context, GzLoadingDialog dialog)
    {
        this.context = context;
        loadingDialog = dialog;
    }

    /**
     * 连接融云服务器后打开会话列表
     */
    private void chatList(String m_token)
    {
        String proName = context.getApplicationContext().getPackageName();
        String curPro = GzConfig.curProcessName(context);
        // The current process name is compared with the package name, so RongIM.connect runs only
        // in the main process; in any other process this method does nothing.
        if (proName.equals(curPro)) //仅在应用主进程中连接
        {
            //连接融云服务器
            RongIM.connect(m_token, new RongIMClient.ConnectCallback()
            {
                @Override
                public void onTokenIncorrect()
                {
                    GzLog.e(TAG, "onTokenIncorrect: 连接融云服务器失败  TOKEN错误\n");
                    // Writes an empty string to the saved token entry before any retry happens.
                    GzSpUtil.instance().putString("sunpig_sp_im_token", "");
                    //清除token后最多重试1次, 否则提示失败
                    if (retryCount < 1)
                    {
                        // Runs on the main looper after 2000 ms. The count is raised inside the
                        // runnable, when the retry actually starts.
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                retryCount++;
                                openChatList();
                            }
                        }, 2000);
                    } else
                    {
                        handler.sendEmptyMessage(-4000);
                    }
                }

                @Override
                public void onSuccess(String s)
                {
                    // The receive-message listener is set again after every successful connect.
                    RongIM.setOnReceiveMessageListener(new GzRcIMMsgReceiverListener());

                    HashMap<String, Boolean> supportedConversation = new HashMap<>();
                    supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), false);
                    Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                            .appendPath("conversationlist");
                    if (supportedConversation != null)
                    {
                        Set<String> conversationTypeSet = supportedConversation.keySet();
                        Iterator it = conversationTypeSet.iterator();
                        while (it.hasNext())
                        {
                            String conversationType = (String) it.next();
                            Boolean status = supportedConversation.get(conversationType);
                            builder.appendQueryParameter(conversationType, status ? "true" : "false");
                        }
                    }
                    Uri uri = builder.build();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    // The dialog is cancelled only after the list screen has been launched.
                    if (loadingDialog != null)
                    {
                        loadingDialog.cancel();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode)
                {
                    // Connect errors other than a bad token are not retried: the dialog is
                    // cancelled, the code and message are logged, and a toast reports the failure.
                    if (loadingDialog != null)
                    {
                        loadingDialog.cancel();
                    }
                    GzLog.e(TAG,
                                "onTokenIncorrect: 连接融云服务器失败  \n"
                                        + "code" + errorCode.getValue() + " msg=" + errorCode.getMessage());
                    GzToastTool.instance(context).show("连接服务器失败");
                }
            });

        }

    }

    /**
     * Each call builds a new helper, stores it in the static field and returns it, so retryCount
     * and the dialog belong to that call alone.
     */
    public static GzChatHelper instance(Context context)
    {
        helper = new GzChatHelper(context);
        return helper;
    }

    public static GzChatHelper instance(Context context, GzLoadingDialog dialog)
    {
        helper = new GzChatHelper(context, dialog);
        return helper;
    }

    //进入单聊界面前获取用户信息
    public void cacheUserBasicInfo(String userTargerId, GzStringCallback callback)
    {
        GzOkgo.instance()
              .params("userId", GzSpUtil.instance().userId())
              .params("friendId", userTargerId)
              .tips("[圈子] 打开私聊界面前获取用户信息")
              .post(GzConfig.instance().MAIN_USER_INFO_ON_CHAT, callback);
    }

    //缓存对方用户信息后进入单聊
    void findUserById(final String m_token, final String targetId, final String avatarName, final String userName)
    {
        UserInfo userInfo = new UserInfo(targetId, userName, Uri.parse(avatarName));
        RongIM.setUserInfoProvider(new ChatUserInfoProvider(userInfo), true);
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        privateChat(m_token, avatarName, targetId, userName);
    }


    /**
     * 打开会话列表
     */
    public void openChatList()
    {
        // An empty saved token triggers a server request; otherwise the saved token goes straight
        // to chatList.
        String ustoken = GzSpUtil.instance().momentsImToken();
        if (TextUtils.isEmpty(ustoken))
        {
            GzOkgo.instance().tips("[圈子] IM token")
                  .params("userId", GzSpUtil.instance().userId())
                  .post(GzConfig.instance().MOMENTS_IM_TOKEN, new GzStringCallback()
                  {
                      @Override
                      public void onSuccess(Response<String> responseData)
                      {
                          super.onSuccess(responseData);
                          // The body is read twice. Gson supplies status and msg, where status 0
                          // means success, and a JSONObject supplies the top-level token string.
                          BaseRespose respose = new com.google.gson.Gson()
                                  .fromJson(responseData.body(), BaseRespose.class);
                          if (respose.status == 0) //请求成功
                          {
                              try
                              {
                                  JSONObject json = new JSONObject(responseData.body());
                                  // A missing token key throws JSONException, which is caught and
                                  // turned into the -4000 message.
                                  String token = json.getString("token");
                                  GzSpUtil.instance().putString("sunpig_sp_im_token", token);
                                  GzLog.e(TAG, "onError: 获取Token成功\n");
                                  chatList(token);//token缓存后进入会话列表
                              } catch (JSONException e)
                              {
                                  GzLog.e(TAG, "onSuccess: 解析token json异常\n" + e.getMessage());
                                  handler.sendEmptyMessage(-4000);
                              }
                          } else
                          {
                              GzLog.e(TAG, "onSuccess: 获取token失败\n" + respose.msg);
                              handler.sendEmptyMessage(-4000);
                          }


                      }

                      @Override
                      public void onError(Response<String> responseData)
                      {
                          super.onError(responseData);
                          GzLog.e(TAG, "onError: 获取token失败\n");
                          // Network or HTTP failures also end in -4000, so the list flow shows the
                          // same toast as the private chat flow.
                          handler.sendEmptyMessage(-4000);
                      }
                  });
        } else
        {
            //token已缓存, 进入会话列表
            chatList(ustoken);
        }
    }

    //打开单聊界面
    public void openPrivateChat(String avatar, String targetId, String userName)
    {
        GzLog.e(TAG,
                    "openPrivateChat: 准备启动私聊\n"
                            + "avatar=" + avatar + "  id=" + targetId + "  name=" + userName);

        // Handles the token the same way as openChatList, but success goes through findUserById so
        // the partner's info is cached before connecting.
        String ustoken = GzSpUtil.instance().momentsImToken();
        if (TextUtils.isEmpty(ustoken))
        {
            GzOkgo.instance()
                  .tips("[圈子] IM token")
                  .params("userId", GzSpUtil.instance().userId())
                  .post(GzConfig.instance().MOMENTS_IM_TOKEN, new GzStringCallback()
                  {
                      @Override
                      public void onError(Response<String> responseData)
                      {
                          super.onError(responseData);
                          GzLog.e(TAG, "onError: 获取token失败\n");
                          handler.sendEmptyMessage(-4000);
                      }

                      @Override
                      public void onSuccess(Response<String> responseData)
                      {
                          //获取token成功
                          super.onSuccess(responseData);
                          BaseRespose respose = new com.google.gson.Gson()
                                  .fromJson(responseData.body(), BaseRespose.class);
                          if (respose.status == 0)
                          {
                              try
                              {
                                  JSONObject json = new JSONObject(responseData.body());
                                  String token = json.getString("token");
                                  GzSpUtil.instance().putString("sunpig_sp_im_token", token);
                                  GzLog.e(TAG, "onError: 获取Token成功\n");

                                  // The argument order here is token, targetId, avatar, userName.
                                  findUserById(token, targetId, avatar, userName);

                              } catch (JSONException e)
                              {
                                  GzLog.e(TAG, "onSuccess: 解析token json异常\n" + e.getMessage());
                                  handler.sendEmptyMessage(-4000);
                              }
                          } else
                          {
                              GzLog.e(TAG, "onSuccess: 获取token失败\n" + respose.msg);
                              handler.sendEmptyMessage(-4000);
                          }

                      }
                  });

        } else
        {
            //token已缓存
            findUserById(ustoken, targetId, avatar, userName);
        }

    }


    /**
     * Bound to the main looper, so the toast and the dialog cancel for -4000 run on the UI thread,
     * whichever thread sent the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == -4000)
            {
                // A null context skips both the toast and the dialog cancel.
                if (context != null)
                {
                    GzToastTool.instance(context).show("打开私聊失败");
                    if (loadingDialog != null)
                        loadingDialog.cancel();
                }
            }
        }
    };

    /**
     * Counts the retries made after a rejected token; both connect callbacks read it and raise it.
     */
    private int retryCount = 0;
    private static final String TAG = "GzChatHelper";
    /**
     * Holds the helper made by the most recent instance call.
     */
    public static GzChatHelper helper;
    private Context context;
    private GzLoadingDialog loadingDialog;

    //连接融云服务器的私聊模块
    void privateChat(final String m_token, final String avatar, final String targetId, final String userName)
    {
        //token为空时提示并返回

        if (TextUtils.isEmpty(m_token))
        {
            // With an empty token, the user gets a toast, the dialog is cancelled, and connect is
            // never called.
            GzToastTool.instance(context).show("用户信息异常");
            if (loadingDialog != null)
                loadingDialog.cancel();
            return;
        }

        String curPackageName = context.getApplicationContext().getPackageName();
        String curUseProcess = GzConfig.curProcessName(context);
        // True only in the main process, whose name equals the package name.
        boolean packageContainsProcess = curPackageName.equals(curUseProcess);
        GzLog.e(TAG,
                    "privateChat: 私聊前判断当前app是否在进程中\n"
                            + "packageName=" + curPackageName + "  b=" + packageContainsProcess);
        if (packageContainsProcess) //仅在应用主进程中连接
        {
            //连接融云服务器
            RongIM.connect(m_token, new RongIMClient.ConnectCallback()
            {
                @Override
                public void onTokenIncorrect()
                {
                    GzLog.e(TAG, "onTokenIncorrect: 连接融云服务器失败  TOKEN错误\n");
                    GzSpUtil.instance().putString("sunpig_sp_im_token", "");
                    //清除token后最多重试1次, 否则提示失败
                    if (retryCount < 1)
                    {
                        // The retry goes back through openPrivateChat with the same partner
                        // details, so the token is read or fetched again.
                        handler.postDelayed(() ->
                                            {
                                                retryCount++;
                                                openPrivateChat(avatar, targetId, userName);
                                            }, 2000);
                    } else
                    {
                        handler.sendEmptyMessage(-4000);
                    }
                }

                @Override
                public void onSuccess(String s)
                {
                    RongIM.setOnReceiveMessageListener(new GzRcIMMsgReceiverListener());

                    Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                                 .appendPath("conversation")
                                 .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                                 .appendQueryParameter("targetId", targetId)//好友id
                                 .appendQueryParameter("title", userName)//好友名
                                 .appendQueryParameter("disconnct", "0")
                                 .build();
                    GzLog.e(TAG,
                                "onSuccess: 连接融云服务器成功 启动单聊界面: \n"
                                        + "userId           -> " + GzSpUtil.instance().userId() + "\n"
                                        + "phone            -> " + GzSpUtil.instance().userPhone() + "\n"
                                        + "connectUserId    -> " + s + "\n"
                                        + "title            -> " + userName + "\n"
                                        + "targetId         -> " + targetId + "\n"
                                        + "header           -> " + avatar + "\n"
                                        + "uri              -> " + uri.toString());

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the chat screen start from a context that is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    if (loadingDialog != null)
                    {
                        loadingDialog.cancel();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode)
                {
                    if (loadingDialog != null)
                    {
                        loadingDialog.cancel();
                    }
                    GzLog.e(TAG,
                                "onTokenIncorrect: 连接融云服务器失败  \n"
                                        + "code" + errorCode.getValue() + " msg=" + errorCode.getMessage());
                    GzToastTool.instance(context).show("连接服务器失败");
                }
            });

        } else
        {
            // Outside the main process, the dialog is cancelled and the user is asked to try
            // again.
            if (loadingDialog != null)
                loadingDialog.cancel();

            GzToastTool.instance(context).show("当前进程错误, 请稍后重试~");
        }
    }
}
