/*
 * Plain holder that ties together a context, its service connection and the bound device-id
 * service interface.
 */
package app.deviceid;

import android.content.Context;

import app.deviceidservice.DeviceIdInterface;

public final class DeviceIdConnector {

    public DeviceIdServiceConnection connection;
    public Context context;
    public DeviceIdInterface service;
}
