/*
 * Forwards network events to the activity by posting a MainActivityTask through runOnUiThread.
 * Availability, capability changes and loss post tasks tagged 10, 11 and 12. None of the Network
 * or capability details are passed on.
 */
package app.home;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.orchard.tv.MainActivity;
import activity.MainActivityTask;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkStateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAvailable(Network network) {
        this.activity.runOnUiThread(new MainActivityTask(10, this.activity));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
        // Capability changes can arrive many times for one network, so this task may be queued
        // repeatedly.
        this.activity.runOnUiThread(new MainActivityTask(11, this.activity));
    }

    @Override
    public final void onLost(Network network) {
        this.activity.runOnUiThread(new MainActivityTask(12, this.activity));
    }
}
