/*
 * Adapts one list to a row layout chosen by the viewType field, which is fixed at construction.
 * Layout 0 shows Currency rates with flag icons, layout 1 shows ContentEntity rows, and layout 2
 * mixes ContentEntity result rows with native ad slots. For the mixed layouts, NativeAdSlots and
 * the AdsManager config decide the row count, which positions are ads, and which list index a
 * content position maps to. getItemCount, getItemViewType and onBindViewHolder therefore only
 * agree when they all use the same list size and config. Ad frames are filled on bind and cleared
 * in onViewRecycled, and setItems swaps the list contents and redraws every row.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import ads.AdsManager;
import app.adapter.ContentClickListener;
import app.adapter.ContentViewHolder;
import app.adapter.NativeAdViewHolder;
import app.adapter.ResultViewHolder;
import app.api.ApiUrls;
import app.database.AppDatabaseHelper;
import app.util.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import images.ContentUtils;
import ads.NativeAdSlots;
import ui.actions.ContentRowClickListener;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.Currency;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both activity fields are static, so building a ContentAdapter with an activity replaces
     * context for every instance; the ad lookups in every adapter callback read it.
     */
    public static AppCompatActivity imageContext;
    public static AppCompatActivity context;

    /**
     * Holds Currency objects for layout 0 and ContentEntity objects for the other layouts;
     * onBindViewHolder casts each element to the type its layout expects, so mixing types fails at
     * bind time.
     */
    public ArrayList items;

    /**
     * Selects the layout family for the whole adapter. It is distinct from the per-row view type
     * that RecyclerView passes to onCreateViewHolder, which is why that method switches on
     * this.viewType and reads its parameter only in the default branch.
     */
    public final int viewType;

    public ContentAdapter(AppCompatActivity activity) {
        // An adapter built from an activity always uses layout 2, the ad-mixed list, and starts
        // with an empty list for setItems to fill.
        this.viewType = 2;
        context = activity;
        items = new ArrayList();
    }

    /**
     * This constructor leaves items null and does not set context, so items must be assigned
     * before getItemCount or onBindViewHolder run.
     */
    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {

        int currentCount = 0;
        switch (viewType) {
            case 0: currentCount = items.size();
                break;
            case 1: currentCount = items.size();
                break;
            // For every layout other than 0 and 1, the row count is whatever NativeAdSlots
            // computes from the list size and the ads config, not items.size() itself.
            default: currentCount = NativeAdSlots.computeItemCount(items.size(), AdsManager
                    .getInstance(context).config);
                break;
        }

        return currentCount;
    }

    @Override
    public int getItemViewType(int position) {

        int itemViewType = 0;
            // Layout 1 reports 4 for every row; layout 2 reports 5 at ad positions and 7
            // elsewhere, and onCreateViewHolder builds the ad holder only for 5.
            switch (viewType) {
                // In layout 1 every row reports 4, so all rows share one holder type; the cast
                // throws ClassCastException if an element is not a ContentEntity.
                case 1: ContentEntity contentEntity = (ContentEntity) items.get(position);
                    itemViewType = 4;
                    break;
                case 2: if (NativeAdSlots.isAdPosition(position, items.size(), AdsManager.getInstance
                        (context).config)) {
                        itemViewType = 5;
                    } else {
                        itemViewType = 7;
                    }
                    break;
                // Any other layout falls back to RecyclerView's default type of 0, so
                // onCreateViewHolder builds a result row and never an ad row for it.
                default: itemViewType = super.getItemViewType(position);
            }

        return itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        switch (viewType) {
            case 0:
                DetailViewHolder holder1 = (DetailViewHolder) viewHolder;
                Currency item1 = (Currency) items.get(position);
                holder1.titleText.setText(item1.getName());
                holder1.subtitleText.setText(item1.getCity());
                holder1.detailText.setText(String.valueOf(item1.getSell()));
                holder1.valueText.setText(String.valueOf(item1.getBuy()));
                // A null or blank timestamp leaves the footer empty. Otherwise the trimmed text
                // has its first space turned into a newline, so "A B C" shows "A" above "B C".
                String lastUpdate = item1.getLastUpdate();
                String time = "";
                if(null != lastUpdate && !lastUpdate.trim().isEmpty()){
                    time = lastUpdate.trim();
                    if(time.contains(" ")){
                        time = time.replaceFirst(" ", "\n");
                    }
                }
                holder1.footerText.setText(time);
                // Currency rows hide the thumbnail and show only the flag icon.
                holder1.thumbImage.setVisibility(View.GONE);
                // Set image resource for currency
                int imageResource = 0;

                String name = item1.getName();

                // Exact name matches pick a flag drawable; any other name leaves imageResource at
                // 0.
                if (name.equals("دولار امريكي")) {
                    imageResource = R.drawable.us_flag;

                } else if (name.equals("ريال سعودي")) {
                    imageResource = R.drawable.saudi_flag;

                } else if (name.equals("يورو")) {
                    imageResource = R.drawable.euro_flag;

                } else if (name.equals("درهم اماراتي")) {
                    imageResource = R.drawable.emirates_flag;

                } else if (name.equals("جنيه مصري")) {
                    imageResource = R.drawable.egyptian_flag;

                } else if (name.equals("دينار اردني")) {
                    imageResource = R.drawable.jodan_flag;

                } else if (name.equals("ريال عماني")) {
                    imageResource = R.drawable.oman_flag;
                }

                // When no name matched, the icon is left as it was, so a recycled holder still
                // shows whatever image it had from its previous bind.
                if (imageResource != 0) {
                    holder1.iconImage.setImageResource(imageResource);
                }

                break;

            case 1: ContentEntity item2 = (ContentEntity) items.get(position);
                ContentViewHolder holder2 = (ContentViewHolder) viewHolder;
                View itemView2 = holder2.itemView;
                itemView2.setTag(items.get(position));
                TextView titleView2 = holder2.titleView;
                titleView2.setText(item2.content_title);
                holder2.subtitleView.setText(item2.category_title);
                // Type "30" items build their image URL differently from the rest
                String imageUrl2 = !item2.content_type_id.equals("30") ? ApiUrls.imageBaseUrl
                        + item2.content_image : "";
                // Type "30" items get their URL from ContentUtils.buildImageUrl, and imageUrl2 is
                // then the empty string and unused. Every other type uses imageBaseUrl followed by
                // content_image, for example the base plus "a.jpg".
                String iconUrl2 = item2.content_type_id.equals("30") ? ContentUtils
                        .buildImageUrl(item2.content_image) : imageUrl2;
                // The image and typeface in this layout come from the static imageContext, not
                // from context.
                AppUtils.loadImage(imageContext, holder2.iconView, iconUrl2);
                titleView2.setTypeface(AppUtils.loadAppTypeface(imageContext));
                // The click listener gets the entity itself plus the code 0; the same entity is
                // also set as the view tag above.
                itemView2.setOnClickListener(new ContentClickListener(item2, 0));
                break;

            // 5 is the number getItemViewType returns for ad positions; those rows get a native ad
            // loaded into their frame instead of content.
            default: if (viewHolder.getItemViewType() == 5) {
                        NativeAdViewHolder frameViewHolder = (NativeAdViewHolder) viewHolder;
                        // The ad is requested into this holder's frame on every bind of an ad
                        // position, and onViewRecycled clears the frame when the row leaves the
                        // screen.
                        AdsManager.getInstance(context).loadNativeAd(context, frameViewHolder
                                .frameLayout);
                    } else {
                        ArrayList items = this.items;
                        // Converts the adapter position back into an index into items, using the
                        // same list size and config that produced the row count and the ad
                        // positions.
                        int contentIndex = NativeAdSlots.toItemIndex(position, items.size(), AdsManager
                                .getInstance(context).config);

                        // Bounds checking: ensure contentIndex is within valid range
                        if (contentIndex >= 0 && contentIndex < items.size()) {
                            ResultViewHolder resultViewHolder = (ResultViewHolder) viewHolder;
                            ContentEntity contentEntity = (ContentEntity) items.get(contentIndex);
                            if (contentEntity != null) {
                                View itemView = resultViewHolder.itemView;
                                itemView.setTag(contentEntity);
                                TextView titleView = resultViewHolder.titleView;
                                titleView.setText(contentEntity.content_title);
                                String imageUrl = contentEntity.content_type_id.equals("30")
                                        ? ContentUtils.buildImageUrl(contentEntity.content_image)
                                        : ApiUrls.imageBaseUrl + contentEntity.content_image;
                                AppUtils.loadImage(context, resultViewHolder.imageView, imageUrl);
                                String categoryId = contentEntity.content_category_id;
                                // A new AppDatabaseHelper is created on each bind to look up both
                                // category titles for this row.
                                AppDatabaseHelper databaseHelper = new AppDatabaseHelper(context);
                                String categoryTitle = databaseHelper.getCategoryTitle(categoryId);
                                // Parent category title followed by the item's own category
                                String categoryPath = databaseHelper.getCategoryTitle(databaseHelper
                                        .categoryDao.getValue(categoryId, "category_parent_id", "0"))
                                        + " - " + categoryTitle;
                                // The subtitle is the fixed label followed by the path: a parent
                                // titled "A" and a category titled "B" produce the label plus "A -
                                // B".
                                resultViewHolder.subtitleView.setText("الفئة: " + categoryPath);
                                String contentViewed = contentEntity.content_viewed;
                                TextView dateView = resultViewHolder.dateView;
                                // The date view is shown only for a real value. null, the literal
                                // text "null" and "0" all hide it, and the explicit GONE stops a
                                // recycled row from keeping an earlier row's value visible.
                                if (contentViewed != null && !contentViewed.equals("null")
                                        && !contentViewed.equals("0")) {
                                    dateView.setText(contentViewed);
                                    dateView.setVisibility(View.VISIBLE);
                                } else {
                                    dateView.setVisibility(View.GONE);
                                }
                                titleView.setTypeface(AppUtils.loadAppTypeface(context));
                                // This listener gets only the code 1, not the entity; the entity
                                // for the row is stored as the item view's tag above.
                                itemView.setOnClickListener(new ContentRowClickListener(1));
                            }
                        }
                    }
                    break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Switches on the adapter's layout family. The viewType parameter matters only in the
        // default branch, where 5 builds an ad row and any other value builds a result row.
        switch (this.viewType) {
            case 0: View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
                // Each holder is fully wired here because onBindViewHolder writes to every one of
                // these views without null checks.
                DetailViewHolder viewHolder1 = new DetailViewHolder(itemView1);
                viewHolder1.titleText = itemView1.findViewById(R.id.title_text);
                viewHolder1.subtitleText = itemView1.findViewById(R.id.subtitle_text);
                viewHolder1.detailText = itemView1.findViewById(R.id.detail_text);
                viewHolder1.valueText = itemView1.findViewById(R.id.value_text);
                viewHolder1.footerText = itemView1.findViewById(R.id.value_date);
                viewHolder1.iconImage = itemView1.findViewById(R.id.icon_image);
                viewHolder1.thumbImage = itemView1.findViewById(R.id.thumb_image);
                return viewHolder1;

            case 1: View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
                ContentViewHolder viewHolder2 = new ContentViewHolder(itemView2);
                viewHolder2.titleView = itemView2.findViewById(R.id.title_content);
                viewHolder2.iconView = (ImageView) itemView2.findViewById(R.id.icon);
                viewHolder2.subtitleView = itemView2.findViewById(R.id.subtitle_content);
                return  viewHolder2;

            default: if (viewType == 5) {
                        View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_native_ad, parent, false);
                        NativeAdViewHolder viewHolder3 = new NativeAdViewHolder(itemView3);
                        viewHolder3.frameLayout = (FrameLayout) itemView3.findViewById(R.id.frameLayout);
                        viewHolder = viewHolder3;
                    } else {
                        View itemView4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_results, parent, false);
                        ResultViewHolder viewHolder4 = new ResultViewHolder(itemView4);
                        viewHolder4.titleView = itemView4.findViewById(R.id.title_content);
                        viewHolder4.imageView = (ImageView) itemView4.findViewById(R.id.icon);
                        viewHolder4.subtitleView = itemView4.findViewById(R.id.subtitle_content);
                        viewHolder4.dateView = itemView4.findViewById(R.id.date_content);
                        // The title font is applied here only when context is set;
                        // onBindViewHolder applies it again on every bind of a result row.
                        if (context != null) {
                            // The font file is loaded from the app assets each time a result
                            // holder is created.
                            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts" +
                                    "/app_font.ttf");
                            viewHolder4.titleView.setTypeface(typeface);
                        }
                        viewHolder = viewHolder4;
                    }
                    return viewHolder;
            }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            // Only layout 2 produces rows of type 5, so only it clears the ad frame when such a
            // row is recycled, before the holder is reused for another position.
            case 2: if (holder.getItemViewType() == 5) {
                NativeAdViewHolder frameViewHolder = (NativeAdViewHolder) holder;
                AdsManager.getInstance(context).clearNativeAd(frameViewHolder.frameLayout);
            }
            break;
        }
    }

    /**
     * Copies newItems into the existing list instead of replacing the reference, then redraws all
     * rows. A full refresh is used because the row count and the ad positions are both derived
     * from items.size().
     */
    public void setItems(List newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }
}
