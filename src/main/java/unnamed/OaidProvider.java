/*
 * Groups helpers that are selected by the kind field. getOaid fetches a device OAID string from a
 * vendor source chosen by kind, and isValid checks an argument's type, also by kind. The static
 * mergeHeaders combines a stored header set with a newer one, using isEndToEndHeader to decide
 * which names the newer set may replace. getOaid can return null, so callers must handle it. Kinds
 * 26 and 27 and the default kind swallow failures and return null; kind 28 catches nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.lang.reflect.Method;

import oaid.OaidSource;
import openid.OpenIdCache;
import openid.OpenIdManager;
import openid.OpenIdResult;
import samsung.DeviceIdService;
import samsung.DeviceIdServiceStub;
import service.BinderConnection;
import text.TextMatchers;
import util.DeviceIdUtils;

import okhttp3.Headers;

public final class OaidProvider implements OaidSource {
    public final int kind;

    public OaidProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Works in two passes. The first keeps each old header except Warning values starting with "1"
     * and end-to-end headers the new set also carries. The second adds each end-to-end,
     * non-content header from the new set. Example: old Date: A and Content-Type: json, new Date:
     * B and Content-Type: text, gives Content-Type: json then Date: B.
     */
    public static Headers mergeHeaders(Headers oldHeaders, Headers newHeaders) {
        Headers.Builder builder = new Headers.Builder();
        int oldCount = oldHeaders.size();
        for (int oldIndex = 0; oldIndex < oldCount; oldIndex++) {
            String oldName = oldHeaders.name(oldIndex);
            String oldValue = oldHeaders.value(oldIndex);
            // Drop warnings whose value starts with "1".
            if (!(TextMatchers.equals("Warning", oldName, true) && TextMatchers.startsWith(oldValue, "1", false))) {
                if (TextMatchers.equals("Content-Length", oldName, true) || TextMatchers.equals("Content-Encoding", oldName, true) || TextMatchers.equals("Content-Type", oldName, true)) {
                    // Content-specific headers are always kept from the old headers.
                    builder.add(oldName, oldValue);
                } else if (isEndToEndHeader(oldName) && newHeaders.get(oldName) != null) {
                    // Exclude stale end-to-end headers on the cached response because the network supplied replacements
                } else {
                    builder.add(oldName, oldValue);
                }
            }
        }

        // Hop-by-hop headers from the new set are never added. Repeated names are all appended in
        // their original order.
        int networkCount = newHeaders.size();
        for (int networkIndex = 0; networkIndex < networkCount; networkIndex++) {
            String name = newHeaders.name(networkIndex);
            if (TextMatchers.equals("Content-Length", name, true) || TextMatchers.equals("Content-Encoding", name, true) || TextMatchers.equals("Content-Type", name, true)) {
                // Content-specific headers are only taken from the old headers.
            } else if (isEndToEndHeader(name)) {
                builder.add(name, newHeaders.value(networkIndex));
            }
        }
        return builder.build();
    }

    /**
     * Returns false for the eight connection-level names listed below and true for every other
     * name.
     */
    public static boolean isEndToEndHeader(String str) {
        return !TextMatchers.equals("Connection", str, true) && !TextMatchers.equals("Keep-Alive", str, true)
                && !TextMatchers.equals("Proxy-Authenticate", str, true) && !TextMatchers.equals("Proxy-Authorization", str, true)
                && !TextMatchers.equals("TE", str, true) && !TextMatchers.equals("Trailers", str, true)
                && !TextMatchers.equals("Transfer-Encoding", str, true) && !TextMatchers.equals("Upgrade", str, true);
    }

    @Override
    public String getOaid(Context context) {
        int kind = this.kind;
        Cursor cursor = null;
        String str = null;
        switch (kind) {
            // Binds to a service found by action and package, then makes one raw binder call. It
            // writes the interface token, transacts code 1, checks the reply for a remote
            // exception and reads the identifier string.
            case 26:
                BinderConnection connection = new BinderConnection();
                Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                intent.setPackage("com.huawei.hwid");
                // Flag 1 is Context.BIND_AUTO_CREATE. If binding fails, for example because the
                // service is absent, nothing is queried and null is returned.
                if (context.bindService(intent, connection, 1)) {
                    try {
                        // Any exception from obtaining the binder or from the transaction is
                        // swallowed, and the result stays null.
                        IBinder binder = connection.getBinder();
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                            binder.transact(1, data, reply, 0);
                            reply.readException();
                            str = reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (Exception ignored) {
                    } finally {
                        context.unbindService(connection);
                    }
                }
                return str;
            case 27:
                // Obtains the application reflectively and caches the Method in DeviceIdUtils so
                // the lookup runs once. Failures are only logged, which leaves application null
                // and ends this case with null.
                Context application = null;
                try {
                    if (DeviceIdUtils.currentApplicationMethod == null) {
                        Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                        DeviceIdUtils.currentApplicationMethod = method;
                        method.setAccessible(true);
                    }
                    application = (Context) DeviceIdUtils.currentApplicationMethod.invoke(null);
                } catch (Exception e) {
                    Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
                }
                if (application == null || !OpenIdManager.getInstance().isSupported(application, false)) {
                    return str;
                }
                OpenIdManager manager = OpenIdManager.getInstance();
                Context applicationContext = context.getApplicationContext();
                OpenIdCache cache = manager.oaidCache;
                if (cache == null) {
                    return str;
                }
                // A cached value is returned until its expiry time. After that the provider is
                // queried with the cache's query key as the selection argument, and the result
                // refreshes both value and expiry.
                if (cache.expiresAt > System.currentTimeMillis()) {
                    str = cache.value;
                } else if (manager.isSupported(applicationContext, true)) {
                    Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                    try {
                        cursor = applicationContext.getContentResolver().query(uri, null, null, new String[]{cache.queryKey}, null);
                        if (cursor != null) {
                            OpenIdResult result = OpenIdManager.parseResult(cursor);
                            String value = result.value;
                            cache.value = value;
                            cache.expiresAt = result.expiresAt;
                            str = value;
                            // A result code other than 1000 triggers a support re-check, but the
                            // value just read is still returned.
                            if (result.code != 1000) {
                                manager.updateSupport(applicationContext);
                                if (!manager.isSupported(applicationContext, false)) {
                                    "not support, forceQuery isSupported: ".concat(String.valueOf(manager.isSupported(applicationContext, true)));
                                }
                            }
                        }
                        else if (manager.isSupported(applicationContext, false)){
                            "forceQuery isSupported : ".concat(String.valueOf(manager.isSupported(applicationContext, true)));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                return str;
            case 28:
                // Reads the identifier column of the first row from a content provider. No
                // provider or no row leaves the result null.
                Uri uri2 = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
                Cursor cursorQuery = context.getContentResolver().query(uri2, null, null, null, null);
                    if (cursorQuery != null) {
                        if (cursorQuery.moveToNext()) {
                            str = cursorQuery.getString(cursorQuery.getColumnIndex("device_ids_grndid"));
                        }
                        cursorQuery.close();
                    }
                return str;
            default:
                //samsung
                BinderConnection samsungConnection = new BinderConnection(null);
                Intent intent2 = new Intent();
                intent2.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
                if (context.bindService(intent2, samsungConnection, 1)) {
                    try {
                        str = ((DeviceIdService) DeviceIdServiceStub.asInterface(samsungConnection.getBinder())).getOaid();
                    } catch (Exception e5) {
                    } finally {
                        context.unbindService(samsungConnection);
                    }
                }
                return str;
        }
    }

    /**
     * null is valid for every kind. Otherwise kind 23 requires a NetworkInfo, and kinds 22, 24 and
     * all others require a String.
     */
    public Boolean isValid(Object intentRef) {
        int kind = this.kind;
        boolean valid = true;
        switch (kind) {
            case 22:
                if (!(intentRef instanceof String) && intentRef != null) {
                    valid = false;
                }
                return valid;
            case 23:
                if (!(intentRef instanceof NetworkInfo) && intentRef != null) {
                    valid = false;
                }
                return valid;
            case 24:
                if (!(intentRef instanceof String) && intentRef != null) {
                    valid = false;
                }
                return valid;
            default:
                if (!(intentRef instanceof String) && intentRef != null) {
                    valid = false;
                }
                return valid;
        }
    }
}
