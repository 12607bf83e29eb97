/*
 * One RecyclerView adapter serves several screens, and the mode number fixed at construction makes
 * every override pick its own count, view types, holder layout and binding. The untyped data and
 * context fields change meaning by mode. In modes 0 and 1 data holds the activity and context
 * holds the items; from mode 2 on, context holds the host and data holds the items. Mode 7
 * interleaves native ad slots with content rows, and NativeAdSlots is used to count them, classify
 * positions and map positions back to entities.
 */
package app.ui.actions;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivationHistoryActivity;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;
import com.pelvavo.khadamatal.activities.ActShow.CurrencyHistoryActivity;
import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;
import com.pelvavo.khadamatal.features.rates.ListCurrency;
import com.pelvavo.khadamatal.features.rates.ListGold;
import com.pelvavo.khadamatal.models.CategoryModel;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.Currency;
import com.pelvavo.khadamatal.models.Gold;
import com.pelvavo.khadamatal.models.SliderModel;
import android.view.LayoutInflater;

import ads.AdsManager;
import app.adapter.ArticleViewHolder;
import app.adapter.NativeAdViewHolder;
import app.adapters.GoldRateViewHolder;
import app.adapters.CurrencyClickListener;
import app.adapters.ImageViewHolder;
import app.adapters.SliderViewHolder;
import app.adapters.RateViewHolder;
import app.api.ApiUrls;
import app.database.AppDatabaseHelper;
import app.util.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import categories.CategoryHolder;
import com.bumptech.glide.request.RequestOptions;
import ads.NativeAdSlots;
import images.ContentUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import widgets.AdContainerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In modes 2 to 7 this holds the item list: image strings, Currency, Gold, SliderModel,
     * CategoryModel or ContentEntity. In modes 0 and 1 it holds the ActivationHistoryActivity or
     * the PackageCompareActivity.
     */
    public Object data;
    /**
     * In modes 2 to 7 this holds the host activity used for strings, images and ads. In mode 0 it
     * holds a JSONArray of history entries, and in mode 1 an ArrayList of ContentEntity.
     */
    public Object context;
    // Selects which list this adapter renders; 7 is the ad-detail list with native ad slots
    public final int viewType;

    /**
     * Ad-detail mode. Both fields stay null here and must be set before the first count. Mode 7
     * casts context to ActivityAdDetail and data to ArrayList.
     */
    public MultiTypeAdapter() {
        this.viewType = 7;
    }

    /**
     * Activation history mode starts with an empty JSONArray, so the list shows nothing until
     * entries are put into context.
     */
    public MultiTypeAdapter(ActivationHistoryActivity activity) {
        this.viewType = 0;
        this.data = activity;
        this.context = new JSONArray();
    }

    /**
     * Package compare mode. Rows are ContentEntity objects, read by index from the ArrayList in
     * context.
     */
    public MultiTypeAdapter(PackageCompareActivity activity) {
        this.viewType = 1;
        this.data = activity;
        this.context = new ArrayList();
    }

    /**
     * Full-screen image mode keeps the caller's list as given. This is the only mode whose count
     * treats a null list as zero items.
     */
    public MultiTypeAdapter(ActivityFullScreenImage context, ArrayList data) {
        this.viewType = 2;
        this.context = context;
        this.data = data;
    }

    public MultiTypeAdapter(ListCurrency context) {
        this.viewType = 3;
        this.context = context;
        this.data = new ArrayList();
        // The helper is built with the activity but is not kept on the adapter.
        new AppDatabaseHelper(context);
    }

    public MultiTypeAdapter(ListGold context) {
        this.viewType = 4;
        this.context = context;
        this.data = new ArrayList();
        new AppDatabaseHelper(context);
    }

    /**
     * Generic constructor for any other mode number, used for modes 5, 6 and 7. Every branch
     * stores the activity in context and starts data as an empty ArrayList. Mode 5 reads that list
     * as a List, and the other modes read it as an ArrayList.
     */
    public MultiTypeAdapter(final AppCompatActivity context, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 6:
                this.context = context;
                this.data = new ArrayList();
                return;
            default:
                this.data = new ArrayList();
                this.context = context;
        }
    }


    @Override
    public final int getItemCount() {
        // Modes 0 and 1 count context, and the others count data. Apart from mode 2, an unset
        // store throws NullPointerException here.
        switch (viewType) {
            case 0:
                return ((JSONArray) context).length();
            case 1:
                return ((ArrayList) context).size();
            case 2:
                List list = (ArrayList) data;
                return list == null ? 0 : list.size();
            case 3:
                return ((ArrayList) data).size();
            case 4:
                return ((ArrayList) data).size();
            case 5:
                return ((List) data).size();
            case 6:
                return ((ArrayList) data).size();
            default:
                // The count comes from NativeAdSlots.computeItemCount, given the entity count and
                // the ad config, so it can differ from data's size. Binding maps positions back
                // with toItemIndex.
                return NativeAdSlots.computeItemCount(((ArrayList) data).size(), AdsManager.getInstance((ActivityAdDetail) context).config);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This string is reused by several modes and starts empty. It holds the note suffix in
        // mode 0, the category title in mode 1 and the type "30" image URL in mode 7, and it is
        // shown or used as empty when nothing assigns it.
        String str = "";
        switch (this.viewType) {
            case 0:
                TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                // optJSONObject gives null for an index past the end or for a non-object entry.
                // Such a row is left unbound and keeps whatever its recycled views last showed.
                JSONObject entry = ((JSONArray) this.context).optJSONObject(i);
                if (entry != null) {
                    String title = entry.optString("title", "");
                    String code = entry.optString("code", "");
                    // A missing time becomes 0, so the relative text is measured from the epoch. A
                    // missing success flag counts as success.
                    long time = entry.optLong("time", 0);
                    String mode = entry.optString("mode", "");
                    boolean success = entry.optBoolean("success", true);
                    String note = entry.optString("note", "");
                    if (title.isEmpty()) {
                        // An entry without a title falls back to a localized label.
                        title = ((ActivationHistoryActivity) this.data).getString(R.string.history_code_applied);
                    }
                    textViewHolder.labelView.setText(title);
                    textViewHolder.valueView.setText(code);
                    String relativeTime = DateUtils.getRelativeTimeSpanString(time).toString();
                    String status = ((ActivationHistoryActivity) this.data).getString(success ? R.string.history_success : R.string.history_failed);
                    // The detail line joins relative time, mode and status with " · " separators.
                    // The note is added as a fourth part only when it is non-empty, for example "5
                    // minutes ago · m · <status>" gains " · n" when the note is "n".
                    StringBuilder sb = new StringBuilder();
                    sb.append(relativeTime);
                    sb.append(" \u00b7 ");
                    sb.append(mode);
                    sb.append(" \u00b7 ");
                    sb.append(status);
                    if (!note.isEmpty()) {
                        str = " \u00b7 ".concat(note);
                    }
                    sb.append(str);
                    textViewHolder.detailView.setText(sb.toString());
                    // The row click passes the entry's code to ClickHandler under action 0.
                    textViewHolder.itemView.setOnClickListener(new ClickHandler(this, 0, code));
                }
                return;
            case 1:
                PackageCompareViewHolder compareHolder = (PackageCompareViewHolder) viewHolder;
                ContentEntity contentEntity = (ContentEntity) ((ArrayList) this.context).get(i);
                String contentTitle = contentEntity.content_title;
                compareHolder.titleView.setText(contentTitle);
                int defaultMode = PackageCompareActivity.DEFAULT_MODE;
                PackageCompareActivity packageCompareActivity = (PackageCompareActivity) this.data;
                packageCompareActivity.getClass();
                // The subtitle is the parent category's title when the entity's category has a
                // parent other than "0", and otherwise the entity's own category title. A missing
                // parent value defaults to "0". Any exception from the lookup leaves the subtitle
                // empty.
                try {
                    String categoryId = contentEntity.content_category_id;
                    String parentId = packageCompareActivity.repository.categoryDao.getValue(categoryId, "category_parent_id", "0");
                    if (!"0".equals(parentId)) {
                        str = packageCompareActivity.repository.getCategoryTitle(parentId);
                    } else {
                        str = packageCompareActivity.repository.getCategoryTitle(categoryId);
                    }
                } catch (Exception ignored) {
                }
                compareHolder.subtitleView.setText(str);
                StringBuilder details = new StringBuilder();
                // Parts are added in a fixed order: unlimited amount, speed, then the 4G value,
                // with 3G used only when 4G is empty. For example, t3 "A", empty t4, empty t2_4
                // and t2_3 "B" give "<unlimited label>: A  3G: B". trim removes the trailing
                // double space left by the last part.
                if (!TextUtils.isEmpty(contentEntity.t3)) {
                    details.append(packageCompareActivity.getString(R.string.pkg_unlimited));
                    details.append(": ");
                    details.append(contentEntity.t3);
                    details.append("  ");
                }
                if (!TextUtils.isEmpty(contentEntity.t4)) {
                    details.append(packageCompareActivity.getString(R.string.pkg_speed));
                    details.append(": ");
                    details.append(contentEntity.t4);
                    details.append("  ");
                }
                if (!TextUtils.isEmpty(contentEntity.t2_4)) {
                    details.append("4G: ");
                    details.append(contentEntity.t2_4);
                    details.append("  ");
                } else if (!TextUtils.isEmpty(contentEntity.t2_3)) {
                    details.append("3G: ");
                    details.append(contentEntity.t2_3);
                }
                compareHolder.detailView.setText(details.toString().trim());
                // The whole row is clickable and hands the entity to ClickHandler under action 1.
                compareHolder.itemView.setOnClickListener(new ClickHandler(this, 1, contentEntity));
                return;
            case 2:
                ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                // Each position's string is given to ContentUtils.showImage, which fills the
                // holder's image for the full-screen viewer.
                ContentUtils.showImage((ActivityFullScreenImage) this.context, imageViewHolder.image, (String) ((ArrayList) this.data).get(i));
                return;
            case 3:
                RateViewHolder rateViewHolder = (RateViewHolder) viewHolder;
                ArrayList currencies = (ArrayList) this.data;
                // The tag lets code holding only the row view get back its Currency.
                rateViewHolder.itemView.setTag(currencies.get(i));
                Currency currency = (Currency) currencies.get(i);
                String name = currency.getName();
                rateViewHolder.nameText.setText(name);
                rateViewHolder.buyText.setText(currency.getSell());
                rateViewHolder.sellText.setText(currency.getBuy());
                StringBuilder updateText = new StringBuilder();
                updateText.append(((ListCurrency) this.context).getString(R.string.last_update));
                updateText.append(" ");
                String lastUpdate = currency.getLastUpdate();
                // This fixed fallback is shown when lastUpdate is null or fits neither input
                // pattern. The NullPointerException or the second ParseException reaches the outer
                // catch before formattedDate is replaced.
                String formattedDate = "07:12:53 م 18-11-2024";
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat altInputFormat = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss a dd-MM-yyyy");
                    Date date;
                    // The date-first pattern is tried first and the time-first pattern second. The
                    // output puts a 12-hour time and marker before day-month-year, so 14:30:00
                    // becomes 02:30:00 followed by the marker. SimpleDateFormat here uses the
                    // default locale, so the AM and PM replacement only changes anything when that
                    // locale prints those letters.
                    try {
                        date = inputFormat.parse(lastUpdate);
                    } catch (ParseException ignored) {
                        date = altInputFormat.parse(lastUpdate);
                    }
                    if (date != null) {
                        formattedDate = outputFormat.format(date).replace("AM", "ص").replace("PM", "م");
                    }
                } catch (NullPointerException | ParseException e) {
                    e.printStackTrace();
                }
                updateText.append(formattedDate);
                rateViewHolder.cityText.setText(updateText.toString());
                // The arrow is hidden in every currency row.
                rateViewHolder.arrowImage.setVisibility(View.GONE);
                String flagName = currency.getName();
                // A name that matches none of these gives 0, which clears the flag image.
                int flagRes = flagName.equals("دولار امريكي") ? R.drawable.us : flagName.equals("ريال سعودي") ? R.drawable.sa : flagName.equals("يورو") ? R.drawable.eu : flagName.equals("درهم اماراتي") ? R.drawable.ae : flagName.equals("جنيه مصري") ? R.drawable.eg : flagName.equals("دينار اردني") ? R.drawable.jo : flagName.equals("ريال عماني") ? R.drawable.om : 0;
                rateViewHolder.flagImage.setImageResource(flagRes);
                // The four listeners share this currency and differ only by action code: 0 for the
                // share image, 1 for the buy row, 2 for the badge image and 3 for the sell row.
                rateViewHolder.shareImage.setOnClickListener(new CurrencyClickListener(this, currency, 0));
                rateViewHolder.buyRow.setOnClickListener(new CurrencyClickListener(this, currency, 1));
                rateViewHolder.badgeImage.setOnClickListener(new CurrencyClickListener(this, currency, 2));
                rateViewHolder.sellRow.setOnClickListener(new CurrencyClickListener(this, currency, 3));
                return;
            case 4:
                GoldRateViewHolder categoryViewHolder = (GoldRateViewHolder) viewHolder;
                ArrayList golds = (ArrayList) this.data;
                // The same row-to-item tag as the currency mode, here holding a Gold.
                categoryViewHolder.itemView.setTag(golds.get(i));
                Gold gold = (Gold) golds.get(i);
                String goldName = gold.getName();
                categoryViewHolder.titleText.setText(goldName);
                categoryViewHolder.subtitleText.setText(gold.getSell());
                categoryViewHolder.detailText.setText(gold.getBuy());
                // Unlike the currency mode, the gold update time is shown exactly as stored,
                // without reparsing or the fallback text.
                categoryViewHolder.valueText.setText(((ListGold) this.context).getString(R.string.last_update) + " " + gold.getLastUpdate());
                categoryViewHolder.badgeImage.setVisibility(View.GONE);
                String goldFlagName = gold.getName();
                int goldFlagRes = goldFlagName.equals("دولار امريكي") ? R.drawable.us : goldFlagName.equals("ريال سعودي") ? R.drawable.sa : goldFlagName.equals("يورو") ? R.drawable.eu : goldFlagName.equals("درهم اماراتي") ? R.drawable.ae : goldFlagName.equals("جنيه مصري") ? R.drawable.eg : goldFlagName.equals("دينار اردني") ? R.drawable.jo : goldFlagName.equals("ريال عماني") ? R.drawable.om : 0;
                // The lookup is the same as in the currency mode, but here the icon is only set on
                // a match. For other names the icon view is not touched.
                if (goldFlagRes != 0) {
                    categoryViewHolder.iconImage.setImageResource(goldFlagRes);
                    return;
                }
                return;
            case 5:
                SliderViewHolder sliderViewHolder = (SliderViewHolder) viewHolder;
                SliderModel sliderModel = (SliderModel) ((List) this.data).get(i);
                AppCompatActivity hostActivity = (AppCompatActivity) this.context;
                ImageView imageView = sliderViewHolder.image;
                String sliderImage = sliderModel.slider_image;
                // Visibility is reset first because an earlier failed bind may have hidden this
                // recycled image view.
                imageView.setVisibility(View.VISIBLE);
                try {
                    // The Glide request downsamples and center-crops to fill the view, uses
                    // automatic disk caching, and cross-fades on display. The URL is resolved by
                    // ContentUtils.buildImageUrl. Any exception while building or starting the
                    // request hides the image, and the bind still finishes.
                    RequestOptions options = new RequestOptions().transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop()).applyDefaults().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(hostActivity);
                    String resolveImageUrl = ContentUtils.buildImageUrl(sliderImage);
                    manager.getClass();
                    new com.bumptech.glide.RequestBuilder(manager.glide, manager, Drawable.class, manager.context).load(resolveImageUrl).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                } catch (Exception ignored) {
                    imageView.setVisibility(View.GONE);
                }
                // Slide clicks pass the SliderModel to ClickHandler under action 4.
                sliderViewHolder.itemView.setOnClickListener(new ClickHandler(this, 4, sliderModel));
                return;
            case 6:
                CategoryHolder categoryHolder = (CategoryHolder) viewHolder;
                ArrayList categoryList = (ArrayList) this.data;
                categoryHolder.itemView.setTag(categoryList.get(i));
                CategoryModel categoryModel = (CategoryModel) categoryList.get(i);
                String id = categoryModel.category_id;
                // The category id is written into a text view on the row, alongside the title and
                // image.
                categoryHolder.categoryIdText.setText(id);
                ContentUtils.loadCategoryImage((AppCompatActivity) this.context, categoryHolder.iconImage, categoryModel);
                categoryHolder.titleText.setText(categoryModel.category_title);
                return;
            default:
                // In mode 7 the row kind comes from the holder's view type set by getItemViewType:
                // 5 for an ad slot and 2 for content.
                int itemType = viewHolder.getItemViewType();
                ActivityAdDetail activityAdDetail = (ActivityAdDetail) this.context;
                if (itemType == 5) {
                    NativeAdViewHolder bannerViewHolder = (NativeAdViewHolder) viewHolder;
                    // An ad slot reads no entity. The AdsManager fills the holder's placeholder
                    // frame with a native ad, and onViewRecycled clears it again.
                    AdsManager.getInstance(activityAdDetail).loadNativeAd(activityAdDetail, bannerViewHolder.frameLayout);
                    return;
                }
                ArrayList entities = (ArrayList) this.data;
                // toItemIndex turns an adapter position that counts ad slots into an index into
                // entities. It is given the same size and config as computeItemCount and
                // isAdPosition so that all three agree.
                ContentEntity entity = (ContentEntity) entities.get(NativeAdSlots.toItemIndex(i, entities.size(), AdsManager.getInstance((ActivityAdDetail) this.context).config));
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) viewHolder;
                View view = articleViewHolder.itemView;
                view.setTag(entity);
                String entityTitle = entity.content_title;
                TextView textView = articleViewHolder.titleView;
                textView.setText(entityTitle);
                // content_type_id must be non-null. Type "30" images go through buildImageUrl;
                // all other types are appended to contentImageBaseUrl.
                if (entity.content_type_id.equals("30")) {
                    str = ContentUtils.buildImageUrl(entity.content_image);
                }
                String imageUrl = str;
                if (!entity.content_type_id.equals("30")) {
                    imageUrl = ApiUrls.contentImageBaseUrl + entity.content_image;
                }
                // With a type other than "30", a null content_image is concatenated as the text
                // "null".
                AppUtils.loadImage(activityAdDetail, articleViewHolder.iconView, imageUrl);
                articleViewHolder.subtitleView.setText(entity.category_title);
                // The app typeface is loaded again for every bound row.
                textView.setTypeface(AppUtils.loadAppTypeface(activityAdDetail));
                // ScreenClickListener gets action 7 and this adapter, and the clicked entity stays
                // reachable through the tag set above.
                view.setOnClickListener(new ScreenClickListener(7, this));
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Modes 3 and 4 read the item at i, which throws for an index out of range or an item of
        // another class, and both return 0. Mode 7 returns 5 for ad slots and 2 for content, while
        // other modes use RecyclerView's default type.
        switch (viewType) {
            case 3:
                Currency currency = (Currency) ((ArrayList) this.data).get(i);
                return 0;
            case 4:
                Gold gold = (Gold) ((ArrayList) this.data).get(i);
                return 0;
            case 7:
                // 5 marks a native ad slot
                return NativeAdSlots.isAdPosition(i, ((ArrayList) this.data).size(), AdsManager.getInstance((ActivityAdDetail) this.context).config) ? 5 : 2;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout and holder are chosen by mode. Only mode 7 also looks at the view type i.
        switch (this.viewType) {
            case 0:
                return new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_cost_values, viewGroup, false));
            case 1:
                return new PackageCompareViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_package_compare, viewGroup, false));
            case 2:
                return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_img, viewGroup, false));
            // The rate_dollar layout must contain every id read here, because the currency bind
            // uses each stored field without a null check.
            case 3: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rate_dollar, viewGroup, false);
                RateViewHolder rateViewHolder = new RateViewHolder(inflate);
                rateViewHolder.root = inflate.findViewById(R.id.root);
                rateViewHolder.nameText = (TextView) inflate.findViewById(R.id.title);
                rateViewHolder.buyText = (TextView) inflate.findViewById(R.id.subtitle);
                rateViewHolder.sellText = (TextView) inflate.findViewById(R.id.detail);
                rateViewHolder.flagImage = (ImageView) inflate.findViewById(R.id.icon);
                rateViewHolder.arrowImage = (ImageView) inflate.findViewById(R.id.btn);
                ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.imageButton);
                rateViewHolder.shareImage = (ImageView) inflate.findViewById(R.id.shareImage);
                ImageButton imageButton2 = (ImageButton) inflate.findViewById(R.id.imageButton2);
                rateViewHolder.cityText = (TextView) inflate.findViewById(R.id.textV2);
                rateViewHolder.buyRow = (LinearLayout) inflate.findViewById(R.id.buyRow);
                rateViewHolder.sellRow = (LinearLayout) inflate.findViewById(R.id.sellRow);
                rateViewHolder.badgeImage = (ImageView) inflate.findViewById(R.id.btnRate);
                return rateViewHolder;
            }
            // Only the title, subtitle, detail, icon, btn and textV2 views are stored on the
            // holder, and those are the views the gold bind reads. The other lookups are
            // discarded.
            case 4: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rate_gold, viewGroup, false);
                GoldRateViewHolder categoryViewHolder = new GoldRateViewHolder(inflate);
                AdContainerView adContainerView = (AdContainerView) inflate.findViewById(R.id.root);
                categoryViewHolder.titleText = (TextView) inflate.findViewById(R.id.title);
                categoryViewHolder.subtitleText = (TextView) inflate.findViewById(R.id.subtitle);
                categoryViewHolder.detailText = (TextView) inflate.findViewById(R.id.detail);
                categoryViewHolder.iconImage = (ImageView) inflate.findViewById(R.id.icon);
                categoryViewHolder.badgeImage = (ImageView) inflate.findViewById(R.id.btn);
                ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.imageButton);
                ImageButton shareButton = (ImageButton) inflate.findViewById(R.id.shareImage);
                ImageButton imageButton2 = (ImageButton) inflate.findViewById(R.id.imageButton2);
                categoryViewHolder.valueText = (TextView) inflate.findViewById(R.id.textV2);
                LinearLayout buyRow = (LinearLayout) inflate.findViewById(R.id.buyRow);
                LinearLayout sellRow = (LinearLayout) inflate.findViewById(R.id.sellRow);
                ImageView rateButton = (ImageView) inflate.findViewById(R.id.btnRate);
                return categoryViewHolder;
            }
            case 5: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sl_slider_item, viewGroup, false);
                SliderViewHolder sliderViewHolder = new SliderViewHolder(inflate);
                sliderViewHolder.image = (ImageView) inflate.findViewById(R.id.image);
                return sliderViewHolder;
            }
            case 6:
                // CategoryHolder also receives this adapter along with the inflated row.
                return new CategoryHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_category, viewGroup, false));
            default:
                // View type 5 gets the ad container, whose fl_adplaceholder frame receives the
                // native ad. Every other type gets the image-and-title content row.
                if (i == 5) {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_banner_container, viewGroup, false);
                    NativeAdViewHolder bannerViewHolder = new NativeAdViewHolder(view);
                    bannerViewHolder.frameLayout = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
                    return bannerViewHolder;
                } else {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_img_right, viewGroup, false);
                    ArticleViewHolder articleViewHolder = new ArticleViewHolder(view);
                    articleViewHolder.titleView = (TextView) view.findViewById(R.id.row_title);
                    articleViewHolder.iconView = (ImageView) view.findViewById(R.id.rimg);
                    articleViewHolder.subtitleView = (TextView) view.findViewById(R.id.row_subtitle);
                    return articleViewHolder;
                }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        switch (this.viewType) {
            case 7:
                if (baseViewHolder.getItemViewType() == 5) {
                    NativeAdViewHolder bannerViewHolder = (NativeAdViewHolder) baseViewHolder;
                    AdsManager adsManager = AdsManager.getInstance((ActivityAdDetail) this.context);
                    FrameLayout frameLayout = bannerViewHolder.frameLayout;
                    adsManager.getClass();
                    AdsManager.clearNativeAd(frameLayout);
                }
                return;
            default:
                return;
        }
    }

    /**
     * This is only valid in mode 3, because context is cast to ListCurrency. The history screen
     * receives the currency's name and city as extras.
     */
    public void showCurrencyHistory(Currency currency) {
        ListCurrency listCurrency = (ListCurrency) this.context;
        Intent intent = new Intent(listCurrency, CurrencyHistoryActivity.class);
        intent.putExtra("currency_name", currency.getName());
        intent.putExtra("city", currency.getCity());
        listCurrency.startActivity(intent);
    }
}
