/*
 * Turns incoming Firebase Cloud Messaging data payloads into system notifications.
 * onMessageReceived passes each message to createNotification, which reads the title, the body and
 * an optional image_url, downloads the image through getBitmapFromURL, attaches a tap intent that
 * opens MainView with the payload, and posts the result. On Android O and later it first registers
 * the high-importance channel that the notification uses.
 */
package com.dorbevio.utilities.sinch.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.dorbevio.R;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.mainscreen.view.MainView;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public class FirebaseNotification extends FirebaseMessagingService {

    //Bitmap which will be downloaded from the URL and displayed as the image of the notification
    private Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        createNotification(remoteMessage);
    }


    @Override
    public void onNewToken(String token) {
    }

    public void createNotification(RemoteMessage remoteMessage)
    {
        Map<String, String> data = remoteMessage.getData();

        Log.d("hula" , "FCM: " + data.toString());

        // A missing key becomes an empty string, so a payload without a title or body still posts
        // a notification with blank text.
        String title = data.containsKey("title") ? data.get("title") : "";
        String message = data.containsKey("body") ? data.get("body") : "";

        // Reset first so that an image from an earlier message is never shown on one that has no
        // image_url.
        bitmap = null;
        if (data.containsKey("image_url")) {
            //Downloads the bitmap from the URL under the key "image_url"; null if the download fails.
            bitmap = getBitmapFromURL(data.get("image_url"));
        }

        //Set up what happens when the user taps on the notification

        Intent intent = new Intent(BaseApplication.getContext() , MainView.class);
        // Request code 0 and this intent are the same for every message, so FLAG_UPDATE_CURRENT
        // makes all notifications share one PendingIntent that carries the newest payload under
        // data_map.
        intent.putExtra("data_map", Utils.convertWithGuava(data));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApplication.getContext() , 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        //Sets up the notification itself.

        Notification.Builder notificationBuilder = new Notification.Builder(BaseApplication.getContext());

        notificationBuilder.setSmallIcon(R.drawable.rich_astrology_logo_new);
        // setDefaults(0) drops the system default sound, vibration and lights, leaving only the
        // values set explicitly here; on Android O and later the channel's settings apply instead.
        notificationBuilder.setContentTitle(title).setDefaults(0)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle()
                        .setBigContentTitle(title))
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setShowWhen(true)
                .setVibrate(new long[0])
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        if(bitmap!=null) {
            notificationBuilder.setLargeIcon(bitmap);
            // When there is an image, the big picture style replaces the big text style in the
            // expanded view.
            notificationBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap));
        }


        //Build notification

        NotificationManager notificationManager = (NotificationManager) BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            CharSequence name = "important_msg";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not change its importance, sound,
            // lights or vibration, so edits to these settings only reach devices where the channel
            // is being created for the first time.
            NotificationChannel channel = new NotificationChannel("important_msg", name, importance);
            notificationBuilder.setChannelId("important_msg");

            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
            AudioAttributes att = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, att);

            notificationManager.createNotificationChannel(channel);

        }

        // A random id gives each message its own notification slot, so new messages normally
        // appear alongside earlier ones instead of replacing them.
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    /**
     * Returns null when the URL is malformed, when the connection or read fails or exceeds its 30
     * second timeout, or when the bytes do not decode as an image.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(30000); // 30 seconds
            connection.setReadTimeout(30000); // 30 seconds
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
