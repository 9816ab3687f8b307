package state;

import app.refresh.WeatherRepository;

/**
 * What is fetched from the network for the home, reloaded when a network becomes available
 * (MainActivityTask 10): the weather (WeatherRepository.refresh, as onStart does).
 */
public final class ContentStore {
    private ContentStore() {
    }

    /** force: the caller asks for a fetch now; WeatherRepository.refresh always fetches. */
    public static void reload(boolean force) {
        WeatherRepository.INSTANCE.refresh();
    }
}
