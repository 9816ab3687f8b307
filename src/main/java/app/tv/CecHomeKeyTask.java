package app.tv;

import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.FileDescriptor;

public final class CecHomeKeyTask implements Runnable {
    public final int address;

    public CecHomeKeyTask(int address) {
        this.address = address;
    }

    @Override
    public final void run() {
        int address = this.address;
        Object result;
        try {
            FileDescriptor open = Os.open("", OsConstants.O_WRONLY, 0);
            try {
                // CEC "user control pressed" (0x44) with Root Menu (0x09), then "user control released" (0x45)
                try {
                    Log.i("AerialGuard", "CEC Home press result=" + Os.write(open, new byte[]{(byte) address, (byte) 68, (byte) 9}, 0, 3));
                    Thread.sleep(100);
                } finally {
                    Log.i("AerialGuard", "CEC Home release result=" + Os.write(open, new byte[]{(byte) address, (byte) 69}, 0, 2));
                }
            } finally {
                Os.close(open);
            }
            result = Log.i("AerialGuard", "CEC Home sent to logical address " + address);
        } catch (Throwable th) {
            result = P.f_2.t(th);
        }
        Throwable failure = Z2.k_2.a(result);
        if (failure != null) {
            Log.w("AerialGuard", "CEC Home send failed", failure);
        }
    }
}
