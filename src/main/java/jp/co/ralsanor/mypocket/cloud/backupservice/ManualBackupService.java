/*
 * Runs a manual backup as a foreground service. Each start command either handles a stop request
 * by clearing BackupUploader.running, or builds a notification with a stop action, puts the
 * service in the foreground and hands the start intent to a ManualBackupStarter launched in
 * BackupUploader.scope. The stop action is a PendingIntent aimed at this same service, so pressing
 * it arrives as another onStartCommand call carrying "action_stop".
 */
package jp.co.ralsanor.mypocket.cloud.backupservice;

import F.J_2;
import F.K_2;
import F.k_2;
import F.q_2;

import session.SessionHolder;

import app.account.BackupUploader;

import backup.ManualBackupStarter;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import f8.g_2;

import java.util.List;

import p8.D_2;

/**
 * 手動バックアップ用のサービス.
 */
public final class ManualBackupService extends Service {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind, so work reaches the service only through
        // onStartCommand.
        return null;
    }


    /**
     * サービス開始時に呼ばれる処理.
     * @param intent   サービスを呼び出したガワ
     * @param flags    intentの補足情報(0以外の場合もある)
     * @param startId  元となるリクエストのid
     */
    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A null intent counts as an ordinary start, not a stop request. The stop path returns
        // before any notification or foreground call is made.
        if ("action_stop".equals(intent != null ? intent.getAction() : null)) {
            BackupUploader.running = false;
            return START_NOT_STICKY;
        }
        // 値は使用しない
        final List surveillancePaths = SessionHolder.surveillancePaths;
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, DEFAULT_VALUE, getPackageManager().getLaunchIntentForPackage(getPackageName()),
                PendingIntent.FLAG_IMMUTABLE);
        g_2.d("getActivity(...)", pendingIntent);
        Intent actionIntent = new Intent(this, ManualBackupService.class);
        actionIntent.setAction("action_stop");
        // Request code 123 with FLAG_UPDATE_CURRENT reuses one stop PendingIntent for this service
        // instead of creating another each time.
        final PendingIntent cancelIntent = PendingIntent.getService(this, 123,
                actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final k_2 actions = new k_2(null, this.getString(jp.co.ralsanor.mypocket.cloud.R.string.stop_backup_action), cancelIntent);
        final q_2 notificationBuilder = new q_2(this, "mypocket_backup");
        notificationBuilder.s.icon = jp.co.ralsanor.mypocket.cloud.R.mipmap.ic_notification;
        notificationBuilder.e = q_2.b(this.getString(jp.co.ralsanor.mypocket.cloud.R.string.manual_backup_notification_title));
        notificationBuilder.c(2, true);
        notificationBuilder.g = pendingIntent;
        notificationBuilder.b.add(actions);
        final Notification build = notificationBuilder.a();
        g_2.d("build(...)", build);
        // The foreground type stays 0 below Android R and is 1 from R on. It goes to the two
        // version-specific helpers, while the oldest path calls startForeground without a type.
        int startForeground = DEFAULT_VALUE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startForeground = 1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            K_2.a(this, 2, build, startForeground);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            J_2.a(this, 2, build, startForeground);
        } else {
            startForeground(2, build);
        }
        // Launched only after the service is in the foreground, so the backup work starts with the
        // notification already posted.
        D_2.r(BackupUploader.scope, null, new ManualBackupStarter(intent, this, null), 3);
        return START_NOT_STICKY;
    }
}
