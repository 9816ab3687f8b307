package state;

import app.refresh.WeatherRepository;

/**
 * What is fetched from the network for the home, reloaded when a network becomes available
 * (MainActivityTask 10): the weather (WeatherRepository.maybeRefresh, as onStart does).
 */
public final class ContentStore {
    private ContentStore() {
    }

    /**
     * force: a failed read is retried at once, without its backoff; a read within the hour stays
     * and a running one goes on (the default network's callback comes at each onStart).
     */
    public static void reload(boolean force) {
        WeatherRepository.INSTANCE.maybeRefresh(force);
    }
}
