/*
 * Runs as a background WorkManager job that refreshes local data through a chain of blocking
 * Volley requests: first the country configuration, then the app settings and ads settings, then
 * currency and gold prices, and finally categories and contents, which run in parallel. The
 * countryCode field is the shared state. It is read from CountryRepository before and after the
 * country sync, and every later step uses it to pick the country's category ids and to scope URLs
 * and stored rows. Failures in the earlier steps are only logged. The job's Result depends only on
 * the two parallel tasks.
 */
package com.pelvavo.khadamatal.task;

import ads.AdsManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.pelvavo.khadamatal.models.CategoryModel;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.Currency;
import com.pelvavo.khadamatal.models.Gold;
import com.pelvavo.khadamatal.utils.AppController;

import app.api.ApiUrls;
import config.CurrencyOrder;

import app.countries.CountryRepository;

import app.database.AppDatabaseHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPreferences;

import remote.AppConfigProcessor;

/**
 * يقوم هذا الـ Worker بمزامنة الدول والعملات والذهب وإعدادات التطبيق، ثم يشغّل مهمتي مزامنة بالتوازي.
 */
public class SyncDataWorker extends Worker {

    public final String logTag = "SyncDataWorkerLog";
    public final Context context;
    /**
     * One helper per worker instance. Both parallel tasks write through it, and syncCurrencies
     * also uses it as a lock object.
     */
    public final AppDatabaseHelper database;
    /**
     * Used here only to read the stored about_content. Every write in this class goes through the
     * static AppPreferences.editor instead.
     */
    public final AppPreferences settings;

    // كود الدولة الحالية
    public String countryCode = "YE"; 

    public SyncDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.database = new AppDatabaseHelper(context);
        this.settings = new AppPreferences(context);
    }

    /**
     * Each network step blocks this thread on a RequestFuture with its own timeout, so the steps
     * run strictly in the order written. The country code is therefore settled before currencies,
     * gold and contents use it.
     */
    @NonNull
    @Override
    public Result doWork() {
        // 1) جلب كود الدولة بأمان
        try {
            // If the selected country or its code is missing, the exception or empty value falls
            // back to "YE". For example, an empty code gives countryCode "YE".
            CountryRepository repo = CountryRepository.getInstance(context);
            String code = repo.getSelectedCountry(context).code;
            countryCode = TextUtils.isEmpty(code) ? "YE" : code;
        } catch (Exception ignored) {
            countryCode = "YE";
        }

        // جلب إعدادات الدول من السيرفر
        RequestFuture<JSONObject> countriesFuture = RequestFuture.newFuture();
        String url = ApiUrls.countriesUrl + "?api_key=YOUR_API_KEY";
        // The future is passed as both the success and the error listener. get() therefore returns
        // the parsed JSON or throws an ExecutionException that wraps the Volley error.
        JsonObjectRequest countriesRequest = new JsonObjectRequest(Request.Method.GET, url, null, countriesFuture, countriesFuture);
        AppController.getInstance().addToRequestQueue(countriesRequest);
        try {
            // Waits at most 20 seconds. A timeout or error goes to the catch below and leaves the
            // previously cached country data untouched.
            JSONObject response = countriesFuture.get(20, TimeUnit.SECONDS);
            if (response != null) {
                CountryRepository repo = CountryRepository.getInstance(context);
                boolean saved;
                // Parsing and writing the cache happen under the repository singleton's monitor,
                // so other code locking the same instance never sees a parsed config whose cache
                // write is still pending.
                synchronized (repo) {
                    String json = response.toString();
                    // The cache is replaced only when parseConfig accepts the JSON, so a rejected
                    // response keeps the old cached copy.
                    if (!repo.parseConfig(json)) {
                        saved = false;
                    } else {
                        CountryRepository.saveCountriesCache(context, json);
                        saved = true;
                    }
                }
                Log.d(logTag, "Countries config synced from server: " + saved);
            }
        } catch (Exception e) {
            Log.e(logTag, "Error in downloadAndSyncCountries: " + e.getMessage());
        }

        // تحديث كود الدولة بعد المزامنة
        try {
            // Read again because the freshly parsed config may map the selected country to a
            // different code. Later steps must use the updated value.
            CountryRepository repo = CountryRepository.getInstance(context);
            String code = repo.getSelectedCountry(context).code;
            countryCode = TextUtils.isEmpty(code) ? "YE" : code;
        } catch (Exception ignored) {
            countryCode = "YE";
        }

        // 2) جلب إعدادات التطبيق
        url = ApiUrls.APP_CONFIG_URL + "?api_key=YOUR_API_KEY&app_id=1";
        RequestFuture<JSONArray> requestFuture = RequestFuture.newFuture();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, requestFuture, requestFuture);
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);

        try {
            // Waits up to 30 seconds. If the request fails, the whole loop is skipped and no
            // setting is written.
            JSONArray response = requestFuture.get(30, TimeUnit.SECONDS);

            // Each element is handled on its own, and later elements write the same keys. When the
            // array holds several objects, the last one that gets far enough wins.
            for (int i = 0; i < response.length(); i++) {
                try {
                    // The getString calls below throw JSONException when a key is missing. Control
                    // then jumps to this element's catch and skips every later step for it,
                    // including the ads settings.
                    JSONObject object = response.getJSONObject(i);

                    // 2.1) خيارات العرض والروابط
                    AppPreferences.editor.putBoolean("show_btn_plus_app", "1".equals(object.getString("show_view_btn_ad")));
                    // Each flag is true only for the exact string "1": "0", "true" or "" all store
                    // false. commit() writes synchronously after each put.
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putBoolean("show_view_slider_customad", ("1").equals(object.getString("show_view_slider_customad")));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putBoolean("show_view_txtinfo_guide", "1".equals(object.getString("show_view_txtinfo_guide")));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putBoolean("show_view_laytools1", "1".equals(object.getString("show_view_laytools1")));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putString("url_local_ad", object.getString("url_local_ad"));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putString("text_slider", object.getString("text_slider"));
                    AppPreferences.editor.commit();
                    // The stored key name differs in case from the server field url_currency_rate.
                    // Readers must use "URL_CurrencyRate".
                    AppPreferences.editor.putString("URL_CurrencyRate", object.getString("url_currency_rate"));
                    AppPreferences.editor.commit();

                    // قيمة show_view_card_guide تُحفظ تحت المفتاح show_category_rss
                    AppPreferences.editor.putString("show_category_rss", object.getString("show_view_card_guide"));
                    AppPreferences.editor.commit();

                    // 2.2) محتوى حول / وصف
                    if (object.has("about_content") && !object.isNull("about_content")) {
                        // A non-null about_content is trimmed first. A blank result leaves the
                        // stored text unchanged instead of clearing it.
                        String aboutFromServer = object.optString("about_content", "").trim();
                        if (!aboutFromServer.isEmpty()) {
                            AppPreferences.editor.putString("about_content", aboutFromServer);
                            AppPreferences.editor.commit();
                        }
                    } else if (object.has("setting_app_desc")) {
                        String descFromServer = object.optString("setting_app_desc", "").trim();
                        if (!descFromServer.isEmpty() && ((SharedPreferences) settings.preferences).getString("about_content", "").isEmpty()) {
                            AppPreferences.editor.putString("about_content", descFromServer);
                            AppPreferences.editor.commit();
                        }
                    }
                    // 2.3) خيار إظهار إعلان "حول" — show_advertise_about
                    if (object.has("show_advertise_about")) {
                        // Only "1" gives true. When the key is absent, the previously stored value
                        // is kept.
                        boolean showAdAbout = "1".equals(object.optString("show_advertise_about", "0"));
                        AppPreferences.editor.putBoolean("show_advertise_about", showAdAbout);
                        AppPreferences.editor.commit();
                    }
                    // Gets the whole element. It runs after the preferences above are committed
                    // and before the country overrides below.
                    AppConfigProcessor.process(context, object);

                    // 2.4) تمرير بيانات الدول إلى مستودع الدول، مع تجاهل أي خطأ
                    if (object.has("countries")) {
                        try {
                            // applyRemoteOverrides receives an object with a single "countries" key.
                            // Errors here are ignored so the rest of this element is still
                            // processed.
                            JSONObject wrapper = new JSONObject();
                            wrapper.put("countries", object.get("countries"));
                            CountryRepository.getInstance(context).applyRemoteOverrides(wrapper);
                        } catch (Exception ignored) {}
                    }

                    // 2.5) قيمة setting_version_code من الموقع تُخزَّن في AppController
                    ((AppController) context.getApplicationContext())
                            .latestVersionCode = Integer.parseInt(object.getString("setting_version_code"));

                    // Reached only if setting_version_code parsed as an integer. Otherwise the
                    // NumberFormatException sends this element to its catch and its ads settings
                    // are not saved.
                    String f_banner_uid = object.optString("admob_setting_banner_unit_id", "");
                    // The defaults apply when a key is missing: an empty unit id,
                    // "ADAPTIVE_BANNER" for size, 5 for the interstitial click count and 8 for the
                    // native interval.
                    String f_type_banner = object.optString("admob_setting_banner_size", "ADAPTIVE_BANNER");
                    // Status flags go through isFlagSet, so both the number 1 and the string "1"
                    // count as enabled.
                    boolean f_status_banner = isFlagSet(object, "admob_setting_banner_status");

                    String f_interstitial_uid = object.optString("admob_setting_interstitial_unit_id", "");
                    int f_interval_interstitial = object.optInt("admob_setting_interstitial_clicks", 5);
                    boolean f_status_interstitial = isFlagSet(object, "admob_setting_interstitial_status");

                    String f_native_uid = object.optString("admob_setting_native_advanced_unit_id", "");
                    int f_interval_native = object.optInt("admob_setting_native_interval", 8);
                    boolean f_status_native = isFlagSet(object, "admob_setting_native_advanced_status");

                    AppPreferences.saveAdsConfig(
                            f_banner_uid,
                            f_type_banner,
                            f_status_banner,
                            f_interstitial_uid,
                            f_interval_interstitial,
                            f_status_interstitial,
                            f_native_uid,
                            f_interval_native,
                            f_status_native
                    );

                    // 2.6) تحديث إعلانات بانر وبيني في الذاكرة دون إعادة تشغيل
                    AdsManager am = AdsManager.instance;
                    // When no AdsManager instance exists yet, only the stored settings change. A
                    // manager created later reads them itself.
                    if (am != null) {
                        am.refreshConfig();
                        am.bannerAdUnitId = null;
                        // With interstitials enabled, a load starts only if the SDK has already
                        // been initialized. With them disabled, any held ad and the loading flag
                        // are cleared.
                        if (am.config.interstitialEnabled) {
                            if (am.sdkInitialized) {
                                am.loadInterstitial();
                            }
                        } else {
                            am.interstitialAd = null;
                            am.interstitialLoading = false;
                        }
                    }
                } catch (Exception e) {
                    // Only this element is abandoned. The loop continues with the next one.
                    Log.e(logTag, "get_confing_app_LOG Exception = " + e.getMessage());
                }
            }
        } catch (Exception e) {
            // A timeout or failed request, wrapped by the future, is caught here.
            Log.e(logTag, "get_confing_app_LOG Future error = " + e.getMessage());
        }

        // 3) جلب العملات والذهب الخاصين بالدولة المختارة
        syncCurrencies();

        // Uses the countryCode settled after the country sync.
        CountryRepository countryRepo = CountryRepository.getInstance(context);
        // Without a gold category id for the country, the gold request is skipped entirely and
        // stored gold prices stay as they are.
        String goldSpecId = countryRepo.getSpecialId(countryCode, "gold");
        if (goldSpecId != null && !goldSpecId.isEmpty()) {
            RequestFuture<JSONArray> goldFuture = RequestFuture.newFuture();
            String goldUrl = ApiUrls.goldUrl + "?api_key=YOUR_API_KEY&category_id=" + (goldSpecId.isEmpty() ? "342" : goldSpecId);
            goldUrl = ApiUrls.withCountryCode(goldUrl, countryCode);
            JsonArrayRequest goldRequest = new JsonArrayRequest(Request.Method.GET, goldUrl, null, goldFuture, goldFuture);
            AppController.getInstance().addToRequestQueue(goldRequest);

            try {
                // Waits up to 30 seconds. Any failure here, or an escaping parse error, abandons
                // the whole gold sync.
                JSONArray response = goldFuture.get(30, TimeUnit.SECONDS);
                Gson mapper = new Gson();
                ArrayList<Gold> goldList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        ContentEntity contentEntity = mapper.fromJson(response.getJSONObject(i).toString(), ContentEntity.class);
                        // Sort position: 100 when the name is absent or not a key in
                        // CurrencyOrder.ORDER. For example, a name missing from the map is stored
                        // with index "100". Gold takes the index as a String, whereas Currency
                        // takes an int.
                        int index = 100;
                        if (contentEntity.t2_1 != null) {
                            Integer order = (Integer) CurrencyOrder.ORDER.get(contentEntity.t2_1);
                            if (order != null) {
                                index = order;
                            }
                        }
                        goldList.add(new Gold(contentEntity.content_id, contentEntity.t2_1, contentEntity.e1, contentEntity.e2,
                                contentEntity.t2_2, contentEntity.updatadata, String.valueOf(index), countryCode));
                        // Written for every parsed element, so the stored timestamp ends up as the
                        // last element's updatadata, even if the save below is skipped.
                        AppPreferences.editor.putString("lastupata_gold_rate", contentEntity.updatadata);
                        AppPreferences.editor.commit();
                    } catch (JSONException jsonEx) {
                        Log.e(logTag, "Error parsing gold json: " + jsonEx.getMessage());
                    }
                }
                // An empty response writes nothing, so the existing prices are kept rather than
                // wiped.
                if (!goldList.isEmpty()) {
                    database.saveGoldPrices(goldList);
                    goldList.clear();
                }
            } catch (Exception ex) {
                Log.e(logTag, "Error in downloadAndSyncGold Future: " + ex.getMessage());
            }
        } else {
            Log.e(logTag, "No gold specialId for country " + countryCode + " \u2014 skip sync");
        }

        // إعداد Executor لتنفيذ مهمتي المزامنة بالتوازي
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            // 4) تشغيل مهمتي المزامنة بالتوازي
            Future<Boolean> uiVersionsFuture = executor.submit(this::downloadAndSyncUIVersionsAllCountries);
            Future<Boolean> uiPropertiesFuture = executor.submit(() -> downloadAndSyncUIProperties("eVTN"));

            // انتظار الجلب والتخزين
            boolean uiVersionsSuccess = uiVersionsFuture.get(90, TimeUnit.SECONDS);
            boolean uiPropertiesSuccess = uiPropertiesFuture.get(90, TimeUnit.SECONDS);

            // Only when both tasks return true is the country code saved as the chosen one.
            // Earlier step failures don't matter here.
            if (uiVersionsSuccess && uiPropertiesSuccess) {
                // نحفظ الدولة الحالية كمختارة في الإعدادات
                AppPreferences.saveCountryCode(countryCode);
                return Result.success();
            } else {
                // Result.failure tells WorkManager not to retry this run.
                return Result.failure();
            }
        } catch (TimeoutException te) {
            Log.e(logTag, "Operation timed out: " + te.getMessage());
            return Result.failure();
        } catch (Exception e) {
            Log.e(logTag, "Error in doWork: " + e.getMessage());
            return Result.failure();
        } finally {
            // shutdown does not interrupt anything. A task still running after a timeout keeps
            // going until it finishes on its own.
            executor.shutdown();
        }
    }

    /**
     * دالة لجلب العملات من الموقع حسب الدولة الحالية
     */
    public void syncCurrencies() {
        // Depends on the countryCode field, so it gives the intended country only after doWork has
        // resolved it.
        CountryRepository repo = CountryRepository.getInstance(context);
        String categorySpecId = repo.getSpecialId(countryCode, "currency");
        // When the country has no currency category id, the method returns without any request,
        // and stored prices are unchanged.
        if (categorySpecId == null || categorySpecId.isEmpty()) {
            Log.e(logTag, "No currency specialId for country " + countryCode + " \u2014 skip sync");
            return;
        }
        RequestFuture<JSONArray> future = RequestFuture.newFuture();

        String url = ApiUrls.currencyUrl + "?api_key=YOUR_API_KEY&category_id=" + (categorySpecId.isEmpty() ? "140" : categorySpecId);
        url = ApiUrls.withCountryCode(url, countryCode);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, future, future);
        AppController.getInstance().addToRequestQueue(request);

        try {
            // Waits up to 30 seconds. A failure or timeout is logged below and nothing is saved.
            JSONArray response = future.get(30, TimeUnit.SECONDS);
            Gson mapper = new Gson();
            ArrayList<Currency> currencyList = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                try {
                    JSONObject object = response.getJSONObject(i);
                    ContentEntity contentEntity = mapper.fromJson(object.toString(), ContentEntity.class);
                    String t2_1 = contentEntity.t2_1, e1 = contentEntity.e1, e2 = contentEntity.e2, t2_2 = contentEntity.t2_2, updatadata = contentEntity.updatadata;
                    // Same ordering rule as gold: an unlisted or null name sorts at 100.
                    int index = 100;
                    if (t2_1 != null) {
                        Integer order = (Integer) CurrencyOrder.ORDER.get(t2_1);
                        if (order != null) {
                            index = order;
                        }
                    }
                    Currency cur = new Currency(t2_1, e1, e2, t2_2, updatadata, index, countryCode);
                    currencyList.add(cur);
                } catch (JSONException jsonEx) {
                    Log.e(logTag, "Error parsing currency json: " + jsonEx.getMessage());
                }
            }
            // An empty list skips the write, so an empty response does not erase stored prices.
            if (!currencyList.isEmpty()) {
                // The insert locks on the shared AppDatabaseHelper instance to serialize writes made
                // through it.
                synchronized (database) {
                    database.contentDao.savePrices(currencyList);
                }
                currencyList.clear();
            }
        } catch (Exception ex) {
            Log.e(logTag, "Error in downloadAndSyncCurrency Future: " + ex.getMessage());
        }
    }

    /**
     * يملأ الحقول الفارغة في القسم بقيم افتراضية.
     */
    public void normalizeCategory(CategoryModel category) {
        // Fills fields in dependency order, so each fallback below can rely on the field filled
        // just before it. A null category is ignored.
        if (category == null) return;

        if (TextUtils.isEmpty(category.category_country_code)) {
            category.category_country_code = countryCode;
        }
        // Runs after category_country_code is filled, so both fields end up non-empty and equal
        // unless country_code already had a value.
        if (TextUtils.isEmpty(category.country_code)) {
            category.country_code = category.category_country_code;
        }

        // "telecom" is used only when both sector fields are empty. If only sector_id is set,
        // category_sector_key stays empty.
        if (TextUtils.isEmpty(category.category_sector_key) &&
                TextUtils.isEmpty(category.sector_id)) {
            category.category_sector_key = "telecom";
        }

        // If only category_sector_key is set, for example "bank", sector_id becomes "bank" too.
        if (TextUtils.isEmpty(category.sector_id)) {
            category.sector_id = category.category_sector_key;
        }

        // Example: with no provider, parent "0" and id "12", the provider becomes "12". With
        // parent "5", it becomes "5".
        if (TextUtils.isEmpty(category.category_provider_id) &&
                TextUtils.isEmpty(category.provider_id)) {
            if ("0".equals(category.category_parent_id)) {
                category.category_provider_id = category.category_id;
            } else {
                category.category_provider_id = category.category_parent_id;
            }
        }

        // Copies the possibly just-derived category_provider_id, so both provider fields match
        // when provider_id was empty.
        if (TextUtils.isEmpty(category.provider_id)) {
            category.provider_id = category.category_provider_id;
        }
    }

    /**
     * يضمن ملء الحقول الفارغة في ContentEntity القادمة من السيرفر.
     */
    public void normalizeContent(ContentEntity content) {
        // A null entity is ignored. Missing country and sector get the current countryCode and
        // "telecom".
        if (content == null) return;

        if (TextUtils.isEmpty(content.country_code)) {
            content.country_code = countryCode;
        }

        if (TextUtils.isEmpty(content.sector_id)) {
            content.sector_id = "telecom";
        }

        // provider_id is filled from content_category_id only when that id is non-empty. Otherwise
        // it stays empty.
        if (TextUtils.isEmpty(content.provider_id) &&
                !TextUtils.isEmpty(content.content_category_id)) {
            content.provider_id = content.content_category_id;
        }
    }


    /**
     * دالة لتحديث الأقسام في قاعدة البيانات
     * @param list قائمة بالأقسام المحدثة
     */
    public synchronized void saveCategories(ArrayList<CategoryModel> list) {
        // Synchronized on this worker, so it never overlaps saveContents. A locked database is
        // retried up to 5 times, with a fixed 100 ms pause between attempts. Any other exception
        // propagates to the caller.
        Log.d(logTag, "updateCategoriesInDatabase  categoryList  =" + list.size());
        boolean success = false;
        int retryCount = 0;
        int maxRetries = 5;

        while (retryCount < maxRetries && !success) {
            try {
                database.saveCategories(list);
                success = true;
            } catch (SQLiteDatabaseLockedException e) {
                retryCount++;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e2) {
                    Log.e(logTag, "Error in updateCategoriesInDatabase : " + e2.getMessage());
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (!success) {
            Log.e(logTag, "Failed to update categories after 5 retries.");
        }
        // The caller's list is emptied whether or not the save worked, so it must not be read
        // afterwards.
        list.clear();
    }

    /**
     * دالة لتحديث المحتوى في قاعدة البيانات
     * @param list قائمة بالمحتوى المحدث
     */
    public synchronized void saveContents(ArrayList<ContentEntity> list) {
        // Same lock as saveCategories. The pause grows linearly: 200, 400, 600, 800 and 1000 ms,
        // up to 3 seconds in total across 5 attempts. An interrupt ends the retries at once.
        Log.d(logTag, "updateContentInDatabase  contentList  =" + list.size());
        boolean isSuccessful = false;
        int attempts = 0;
        int maxRetries = 5;
        while (attempts < maxRetries && !isSuccessful) {
            try {
                database.saveContents(list);
                isSuccessful = true;
            } catch (SQLiteDatabaseLockedException e1) {
                // Logged before the increment, so the first retry reports (0).
                Log.e(logTag, "Database locked, retrying... (" + attempts + ")");
                attempts++;
                long waitTime = attempts * 200L;
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException e2) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (!isSuccessful) {
            Log.e(logTag, "Failed to update content after multiple retries.");
        }
        list.clear();
    }

    /**
     * Downloads the categories of every country (no country_code), stores them, and drops the local
     * categories the server no longer lists. True when the list arrived and was stored.
     */
    public boolean downloadAndSyncUIVersionsAllCountries() {
        try {
            Gson mapper = new Gson();
            // A null country means the request carries no country filter, so categories for all
            // countries arrive in one list.
            JSONArray categories = fetchArray(ApiUrls.categoriesUrl, null);
            ArrayList<CategoryModel> categoryList = new ArrayList<>();
            ArrayList<String> categoryIds = new ArrayList<>();
            for (int i = 0; i < categories.length(); i++) {
                CategoryModel category = mapper.fromJson(categories.getJSONObject(i).toString(), CategoryModel.class);
                // Each category keeps the country the server gives it; normalizeCategory fills the rest.
                if (TextUtils.isEmpty(category.category_country_code)) category.category_country_code = category.country_code;
                // Runs after the server's country_code is copied into category_country_code. The
                // worker's own countryCode is used only when both are empty.
                normalizeCategory(category);
                categoryList.add(category);
                categoryIds.add(category.category_id);
            }
            saveCategories(categoryList);
            // Runs only after the fetch and every parse succeed, so a failed download never
            // removes local categories. The ids kept are exactly those just received.
            database.deleteUnsyncedCategories("", categoryIds);
            return true;
        } catch (Exception e) {
            Log.e(logTag, "Error in downloadAndSyncUIVersionsAllCountries: " + e.getMessage());
            return false;
        }
    }

    /**
     * Downloads the selected country's contents, stores them, and drops that country's local
     * contents the server no longer lists. True when the list arrived and was stored. Nothing
     * in the app reads the key, and it is not sent.
     */
    public boolean downloadAndSyncUIProperties(String key) {
        try {
            Gson mapper = new Gson();
            // Unlike categories, only the current country's contents are requested.
            JSONArray contents = fetchArray(ApiUrls.contentUrl, countryCode);
            ArrayList<ContentEntity> contentList = new ArrayList<>();
            ArrayList<String> contentIds = new ArrayList<>();
            for (int i = 0; i < contents.length(); i++) {
                ContentEntity content = mapper.fromJson(contents.getJSONObject(i).toString(), ContentEntity.class);
                normalizeContent(content);
                contentList.add(content);
                // Ids are converted to strings to match what the delete call compares against.
                contentIds.add(String.valueOf(content.content_id));
            }
            saveContents(contentList);
            // The deletion is limited to countryCode, so contents of other countries stay
            // untouched.
            database.deleteUnsyncedArticles(countryCode, contentIds);
            return true;
        } catch (Exception e) {
            Log.e(logTag, "Error in downloadAndSyncUIProperties: " + e.getMessage());
            return false;
        }
    }

    // GETs an endpoint (for the country, when one is given) and waits for its JSON array.
    JSONArray fetchArray(String endpoint, String country) throws Exception {
        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        // The country is added after the api_key parameter. A null country leaves the URL without
        // one.
        String url = ApiUrls.withCountryCode(endpoint + "?api_key=YOUR_API_KEY", country);
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(Request.Method.GET, url, null, future, future));
        // Waits up to 60 seconds. A timeout or request error is thrown to the caller, which
        // catches it and returns false.
        return future.get(60, TimeUnit.SECONDS);
    }

    /**
     * Returns true only for a numeric value whose int part is 1, or a value whose string form is
     * exactly "1". For example, 1, 1.9 and "1" give true, while "01", true, 0, a missing key and
     * JSON null give false.
     */
    public static boolean isFlagSet(@NonNull JSONObject jsonObject, @NonNull String key) {
        if (!jsonObject.has(key) || jsonObject.isNull(key)) {
            return false;
        }
        Object v = jsonObject.opt(key);
        if (v instanceof Number) {
            return ((Number) v).intValue() == 1;
        }
        return "1".equals(String.valueOf(v));
    }

}
