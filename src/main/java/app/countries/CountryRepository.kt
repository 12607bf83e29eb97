/*
 * Loads a country catalogue and answers per-country lookups from it. The catalogue comes from a
 * cached JSON file in app storage, then a bundled asset, then a small hard-coded list, whichever
 * first yields at least one country. parseConfig fills four parallel structures keyed by country
 * code: the parsed Country list, the raw JSON object, provider hubs and providers. Later lookups
 * such as provider ids, special category ids and rate sources read the raw JSON with fallbacks,
 * and applyRemoteOverrides merges newer data into the same structures. getInstance must run first,
 * because it is what triggers the initial load.
 */
package app.countries

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.pelvavo.khadamatal.platform.model.Country
import com.pelvavo.khadamatal.platform.model.Provider
import com.pelvavo.khadamatal.platform.model.ProviderHub
import com.pelvavo.khadamatal.task.SyncDataWorker
import compat.DelegatingHolder
import androidx.work.WorkManager
import androidx.work.OneTimeWorkRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.util.Arrays

class CountryRepository {

    companion object {
        private const val TAG = "CountryRepository"

        /**
         * Shared singleton; getInstance only creates and loads a repository while this is null, so
         * anything already stored here is returned as is.
         */
        @JvmField
        var instance: CountryRepository? = null

        /**
         * Synchronized so concurrent first calls build and load only one repository; the
         * application context is passed so no shorter-lived context is kept by the load.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CountryRepository {
            if (instance == null) {
                instance = CountryRepository()
                instance!!.loadCountries(context.applicationContext)
            }
            return instance!!
        }

        /**
         * Fixed table from feature keys to category ids, used by getSpecialId as the Yemen
         * fallback; any unknown key gives null.
         */
        @JvmStatic
        fun categoryIdFor(categoryKey: String): String? {
            when (categoryKey) {
                "currency"        -> return "140"
                "rate_app"        -> return "255"
                "news"            -> return "151"
                "numbers"         -> return "226"
                "tools"           -> return "282"
                "gold"            -> return "342"
                "phones"          -> return "158"
                "dial_countries"  -> return "227"
                "dial_cities"     -> return "228"
                "share_app"       -> return "256"
                "banking"         -> return "400"
                "government"      -> return "401"
                "fuel"            -> return "402"
                else              -> return null
            }
        }

        // Treats empty values and the literal text "null" as absent.
        @JvmStatic
        fun nonEmptyOrNull(value: String?): String? {
            // Example: "", "NULL" and null all give null, while "0" is returned unchanged.
            if (value != null && !value.isEmpty() && !"null".equals(value, ignoreCase = true)) return value
            return null
        }

        /**
         * Missing fields fall back: both names default to the code, the flag to "flag_ye", active
         * to false and servicesCount to 0. A JSON null statusLabel, base_url or app_id becomes
         * Kotlin null rather than the text "null".
         */
        @JvmStatic
        fun parseCountry(obj: JSONObject): Country {
            val c = Country()
            c.code = obj.optString("code", "")
            c.nameAr = obj.optString("name_ar", c.code)
            c.nameEn = obj.optString("name_en", c.code)
            c.flagDrawable = obj.optString("flag", "flag_ye")
            c.active = obj.optBoolean("active", false)
            c.servicesCount = obj.optInt("servicesCount", 0)
            c.statusLabel = if (obj.isNull("statusLabel")) null else obj.optString("statusLabel", null)

            val source = obj.optJSONObject("source")
            if (source != null) {
                c.baseUrl = if (source.isNull("base_url")) null else source.optString("base_url", null)
                c.appId = if (source.isNull("app_id")) null else source.optString("app_id", null)
            }

            return c
        }

        /**
         * Builds hubs from the "providerHub" object's keys; a missing object gives an empty map.
         * Entries that are not objects are skipped, each field is passed through nonEmptyOrNull,
         * and a hub is kept only when its hasAny() returns true.
         */
        @JvmStatic
        fun parseProviderHubs(obj: JSONObject): HashMap<String, ProviderHub?> {
            val hubs: HashMap<String, ProviderHub?> = HashMap<String, ProviderHub?>()
            val providerHub = obj.optJSONObject("providerHub")
            if (providerHub == null) return hubs

            val it = providerHub.keys()
            while (it.hasNext()) {
                val key = it.next()
                val h = providerHub.optJSONObject(key) ?: continue

                val hub = ProviderHub()
                hub.faqCategoryId = nonEmptyOrNull(h.optString("faqCategoryId", null))
                hub.locationsCategoryId = nonEmptyOrNull(h.optString("locationsCategoryId", null))
                hub.officialAppUrl = nonEmptyOrNull(h.optString("officialAppUrl", null))
                hub.officialAppPackage = nonEmptyOrNull(h.optString("officialAppPackage", null))
                hub.monochromeLogo = nonEmptyOrNull(h.optString("monochromeLogo", null))
                hub.logo = nonEmptyOrNull(h.optString("logo", null))

                if (hub.hasAny()) hubs[key] = hub
            }
            return hubs
        }

        /**
         * Non-object array entries are skipped. A provider is kept only if its name or providerId
         * is non-empty.
         */
        @JvmStatic
        fun parseProviders(obj: JSONObject, countryCode: String): java.util.ArrayList<Provider> {
            val list = java.util.ArrayList<Provider>()
            val providersArr = obj.optJSONArray("providers") ?: return list

            for (j in 0 until providersArr.length()) {
                val po = providersArr.optJSONObject(j) ?: continue

                val p = Provider()
                // optInt handles numeric ids and numeric strings; if that yields 0 while the key
                // exists, the raw string is used instead, so a value like "abc" stays "abc" rather
                // than becoming "0".
                var providerId = po.optInt("provider_id", 0).toString()
                if ("0" == providerId && po.has("provider_id")) {
                    providerId = po.optString("provider_id", "0")
                }
                p.providerId = providerId
                p.providerCategoryId = if (po.has("provider_category_id")) po.optString("provider_category_id", null) else null

                // The logical id prefers the category id: provider_category_id "77" gives id "77",
                // while an absent or empty one falls back to providerId.
                val logicalId = if (p.providerCategoryId.isNullOrEmpty()) p.providerId else p.providerCategoryId
                p.id = logicalId

                p.title = po.optString("name", "")

                // The same sector key fills both sectorKey and sectorId, defaulting to "telecom".
                val sectorKey = po.optString("sector_key", "telecom")
                p.sectorKey = sectorKey
                p.sectorId = sectorKey
                p.countryCode = countryCode

                p.companyTemplateId = po.optInt("id_compny", 0)

                if (!p.title.isNullOrEmpty() || !p.providerId.isNullOrEmpty()) list.add(p)
            }
            return list
        }

        /**
         * Writes to the file loadCountries reads first, so the new body takes effect on the next
         * load and in-memory data is not changed here. Write errors are logged, not thrown.
         */
        @JvmStatic
        fun saveCountriesCache(context: Context, jsonBody: String) {
            try {
                FileOutputStream(File(context.filesDir, "countries_cache.json")).use { out ->
                    out.write(jsonBody.toByteArray(StandardCharsets.UTF_8))
                }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to persist countries cache", e)
            }
        }
    }

    /**
     * Kept in config order; findCountry scans it and getSelectedCountry may return its first
     * entry.
     */
    val countries: MutableList<Country> = ArrayList<Country>()
    @JvmField var defaultCode: String = "YE"

    /**
     * Raw per-country JSON, read later for providerIds, specialIds, ratesSourceLabel and
     * ratesMode.
     */
    @JvmField val countryJson: MutableMap<String, JSONObject> = HashMap<String, JSONObject>()
    val providers: MutableMap<String, java.util.ArrayList<Provider>> = HashMap<String, java.util.ArrayList<Provider>>()
    val providerHubs: MutableMap<String, HashMap<String, ProviderHub?>> = HashMap<String, HashMap<String, ProviderHub?>>()

    /**
     * Tries each source in turn and stops at the first one parseConfig accepts; read errors on
     * either file are swallowed so the next source is tried.
     */
    fun loadCountries(context: Context) {
        var json: String? = null
        try {
            val configFile = File(context.filesDir, "countries_cache.json")
            if (configFile.exists() && configFile.length() != 0L) {
                FileInputStream(configFile).bufferedReader(StandardCharsets.UTF_8).use { reader ->
                    json = reader.readText()
                }
            }
        } catch (_: Exception) {
        }

        if (json != null && parseConfig(json.toString())) return

        json = null
        try {
            context.assets.open("config/countries.json").bufferedReader(StandardCharsets.UTF_8).use { reader ->
                json = reader.readText()
            }
        } catch (_: Exception) {
        }

        if (json != null && parseConfig(json.toString())) return

        // Both files failed, so the list is rebuilt from three hard-coded countries, with only
        // Yemen active.
        countries.clear()
        providers.clear()

        val defaultYemen = Country("YE", "اليمن", "Yemen", true)
        defaultYemen.servicesCount = 1200
        defaultYemen.flagDrawable = "flag_ye"
        countries.add(defaultYemen)

        val saudi = Country("SA", "السعودية", "Saudi Arabia", false)
        saudi.statusLabel = "قريباً"
        saudi.flagDrawable = "flag_saudi"
        countries.add(saudi)

        val egypt = Country("EG", "مصر", "Egypt", false)
        egypt.statusLabel = "قريباً"
        egypt.flagDrawable = "flag_eg"
        countries.add(egypt)

        defaultCode = "YE"

        // Seeds Yemen's raw JSON so getProviderIds and getSpecialId answer from it just as they
        // would from a loaded config.
        try {
            val fallbackYe = JSONObject()
            fallbackYe.put("code", "YE")
            val fallbackIds = JSONArray(arrayOf(
                "112","116","117","118","119","120"
            ))
            fallbackYe.put("providerIds", fallbackIds)

            val fallbackSpecialIds = JSONObject()
            fallbackSpecialIds.put("currency", "140")
            fallbackSpecialIds.put("gold", "342")
            fallbackSpecialIds.put("news", "151")
            fallbackSpecialIds.put("phones", "158")
            fallbackSpecialIds.put("tools", "282")
            fallbackSpecialIds.put("numbers", "226")
            fallbackSpecialIds.put("dial_countries", "227")
            fallbackSpecialIds.put("dial_cities", "228")
            fallbackSpecialIds.put("banking", "400")
            fallbackSpecialIds.put("government", "401")
            fallbackSpecialIds.put("fuel", "402")
            fallbackYe.put("specialIds", fallbackSpecialIds)

            countryJson["YE"] = fallbackYe
        } catch (_: Exception) {
        }
    }

    /**
     * Returns false without touching state when the text is not JSON or has no countries.
     * Otherwise all four structures are cleared and rebuilt. A later entry with a repeated code
     * replaces the map values, but both entries stay in the list.
     */
    fun parseConfig(json: String): Boolean {
        val root: JSONObject
        try {
            root = JSONObject(json)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse countries config", e)
            return false
        }

        val arr = root.optJSONArray("countries")
        if (arr == null || arr.length() == 0) return false

        try {
            countries.clear()
            countryJson.clear()
            providerHubs.clear()
            providers.clear()

            defaultCode = root.optString("defaultCountry", "YE")

            for (i in 0 until arr.length()) {
                val obj = arr.getJSONObject(i)
                val country = parseCountry(obj)
                countries.add(country)
                countryJson[country.code] = obj
                providerHubs[country.code] = parseProviderHubs(obj)
                providers[country.code] = parseProviders(obj, country.code)
            }
            // If an entry throws midway, false is returned and the structures keep whatever was
            // rebuilt before the failure.
            return countries.isNotEmpty()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse countries config", e)
            return false
        }
    }

    /**
     * Case-insensitive linear scan; a null or empty code gives null.
     */
    fun findCountry(code: String?): Country? {
        if (TextUtils.isEmpty(code)) return null
        for (country in countries) {
            if (code.equals(country.code, ignoreCase = true)) return country
        }
        return null
    }

    /**
     * Merges rather than replaces. Known countries only change active, servicesCount and
     * statusLabel when those keys are present, while unknown codes are parsed and appended. The
     * raw JSON, hubs and providers for each code are replaced with the remote ones. Entries with
     * an empty code are skipped, and an exception ends the loop while keeping the changes already
     * made.
     */
    fun applyRemoteOverrides(root: JSONObject) {
        try {
            val arr = root.optJSONArray("countries")
            if (arr == null) return
            var i = 0
            while (i < arr.length()) {
                val obj = arr.getJSONObject(i)
                val code = obj.optString("code", "")
                if (TextUtils.isEmpty(code)) {
                    i++
                    continue
                }
                val existing = findCountry(code)
                if (existing != null) {
                    if (obj.has("active")) existing.active = obj.optBoolean("active")
                    if (obj.has("servicesCount")) existing.servicesCount = obj.optInt("servicesCount")
                    if (obj.has("statusLabel")) existing.statusLabel =
                        if (obj.isNull("statusLabel")) null else obj.optString("statusLabel")
                } else {
                    countries.add(parseCountry(obj))
                }
                countryJson[code] = obj
                providerHubs[code] = parseProviderHubs(obj)
                providers[code] = parseProviders(obj, code)
                i++
            }
        } catch (e: Exception) {
            Log.w(TAG, "Remote country override failed", e)
        }
    }

    /**
     * Any stored code other than "YE", or none at all, is rewritten to "YE" and a one-time
     * SyncDataWorker request is enqueued. The result is then chosen in order: Yemen, then the
     * default country, then the first listed country, then a freshly built Yemen entry.
     */
    fun getSelectedCountry(context: Context): Country {
        val code = (DelegatingHolder(context).delegate as SharedPreferences).getString("selected_country_code", "YE")

        if (code == null || !"YE".equals(code, ignoreCase = true)) {
            DelegatingHolder.editor.putString("selected_country_code", "YE")
            DelegatingHolder.editor.apply()
            try {
                val appCtx = context.applicationContext
                val syncReq = OneTimeWorkRequest.Builder(SyncDataWorker::class.java).build()
                WorkManager.getInstance(appCtx).enqueue(1, syncReq)
            } catch (e: Exception) {
                Log.w(TAG, "Failed to schedule YE lock sync", e)
            }
        }

        val ye = findCountry("YE")
        if (ye != null) return ye

        val def = findCountry(defaultCode)
        if (def != null) return def

        if (!countries.isEmpty()) return countries[0]

        val fallback = Country("YE", "اليمن", "Yemen", true)
        fallback.flagDrawable = "flag_ye"
        return fallback
    }

    /**
     * A null code means defaultCode. With no JSON for the code, only Yemen (matched
     * case-insensitively) gets the built-in id list and other codes get an empty list. Empty array
     * entries are skipped.
     */
    fun getProviderIds(countryCode: String?): java.util.ArrayList<String> {
        val code = countryCode ?: defaultCode
        val obj = countryJson[code]
        val ids = java.util.ArrayList<String>()

        if (obj == null) {
            if ("YE".equals(code, ignoreCase = true)) {
                ids.addAll(Arrays.asList<String>("112", "116", "117", "118", "119", "120"))
            }
            return ids
        }

        val arr = obj.optJSONArray("providerIds")
        if (arr != null) {
            var i = 0
            while (i < arr.length()) {
                val id = arr.optString(i)
                if (!TextUtils.isEmpty(id)) ids.add(id)
                i++
            }
        }
        return ids
    }

    /**
     * An explicit specialIds entry wins, and an empty value there gives null without using the
     * table. A missing key falls back to categoryIdFor only for the exact code "YE". Example: "YE"
     * with no gold entry returns "342".
     */
    fun getSpecialId(countryCode: String?, specialKey: String?): String? {
        val code = countryCode ?: defaultCode
        val obj = countryJson[code]

        if (obj == null) {
            return if ("YE" == code) categoryIdFor(specialKey!!) else null
        }

        val specialIds = obj.optJSONObject("specialIds")
        if (specialIds != null && specialIds.has(specialKey)) {
            val v = specialIds.optString(specialKey, null)
            return if (v.isNullOrEmpty()) null else v
        }
        return if ("YE" == code) categoryIdFor(specialKey!!) else null
    }

    /**
     * Matches only when the resolved id equals idApi exactly as a string; an empty idApi never
     * matches.
     */
    fun isSpecialIdMatch(countryCode: String?, idApi: String?, specialKey: String?): Boolean {
        if (TextUtils.isEmpty(idApi)) return false
        val special = getSpecialId(countryCode, specialKey)
        return special != null && special == idApi
    }

    /**
     * A non-empty ratesSourceLabel is returned as is. Otherwise the mode comes from ratesMode,
     * defaulting to "manual" for "YE" and "auto" elsewhere. "auto" maps to "reference" and any
     * other mode to "local_manual", so "EG" without a ratesMode gives "reference".
     */
    fun getRatesSource(countryCode: String?): String {
        val code = countryCode ?: defaultCode
        val obj = countryJson[code]

        if (obj != null) {
            val label = obj.optString("ratesSourceLabel", "")
            if (!label.isNullOrEmpty()) return label
        }

        var mode = countryJson[code]?.optString("ratesMode", "")
        if (mode.isNullOrEmpty()) {
            mode = if ("YE" == code) "manual" else "auto"
        }
        return if ("auto" == mode) "reference" else "local_manual"
    }

    /**
     * Gives null for an empty hub key, a country with no hubs, or a key whose hub was dropped
     * during parsing.
     */
    fun findProviderHub(countryCode: String?, hubKey: String?): ProviderHub? {
        if (TextUtils.isEmpty(hubKey)) return null
        val code = countryCode ?: defaultCode
        val hubs = providerHubs[code]
        return hubs?.get(hubKey)
    }
}
