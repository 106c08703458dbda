/*
 * Handles JPush broadcasts by dispatching on the intent action. Registration ids and connection
 * changes are logged, and on Android 8.0 and above a received notification is posted again by the
 * app. An opened notification navigates to the system message screen through ARouter. The reposted
 * notification's tap intent and the navigation both carry a SystemMessageItem holding the alert
 * text and the current time, while printBundle only formats the extras for the debug log.
 */
package tv.torridex.pclass.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.ui.activity.message.SystemMessageActivity;

public class JpushReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {

                // Any Exception thrown in these branches, including one from a null extras bundle,
                // ends handling of the broadcast without being logged.
                try {
                    Bundle bundle = intent.getExtras();
                    // printBundle runs for every action, before the dispatch.
                    Timber.d("onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

                    if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                        String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                        Timber.d("接收Registration Id : " + regId);
                    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                        Timber.d("接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                        processCustomMessage(context, bundle);

                    } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                        Timber.d("接收到推送下来的通知");
                        // The id is read only for logging; the reposted notification uses its own
                        // fixed id.
                        int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                        Timber.d("接收到推送下来的通知的ID: " + notifactionId);
                        // Notification channels exist only from API 26, so dealWith8 is skipped
                        // below that level.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            dealWith8(bundle, context);
                        }

                    } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                        Timber.d("用户点击打开了通知");
                        // Opening a notification builds the message from the alert text, not from
                        // the extras.
                        processOpenMessage(context,bundle);

                    } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                        Timber.d("用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

                    } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                        // Defaults to false when the extra is absent.
                        boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                        Timber.w("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
                    } else {
                        Timber.d("Unhandled intent - " + intent.getAction());
                    }
                } catch (Exception e){
                }

    }

    //处理android 8.0及以上的通知显示问题
    private void dealWith8(Bundle bundle,Context context) {

        // Runs for each received notification on API 26 and above; it creates the channel again
        // and posts a copy of the pushed notification.
        Log.e("DDZTAG", "8.0处理了");
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // The package name serves as the channel id, and the app name as the channel's
        // user-visible name.
        String id = context.getPackageName();
        String description = context.getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;//设置重要性

        NotificationChannel channel = null;
        channel = new NotificationChannel(id, description, importance);
        // 配置通知渠道的属性
        channel.enableLights(true);
        //设置通知出现时的闪灯（如果 android 设备支持的话）
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        //设置通知出现时的震动（如果 android 设备支持的话）
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        // Creating a channel whose id already exists keeps any settings the user changed, so this
        // can run on every notification.
        mNotificationManager.createNotificationChannel(channel);

        // The builder names the channel id; Android 8.0 and above does not show a notification
        // without a valid channel.
        Notification.Builder notification = new Notification.Builder(context, id);
        // Title and text come from the push, and either may be null.
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);

        //必选属性：小图标、标题、内容
        notification.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content);
        //点击通知后自动消失
        notification.setAutoCancel(true);

        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Intent notificationIntent;
        // 创建intent
        try {
            // A tap opens SystemMessageActivity directly, with the item under the mSystemMessage
            // extra.
            notificationIntent = new Intent(context, SystemMessageActivity.class);
            SystemMessageItem mSystemMessage = new SystemMessageItem();
            mSystemMessage.content = bundle.getString(JPushInterface.EXTRA_ALERT);
            // createdAt is the time the notification arrived on the device, not a server time.
            mSystemMessage.createdAt = TimeUtils.formatTime(Calendar.getInstance().getTime());
            notificationIntent.putExtra("mSystemMessage", mSystemMessage);
            // NEW_TASK is needed to start an activity from a receiver's non-activity context.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with the newest message.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setContentIntent(pendingIntent);
            // Fixed id 1 makes each new notification replace the previous one, so this code shows
            // at most one at a time.
            mNotificationManager.notify(1, notification.build());
        } catch (Exception e) {
            // On failure the error is logged and no notification is posted.
            e.printStackTrace();
            Log.i("DDZTAG", "极光推送出错:" + e.getMessage());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // The output has one line per bundle key, each starting with a newline.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so they are read with typed getters;
            // getString would return null for them.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is skipped and adds no line to the output.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Timber.i("This message has no Extra data");
                    continue;
                }
                try {
                    // Each field of the extra JSON gets its own line. Example: {"a":"1","b":"2"}
                    // adds value: [a - 1] and value: [b - 2], both under the extra key.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON is logged and skipped, and lines already appended stay in the
                    // output.
                    Timber.e("Get message extra JSON handleError!");
                }

            } else {
                // Other keys are read as strings; a value that is not a string prints as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    private void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * Navigates to route /ui/SystemMessage with a SystemMessageItem built the same way as in
     * dealWith8, and uses the given context for the enter animation.
     */
    private void processOpenMessage(Context context, Bundle mBundle) {
        SystemMessageItem mSystemMessage = new SystemMessageItem();
        mSystemMessage.content = mBundle.getString(JPushInterface.EXTRA_ALERT);
        mSystemMessage.createdAt = TimeUtils.formatTime(Calendar.getInstance().getTime());
        ARouter.getInstance()
                .build("/ui/SystemMessage")
                .withObject("mSystemMessage", mSystemMessage)
                .withOptionsCompat(ActivityUtils.enterAnim(context))
                .navigation();

    }
}
