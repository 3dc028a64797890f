/*
 * Binder callback that fills in and clears the service field of a shared DeviceIdConnector. When
 * the service binds, the raw IBinder becomes a DeviceIdInterface and is stored on the holder. That
 * interface is either the same-process object or a proxy around the binder. On disconnect the
 * field goes back to null, so readers of the holder see no service.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.deviceidservice.DeviceIdInterface;
import app.deviceidservice.DeviceIdInterfaceProxy;
import app.deviceidservice.DeviceIdInterfaceStub;

public final class DeviceIdServiceConnection implements ServiceConnection {

    public final DeviceIdConnector holder;

    public DeviceIdServiceConnection(DeviceIdConnector deviceIdConnector) {
        this.holder = deviceIdConnector;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdInterface deviceIdInterface;
        DeviceIdConnector deviceIdConnector = this.holder;
        int code = DeviceIdInterfaceStub.code;
        // A null binder leaves the holder with no service rather than failing.
        if (iBinder == null) {
            deviceIdInterface = null;
        } else {
            // Per the Android Binder contract, queryLocalInterface returns the object itself only
            // when the service runs in this process under that descriptor; otherwise it returns
            // null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdInterface)) {
                // This is the cross-process path: a fresh proxy is handed the binder through its
                // remote field.
                DeviceIdInterfaceProxy proxy = new DeviceIdInterfaceProxy();
                proxy.remote = iBinder;
                deviceIdInterface = proxy;
            } else {
                deviceIdInterface = (DeviceIdInterface) queryLocalInterface;
            }
        }
        deviceIdConnector.service = deviceIdInterface;
        this.holder.getClass();
        this.holder.getClass();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        DeviceIdConnector deviceIdConnector = this.holder;
        deviceIdConnector.service = null;
        deviceIdConnector.getClass();
    }
}
