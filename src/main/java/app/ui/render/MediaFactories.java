/*
 * Small helpers that build platform media and locale objects, plus shutdownExecutor, which shuts
 * an executor down and blocks until it terminates.
 */
package app.ui.render;

import android.media.MediaCodec;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MediaFactories {

    /**
     * The pattern has zero encrypted blocks and zero skipped blocks.
     */
    public static MediaCodec.CryptoInfo.Pattern createPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static LocaleSpan createLocaleSpan(LocaleList locales) {
        return new LocaleSpan(locales);
    }

    public static void shutdownExecutor(ExecutorService executorService) {
        // On API 24 and above the common ForkJoinPool is left running; any other executor, or any
        // executor on API 23 or below, is shut down.
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            int flag = 0;

            if (!executorService.isTerminated()) {
                executorService.shutdown();
                boolean interrupted = false;

                do {
                    try {
                        // The wait repeats in one-day slices until termination. The first
                        // interrupt triggers shutdownNow, and later interrupts are absorbed while
                        // the wait goes on.
                        interrupted = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException interruptedException) {
                        if (flag == 0) {
                            executorService.shutdownNow();
                            flag = 1;
                        }
                    }
                } while (!interrupted);

                // The thread's interrupt status is restored after the wait, so callers still see
                // it.
                if (flag != 0) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
