package app.orchard.tv.guard;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.tv.GuardAccountAuthenticator;

/** Hands the account framework the guard's (empty) authenticator, which the sync adapter needs. */
public final class GuardAuthenticatorService extends Service {
    private GuardAccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new GuardAccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
