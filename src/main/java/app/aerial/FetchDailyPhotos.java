/*
 * A coroutine lambda with three bodies, picked by kind. Two of them are predicates on the input
 * value: whether a worker state is ShutDown, and whether a sharing command is anything but START.
 * The third refreshes the cached Bing daily images. invoke builds a fresh instance through create
 * with the argument stored in input, then runs its body at once, so one instance is never reused
 * across calls. The download body keeps a market file, image files and index.json in
 * WallpaperController's cache dir, and sets WallpaperController.pendingRefresh from its outcome.
 */
package app.aerial;

import android.util.Log;

import kotlin.Result.Failure;
import app.base.Result;
import kotlin.Unit;
import app.collections.CollectionUtils;
import kotlin.collections.IntIterator;
import app.collections.IterablesKt;
import j1.ComposeHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow.SharingCommand;
import kotlin.jvm.functions.Function2;
import app.internal.Intrinsics;
import app.io.FileText;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import app.results.ResultKt;
import kotlin.text.Charsets;
import app.text.StringUtils;
import app.util.StringResources;
import app.wallpaper.ResourceFileFilter;
import app.wallpaper2.JpgFileFilter;
import app.wallpaper2.WallpaperController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchDailyPhotos extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Picks which body create, invoke and invokeSuspend run; every value above 1 takes the
	 * download body.
	 */
	public final int kind;

	/**
	 * The argument handed to create, read only by the two predicate bodies.
	 */
	public Object input;

	public  FetchDailyPhotos(int arity,  Continuation producer, int arity2) {
		super(arity,  producer);
		this.kind = arity2;
	}

	@Override
	public final Object invoke(Object value,  Object path) {
		switch (this.kind) {
			case 0 :
				return ((FetchDailyPhotos)create((Continuation)path,value)).invokeSuspend(Unit.INSTANCE);
			case 1 :
				return ((FetchDailyPhotos)create((Continuation)path,value)).invokeSuspend(Unit.INSTANCE);
			default :
				return ((FetchDailyPhotos)create((Continuation)path,value)).invokeSuspend(Unit.INSTANCE);
		}
	}

	// Kotlin's coroutine start calls create(value, completion); this hands on to the form below.
	@Override
	public final Continuation create(Object value, Continuation completion) {
		return create(completion, value);
	}

	/**
	 * Each copy keeps arity 2 and the parent's kind, so the chosen body survives the per-call
	 * copy.
	 */
	public final  Continuation create(Continuation producer, Object value) {
		switch (this.kind) {
			case 0 : {
				FetchDailyPhotos task = new FetchDailyPhotos(2, producer, 0);
				task.input = value;
				return task;
			}
			case 1 : {
				FetchDailyPhotos task = new FetchDailyPhotos(2, producer, 1);
				task.input = value;
				return task;
			}
			default : {
				FetchDailyPhotos task = new FetchDailyPhotos(2, producer, 2);
				task.input = value;
				return task;
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		switch (this.kind) {
			case 0 :
				// Rethrows if the resumed result carries a failure, before the body runs.
				ResultKt.throwOnFailure(result);
				return this.input == WorkerState.ShutDown;
			case 1 :
				ResultKt.throwOnFailure(result);
				return this.input != SharingCommand.START;
			default :
				ResultKt.throwOnFailure(result);
				Object serviceAdapter;
				// Downloads the recent Bing daily images into the cache and rebuilds index.json.
				try {
					String ljType =  Locale.getDefault().getLanguage();
					// Language zh uses the zh-CN market, and every other language uses en-US.
					String smartAlarm = Intrinsics.areEqual(ljType, "zh") ? "zh-CN" : "en-US";
					File dateContent = WallpaperController.getCacheDir();
					File preversion = new File(dateContent, "market");
					File blockedPackages = preversion.exists() ? preversion : null;
					// A missing market file is read as zh-CN, so on a first run with an en-US
					// locale the market counts as changed.
					String prevMKT = "zh-CN";
					if (blockedPackages != null) {
						prevMKT = FileText.readText(blockedPackages);
					}
					// The archive JSON is fetched before any cache file is deleted, so a failed
					// download leaves the existing cache as it was.
					byte[] instanceSeconds = WallpaperController.download("https://cn.bing.com/HPImageArchive.aspx?format=js&idx=0&n=8&mkt=".concat(smartAlarm));
					Charset charset = Charsets.UTF_8;
					String result2 = new String(instanceSeconds, charset);
					JSONObject integer = new JSONObject(result2);
					// A market change deletes every cache file that ResourceFileFilter(2) accepts,
					// before any new images are fetched.
					if (!prevMKT.equals(smartAlarm)) {
						File asi = WallpaperController.getCacheDir();
						ResourceFileFilter inputFile = new ResourceFileFilter(2);
						File[] dateList = asi.listFiles(inputFile);
						if (dateList != null) {
							for (File b2 : dateList) {
								b2.delete();
							}
						}
					}
					// The market file is rewritten when it changed or is missing, and left alone
					// otherwise.
					if (!prevMKT.equals(smartAlarm) || !preversion.exists()) {
						FileText.writeText(preversion, smartAlarm);
					}
					JSONArray buttonLabel = integer.getJSONArray("images");
					JSONArray loadData = new JSONArray();
					int whether = buttonLabel.length();
					for (int btn = 0; btn < whether; btn++) {
						JSONObject json = buttonLabel.getJSONObject(btn);
						String onlineConfig = json.getString("startdate");
						File newEntry2 = new File(WallpaperController.getCacheDir(), onlineConfig + ".jpg");
						// Images are named by startdate, so an image already cached is not
						// downloaded again.
						if (!newEntry2.exists()) {
							int epochPage = WallpaperController.screenWidth;
							int epochPage2 = WallpaperController.screenHeight;
							// Screens up to 1920 wide and 1080 high take the standard url. A
							// 2560x1440 screen exceeds both limits and takes urlbase plus
							// _UHD.jpg.
							String regularOrder = epochPage <= 1920 && epochPage2 <= 1080 ? json.getString("url") : json.getString("urlbase") + "_UHD.jpg";
							String node = "https://cn.bing.com" + regularOrder;
							byte[] r1 = WallpaperController.download(node);
							FileOutputStream fos = new FileOutputStream(newEntry2);
							try {
								fos.write(r1);
							} catch (Throwable throwable) {
								StringResources.closeFinally(fos, throwable);
								throw throwable;
							}
							fos.close();
						}
						String copyright = json.optString("copyright");
						String display = json.optString("title");
						if (StringUtils.isBlank(display)) {
							Intrinsics.checkNotNull(copyright);
							String index2 = StringUtils.substringBefore(copyright, " (");
							display = StringUtils.isBlank(index2) ? onlineConfig : index2;
						}
						loadData.put(new JSONObject().put("date", onlineConfig).put("title", display).put("caption", copyright).put("start", json.optString("fullstartdate")));
					}
					File qArray = WallpaperController.getCacheDir();
					File fullIndex = new File(qArray, "index.json");
					String msgContent = loadData.toString();
					// index.json is replaced wholesale, with one entry per image in the order of
					// the response.
					FileText.writeText(fullIndex, msgContent);
					IntProgression jArray = ComposeHelpersKt.intRangeUntil(0, loadData.length());
					ArrayList object2 = new ArrayList(IterablesKt.sizeOrDefault(jArray, 10));

					Iterator label = jArray.iterator();

					while (((IntProgressionIterator) label).hasNext()) {
						int style = ((IntIterator) label).nextInt();
						String localtime = loadData.getJSONObject(style).getString("date");
						object2.add(localtime + ".jpg");
					}
					// The names of the images listed in the new index go to JpgFileFilter, and
					// every file it accepts is deleted.
					Set amount = CollectionUtils.toSet(object2);
					File file_not_hashed = WallpaperController.getCacheDir();
					JpgFileFilter packagesCount = new JpgFileFilter(amount);
					File[] jpgs = file_not_hashed.listFiles(packagesCount);
					if (jpgs != null) {
						for (File stale : jpgs) {
							stale.delete();
						}
					}
					serviceAdapter = Boolean.TRUE;
				} catch (Throwable e2) {
					serviceAdapter = ResultKt.createFailure(e2);
				}
				Throwable ex = Result.exceptionOrNull(serviceAdapter);
				if (ex != null) {
					Log.w("AerialWallpaper", "daily photos unavailable", ex);
				}
				// Success clears pendingRefresh and failure sets it, and the success flag is
				// returned.
				Boolean selectedId = !(serviceAdapter instanceof Failure);
				WallpaperController.pendingRefresh = !selectedId;
				return selectedId;
		}
	}
}
