/*
 * Builds the server's endpoint and upload-folder addresses as static strings, each joined onto one
 * base address, and offers helpers that add query parameters. Every constant is computed once when
 * the class loads, so changing the api.base.url property afterwards changes none of them. The two
 * paged builders request twenty items after a given last id. withCountryCode can then add a
 * country filter to any of these strings, whether or not it already has a query.
 */
package app.api;

import app.util.StringHelper;

public abstract class ApiUrls {
    // The server's address: the system property api.base.url (read once, when this class loads), else the host below.
    public static final String baseUrl = System.getProperty("api.base.url", "https://content-server.example/").replaceFirst("/?$", "/");
    public static final String APP_CONFIG_URL = StringHelper.concat(baseUrl, "dashboard/Api/get_confing_app/");
    public static final String allBeforeUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_all_before_Full/");
    public static final String appStatsUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_app_stats/");
    public static final String categoriesUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_category/");
    public static final String categoryContentUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_content_by_category/");
    public static final String categoryImageBaseUrl = StringHelper.concat(baseUrl, "assets/upload/category/");
    public static final String contentDetailsUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_details_content/");
    public static final String contentImageBaseUrl = StringHelper.concat(baseUrl, "assets/upload/content/");
    public static final String contentUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_content/");
    public static final String countriesUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_countries/");
    public static final String currencyUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_currency/");
    public static final boolean enabled = true;
    public static final String goldUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_gold/");
    /**
     * imageBaseUrl and contentImageBaseUrl hold the same string, so either name yields the content
     * upload folder.
     */
    public static final String imageBaseUrl = contentImageBaseUrl;
    public static final String imagesUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_images/");
    public static final String latestByTypeUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_content_last_by_type_id/");
    public static final String mainCategoryContentUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_content_by_main_category/");
    public static final String reportUrl = StringHelper.concat(baseUrl, "dashboard/Api/create_report/");
    public static final String searchUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_content_by_search/");
    public static final String sliderImageBaseUrl = StringHelper.concat(baseUrl, "assets/upload/slider/");
    public static final String sliderUrl = StringHelper.concat(baseUrl, "dashboard/Api/get_slider_main_Full");
    public static final String viewedCountUrl = StringHelper.concat(baseUrl, "dashboard/Api/total_content_viewed/");
    public static final String visitsUrl = StringHelper.concat(baseUrl, "dashboard/Api/crease_visitsFull/");

    /**
     * str is written raw after category_id= and is not URL-encoded. The last id str2 and the fixed
     * tail with the page size of 20 and the api_key are passed on to StringHelper.appendAndBuild
     * to finish the address.
     */
    public static String buildCategoryContentUrl(String str, String str2) {
        return StringHelper.appendAndBuild(new StringBuilder().append(categoryContentUrl).append("?category_id=").append(str).append("&last_id="), str2, "&limit=20&api_key=YOUR_API_KEY");
    }

    /**
     * Builds the same query layout as buildCategoryContentUrl, but against the main-category
     * endpoint.
     */
    public static String buildMainCategoryContentUrl(String str, String str2) {
        return StringHelper.appendAndBuild(new StringBuilder().append(mainCategoryContentUrl).append("?category_id=").append(str).append("&last_id="), str2, "&limit=20&api_key=YOUR_API_KEY");
    }

    /**
     * Returns str unchanged when the code is null or only whitespace. Otherwise it picks "&" if
     * str already has a query and "?" if not, and appends the trimmed code. For example, "x?a=1"
     * with " EG " gives "x?a=1&country_code=EG".
     */
    public static String withCountryCode(String str, String str2) {
        if (str2 == null || str2.trim().isEmpty()) {
            return str;
        }
        return new StringBuilder(str).append(str.contains("?") ? "&" : "?").append("country_code=").append(str2.trim()).toString();
    }
}
