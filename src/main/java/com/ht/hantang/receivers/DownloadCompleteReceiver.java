/*
 * Handles the system's download-complete broadcast and opens the package installer for the app's
 * own download. The finished id must match the one saved under "download_id" in the
 * "config_sp_name" preferences; broadcasts for any other download return early. The matching
 * download is then looked up in DownloadManager, and its local URI is turned into a File. That
 * File is shared with the installer as a FileProvider content URI.
 */
package com.ht.hantang.receivers;

import app.compose.ComposeHelpers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.welderex.playlet.common.base.BaseApplication;

import java.io.File;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

            // Yields -1 when the extra is absent.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            SharedPreferences sharedPreferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", Context.MODE_PRIVATE);
            // Missing preferences or a missing key give 0.
            Long savedDownloadId = sharedPreferences != null ?  sharedPreferences.getLong("download_id", 0) :  0L;
            // Only the recorded download goes on; for example, a stored id of 42 and a broadcast
            // for 43 return here.
            if(savedDownloadId != downloadId){
                return;
            }
            File apkFile = null;
            final Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because a receiver's context is not an Activity.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", Context.MODE_PRIVATE);
            long downloadId2 = preferences != null ? preferences.getLong("download_id", 0) : 0;
            if (downloadId2 != -1) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId2);
                // Filtering on STATUS_SUCCESSFUL means a failed or unfinished download yields no
                // row, leaving apkFile null so nothing is launched.
                query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
                Cursor cursor = downloadManager.query(query);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        //已经下载好的安装包的本地uri地址
                        String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (!TextUtils.isEmpty(uri)) {
                            // Parsing the URI and taking its path gives a plain filesystem path
                            // that File can open.
                            apkFile = new File(Uri.parse(uri).getPath());
                        }
                    }
                    cursor.close();
                }
            }

            if (apkFile != null && apkFile.exists()) {
                Uri uri = null;
                //判断文件是否存在
                if (apkFile.exists()) {
                    // The authority is the package name plus ".fileprovider"; it must match a
                    // provider declared for this app whose paths cover the file, or getUriForFile
                    // throws.
                    uri = FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".fileprovider",
                            apkFile
                    );
                    // Without this grant the installer could not read the content URI.
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                //设置文件类型
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(installIntent);
            }
        }
    }
}
