/*
 * Talks to the com.tianci.ipc service over raw Binder transactions to read and write the manual
 * backlight config. bindConnector binds once per process and hands back the service binder.
 * queryBacklight and setBacklight then run the same handshake on that binder. Transaction 1
 * returns a connection id, 4 passes a local receiver binder, and 5 resolves a target id for
 * com.tianci.system. An IpcRequestQueue then carries the config requests, and 6 is sent with the
 * connection id in a finally block. Failures become null or are swallowed.
 */
package aerial.mitv;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class TianciService {
    public static final TianciService INSTANCE = new TianciService();
    public static final ComponentName SERVICE_COMPONENT = new ComponentName("com.tianci.ipc", "com.skyworth.tvos.ipcservice.SkyIPCService");
    /**
     * Set by the first bindConnector call under the INSTANCE lock and never cleared, so a failed
     * or impossible bind is not tried again in this process.
     */
    public static boolean bindAttempted;
    public static volatile boolean ready;
    /**
     * The connection whose binder bindConnector returns; it stays null when the service is missing
     * or disabled, or when bindService fails.
     */
    public static ServiceBinder serviceConnection;
    public static final byte[] BACKLIGHT_CONFIG_KEY;
    public static final Regex CURRENT_VALUE_PATTERN;

    static {
        byte[] bytes = "SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST".getBytes(x3.a_2.a);
        p3.j_2.d(bytes, "getBytes(...)");
        BACKLIGHT_CONFIG_KEY = bytes;
        // Matches a current=<digits> entry at the start or after a ';' and needs a following ';'
        // without consuming it; group 1 keeps the leading separator. Example: in
        // "min=1;current=40;max=100;", replacing with "$1current=55" gives
        // "min=1;current=55;max=100;".
        CURRENT_VALUE_PATTERN = new Regex("(^|;)current=[0-9]+(?=;)");
    }

    /**
     * Runs one call on the connector: it writes the IIPCConnector interface token, lets writer
     * append the arguments, and sends code synchronously with flags 0. It then rethrows any
     * exception the remote side wrote into the reply. Both parcels are recycled even when a step
     * throws.
     */
    public static void transactWithParcel(IBinder binder, int code, Function1 writer) throws RemoteException {
        Parcel data = Parcel.obtain();
        p3.j_2.d(data, "obtain(...)");
        Parcel reply = Parcel.obtain();
        p3.j_2.d(reply, "obtain(...)");
        try {
            data.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
            writer.invoke(data);
            // transact returns false when the remote binder did not handle the code; that becomes
            // an exception, so callers' catch blocks count it as failure.
            if (!binder.transact(code, data, reply, 0)) {
                throw new IllegalStateException("Check failed.");
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Parses a "@str:key=value;key=value;" reply into a map; keys must be unique and non-empty.
    public static HashMap<String, String> parseSkyConfig(String config) {
        if (!x3.o_2.g0(config, "@str:") || config.length() <= 0 || !j1.g_2.I(config.charAt(x3.h_2.o0(config)), ';', false)) {
            throw new IllegalStateException("Check failed.");
        }
        HashMap<String, String> map = new HashMap<>();
        int end;
        // Parsing begins at index 5, just after the five characters of "@str:", and each next
        // entry starts one past the previous end.
        for (int start = 5; start < config.length(); start = end + 1) {
            end = x3.h_2.r0(config, ';', start, 4);
            int separator = x3.h_2.r0(config, '=', start, 4);
            // An entry is rejected when end is not past start, when the key from start to
            // separator would be empty, or when separator is not before end. Any rejected entry
            // fails the whole parse, while an empty value such as "a=;" passes.
            if (end <= start || start + 1 > separator || separator >= end) {
                throw new IllegalStateException("Check failed.");
            }
            String key = config.substring(start, separator);
            p3.j_2.d(key, "substring(...)");
            separator++;
            String value = config.substring(separator, end);
            p3.j_2.d(value, "substring(...)");
            if (map.put(key, value) != null) {
                throw new IllegalStateException("Check failed.");
            }
        }
        return map;
    }

    /**
     * Returns the first element of the Pair from IpcRequestQueue.fetchConfig after the handshake.
     * It returns null when binding fails, when the binder reports another interface, when any step
     * throws, or when fetchConfig returns null.
     */
    public final Integer queryBacklight(Context context) {
        p3.j_2.e(context, "context");
        Object result;
        try {
            IBinder bindConnector = bindConnector(context);
            // Codes 1 to 6 are sent only to a binder whose descriptor is IIPCConnector.
            if (bindConnector == null || !p3.j_2.a(bindConnector.getInterfaceDescriptor(), "com.skyworth.framework.skysdk.ipc.IIPCConnector")) {
                return null;
            }
            Parcel request = Parcel.obtain();
            p3.j_2.d(request, "obtain(...)");
            Parcel response = Parcel.obtain();
            p3.j_2.d(response, "obtain(...)");
            int connectionId;
            try {
                request.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                if (!bindConnector.transact(1, request, response, 0)) {
                    throw new IllegalStateException("Check failed.");
                }
                response.readException();
                connectionId = response.readInt();
            } finally {
                response.recycle();
                request.recycle();
            }
            // A connection id of 0 or below counts as failure; the id is passed to every later
            // call, including the closing transaction 6.
            if (connectionId <= 0) {
                throw new IllegalStateException("Check failed.");
            }
            Binder binder = new Binder();
            // A fresh local Binder described as ICmdReceiver is handed with the connection id to
            // ClientInfoWriter for transaction 4.
            binder.attachInterface(null, "com.skyworth.framework.skysdk.ipc.ICmdReceiver");
            transactWithParcel(bindConnector, 4, new ClientInfoWriter(connectionId, context, binder));
            try {
                Parcel channelRequest = Parcel.obtain();
                p3.j_2.d(channelRequest, "obtain(...)");
                Parcel channelResponse = Parcel.obtain();
                p3.j_2.d(channelResponse, "obtain(...)");
                int targetId;
                try {
                    channelRequest.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                    channelRequest.writeString("com.tianci.system");
                    if (!bindConnector.transact(5, channelRequest, channelResponse, 0)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    channelResponse.readException();
                    targetId = channelResponse.readInt();
                } finally {
                    channelResponse.recycle();
                    channelRequest.recycle();
                }
                // The target id from transaction 5 may be 0, unlike the connection id; only a
                // negative value fails.
                if (targetId < 0) {
                    throw new IllegalStateException("Check failed.");
                }
                String packageName = context.getPackageName();
                p3.j_2.d(packageName, "getPackageName(...)");
                // IpcRequestQueue receives the connector, both ids and this package's name; a null
                // fetchConfig result gives null here.
                Pair fetchConfig = new IpcRequestQueue(bindConnector, connectionId, targetId, packageName).fetchConfig();
                result = fetchConfig != null ? (Integer) fetchConfig.getFirst() : null;
            } finally {
                // This runs once transaction 4 has returned, whether the fetch succeeds or throws;
                // if 4 or an earlier step fails, 6 is not sent.
                transactWithParcel(bindConnector, 6, new IntWriter(connectionId));
            }
        } catch (Throwable th) {
            // Any Throwable is caught here, including the IllegalStateException from failed checks
            // and an InterruptedException from the bind wait. The method returns null when the
            // stored value is a Failure.
            result = P.f_2.t(th);
        }
        return (Integer) (result instanceof Failure ? null : result);
    }

    /**
     * Returns the service binder, or null when no binding exists. Only the first call looks the
     * service up and binds; every later call just reads serviceConnection.
     */
    public final IBinder bindConnector(Context context) throws InterruptedException {
        ServiceBinder serviceBinder2;
        synchronized (this) {
            if (!bindAttempted) {
                bindAttempted = true;
                Object serviceInfo;
                try {
                    serviceInfo = context.getPackageManager().getServiceInfo(SERVICE_COMPONENT, 0);
                } catch (Throwable th) {
                    serviceInfo = P.f_2.t(th);
                }
                ServiceInfo info = (ServiceInfo) (serviceInfo instanceof Failure ? null : serviceInfo);
                // Binds only when the service is exported and both it and its application are
                // enabled; a missing service makes getServiceInfo throw, so info ends up null.
                if (info != null && info.exported && info.enabled && info.applicationInfo.enabled) {
                    // The application context keeps the binding from being tied to a calling
                    // activity's lifetime.
                    Context applicationContext = context.getApplicationContext();
                    p3.j_2.b(applicationContext);
                    ServiceBinder serviceBinder = new ServiceBinder(applicationContext);
                    serviceConnection = serviceBinder;
                    Object bound;
                    try {
                        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is
                        // not running.
                        bound = applicationContext.bindService(new Intent().setComponent(SERVICE_COMPONENT), serviceBinder, 1);
                    } catch (Throwable th2) {
                        bound = P.f_2.t(th2);
                    }
                    if (!(Boolean) (bound instanceof Failure ? Boolean.FALSE : bound)) {
                        // When bindService returns false or throws, serviceConnection is cleared;
                        // since bindAttempted stays true, every later call returns null.
                        serviceConnection = null;
                    }
                }
            }
            serviceBinder2 = serviceConnection;
        }
        if (serviceBinder2 == null) {
            return null;
        }
        // Off the main thread the caller waits up to 2 seconds on boundLatch and ignores whether
        // the wait timed out. On the main thread there is no wait. Either way the binder set at
        // that moment is returned, which may be null.
        if (!p3.j_2.a(Looper.myLooper(), Looper.getMainLooper())) {
            serviceBinder2.boundLatch.await(2L, TimeUnit.SECONDS);
        }
        return serviceBinder2.binder;
    }

    /**
     * Writes a new manual backlight level using the same handshake as queryBacklight, then reads
     * it back to confirm it. It returns nothing and swallows every failure.
     */
    public final void setBacklight(Application application, int backlight) {
        Object result;
        try {
            IBinder bindConnector = bindConnector(application);
            if (bindConnector == null || !p3.j_2.a(bindConnector.getInterfaceDescriptor(), "com.skyworth.framework.skysdk.ipc.IIPCConnector")) {
                return;
            }
            Parcel request = Parcel.obtain();
            p3.j_2.d(request, "obtain(...)");
            Parcel response = Parcel.obtain();
            p3.j_2.d(response, "obtain(...)");
            int connectionId;
            try {
                request.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                if (!bindConnector.transact(1, request, response, 0)) {
                    throw new IllegalStateException("Check failed.");
                }
                response.readException();
                connectionId = response.readInt();
            } finally {
                response.recycle();
                request.recycle();
            }
            if (connectionId <= 0) {
                throw new IllegalStateException("Check failed.");
            }
            Binder binder = new Binder();
            binder.attachInterface(null, "com.skyworth.framework.skysdk.ipc.ICmdReceiver");
            transactWithParcel(bindConnector, 4, new ClientInfoWriter(connectionId, application, binder));
            try {
                Parcel channelRequest = Parcel.obtain();
                p3.j_2.d(channelRequest, "obtain(...)");
                Parcel channelResponse = Parcel.obtain();
                p3.j_2.d(channelResponse, "obtain(...)");
                int targetId;
                try {
                    channelRequest.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                    channelRequest.writeString("com.tianci.system");
                    if (!bindConnector.transact(5, channelRequest, channelResponse, 0)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    channelResponse.readException();
                    targetId = channelResponse.readInt();
                } finally {
                    channelResponse.recycle();
                    channelRequest.recycle();
                }
                if (targetId < 0) {
                    throw new IllegalStateException("Check failed.");
                }
                String packageName = application.getPackageName();
                p3.j_2.d(packageName, "getPackageName(...)");
                IpcRequestQueue ipcRequestQueue = new IpcRequestQueue(bindConnector, connectionId, targetId, packageName);
                Pair fetchConfig = ipcRequestQueue.fetchConfig();
                boolean confirmed = true;
                if (fetchConfig != null) {
                    int clamp = j1.g_2.C(backlight, 1, 100);
                    // The first five characters of the fetched string are dropped, the current=
                    // entry is rewritten, and "@str:" is put back in front. So a fetched
                    // "@str:min=1;current=40;" with clamp 60 is sent as "@str:min=1;current=60;".
                    // Without a current= entry followed by ';', the config is sent unchanged.
                    String substring = ((String) fetchConfig.getSecond()).substring(5);
                    p3.j_2.d(substring, "substring(...)");
                    byte[] bytes = ("@str:" + CURRENT_VALUE_PATTERN.replace(substring, "$1current=" + clamp)).getBytes(x3.a_2.a);
                    p3.j_2.d(bytes, "getBytes(...)");
                    // The reply must parse and report type SKY_CONFIG_RET, name
                    // SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST and success=true; a malformed reply
                    // throws inside parseSkyConfig and lands in the catch.
                    HashMap<String, String> parseSkyConfig = parseSkyConfig(ipcRequestQueue.sendCommand("TC_SYSTEM_CMD_SET_CONFIG", bytes));
                    if (p3.j_2.a(parseSkyConfig.get("type"), "SKY_CONFIG_RET")
                            && p3.j_2.a(parseSkyConfig.get("name"), "SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST")
                            && p3.j_2.a(parseSkyConfig.get("success"), "true")) {
                        // Read the value back to confirm the change was applied
                        Pair fetchConfig2 = ipcRequestQueue.fetchConfig();
                        // confirmed stays true only when a second fetch returns exactly clamp as
                        // its first element.
                        if (fetchConfig2 == null || ((Number) fetchConfig2.getFirst()).intValue() != clamp) {
                            confirmed = false;
                        }
                    } else {
                        confirmed = false;
                    }
                } else {
                    confirmed = false;
                }
                result = confirmed;
            } finally {
                // As in queryBacklight, transaction 6 follows any outcome once transaction 4 has
                // returned.
                transactWithParcel(bindConnector, 6, new IntWriter(connectionId));
            }
        } catch (Throwable th) {
            result = P.f_2.t(th);
        }
        Boolean applied = (Boolean) (result instanceof Failure ? null : result);
    }
}
