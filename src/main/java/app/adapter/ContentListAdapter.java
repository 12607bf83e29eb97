/*
 * Turns a list of content items into RecyclerView rows in one of three modes chosen by listType.
 * Mode 0 binds ContentEntity items with primaryContext, mode 1 binds ContentModel items with
 * secondaryContext, and any other value binds ContentModel items with detailActivity. In each
 * mode, NativeAdSlots gets that context's AdsManager config and decides the row count, which
 * positions are ad slots (view type 5) and which list index a content row reads. getItemViewType
 * picks a layout code from contentType, onCreateViewHolder inflates that layout and stores its
 * views, and onBindViewHolder fills them and attaches click listeners. Ad rows load a native ad on
 * bind and clear it on recycle.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import images.ContentUtils;
import ads.NativeAdSlots;
import androidx.core.content.ContextCompat;
import ads.AdsManager;
import app.util.AppUtils;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.ContentModel;
import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import ui.actions.ContentRowClickListener;
import widgets.AdContainerView;
import app.api.ApiUrls;

import java.util.ArrayList;

/**
 * All five overridden methods branch on listType with the same arms: 0, 1 and anything else. A new
 * mode must therefore be added to all of them together, or a holder cast in bind or recycle will
 * fail.
 */
public final class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Picks the content layout code in getItemViewType. The one-argument constructor leaves it at 0
    * unless it is assigned later, and 0 maps to code 4 in every mode.
    */
   public int contentType;
   /**
    * Raw list whose elements are cast to ContentEntity in mode 0 and to ContentModel in the other
    * modes. NativeAdSlots receives its size, not the row count. The one-argument constructor
    * leaves it null, so it must be assigned before the adapter counts or binds.
    */
   public ArrayList items;

   /**
    * Static, so every adapter instance shares it. Mode 0 uses it for the ad config, images and
    * fonts. Nothing in this class assigns it, so it must be set before a mode-0 list counts or
    * binds.
    */
   public static AppCompatActivity primaryContext;
   /**
    * Static, and overwritten by each three-argument construction. All mode-1 adapters, and
    * ContentItemClickListener action 0, therefore use the activity of the most recently built such
    * adapter.
    */
   public static AppCompatActivity secondaryContext;
   /**
    * Static context for every mode other than 0 and 1, also read by ContentItemClickListener for
    * actions other than 0. Nothing in this class assigns it.
    */
   public static ActivityContentDetail detailActivity;
   /**
    * Fixed for the life of the instance. Any value other than 0 or 1 selects the third mode.
    */
   public final int listType;

   /**
    * Sets only the mode. items, contentType and that mode's static context have to be supplied
    * separately before the adapter counts or binds.
    */
   public ContentListAdapter(int listType) {
      this.listType = listType;
   }

   /**
    * Always builds a mode-1 adapter and records the activity in the shared secondaryContext. The
    * list is stored by reference, not copied.
    */
   public ContentListAdapter(AppCompatActivity activity, ArrayList items, int contentType) {
      this.listType = 1;
      secondaryContext = activity;
      this.contentType = contentType;
      this.items = items;
   }

   /**
    * Returns 5 for ad slots and otherwise a layout code from contentType. Mode 0 keeps 1, 2, 3 and
    * 6 and maps every other value to 4. The other modes keep only 2 and 6, so 1 and 3 also become
    * 4. Example: contentType 3 at a non-ad position gives 3 in mode 0 but 4 in mode 1.
    */
   @Override
   public final int getItemViewType(int position) {
      switch (listType) {
         case 0: {
            // view type 5 marks a native ad slot
            if (NativeAdSlots.isAdPosition(position, items.size(), AdsManager.getInstance(primaryContext).config)) {
               return 5;
            } else {
               int contentType = this.contentType;
               if (contentType == 1) {
                  return 1;
               } else if (contentType == 2) {
                  return 2;
               } else if (contentType == 3) {
                  return 3;
               }
               if (this.contentType == 6) {
                  return 6;
               } else {
                  return 4;
               }
            }
         }
         case 1: {
            // Mode 1 uses the secondaryContext config here. A mode-1 list's ad layout therefore
            // follows whichever activity last built a three-argument adapter.
            if (NativeAdSlots.isAdPosition(position, items.size(), AdsManager.getInstance(secondaryContext).config)) {
               return 5;
            } else {
               int contentType = this.contentType;
               if (contentType == 2) {
                  return 2;
               } else if (this.contentType == 6) {
                  return 6;
               }
               return 4;
            }
         }
         default: {
            if (NativeAdSlots.isAdPosition(position, items.size(), AdsManager.getInstance(detailActivity).config)) {
               return 5;
            } else {
               int contentType = this.contentType;
               if (contentType == 2) {
                  return 2;
               } else if (this.contentType == 6) {
                  return 6;
               } else return 4;
            }
         }
      }
   }

   /**
    * Hides the view with GONE, keeping no space, when the value is ".", "0" or empty, and shows it
    * otherwise. Example: "12" makes it VISIBLE, while "0" makes it GONE. The value must be
    * non-null, since equals is called on it.
    */
   public static void setTextVisibility(View view, String value) {
      if (!value.equals(".") && !value.equals("0") && !value.isEmpty()) {
         view.setVisibility(View.VISIBLE);
      } else {
         view.setVisibility(View.GONE);
      }
   }

   /**
    * Takes the row count from NativeAdSlots.computeItemCount, given the item count and the mode's
    * ad config, rather than from items.size() directly. getItemViewType and onBindViewHolder pass
    * the same config, so their slot and index mapping agrees with this count.
    */
   @Override
   public final int getItemCount() {
      switch (listType) {
         case 0:
            int primaryCount = NativeAdSlots.computeItemCount(this.items.size(), AdsManager.getInstance(primaryContext).config);
            return primaryCount;
         case 1:
            int secondaryCount = NativeAdSlots.computeItemCount(this.items.size(), AdsManager.getInstance(secondaryContext).config);
            return secondaryCount;
         default:
            int detailCount = NativeAdSlots.computeItemCount(this.items.size(), AdsManager.getInstance(detailActivity).config);
            return detailCount;
      }
   }

   /**
    * Ad rows load a native ad into their container. Content rows turn the adapter position into a
    * list index, then fill the holder that matches the view type. Listeners are created anew on
    * each bind, so a reused holder never keeps the previous item's listener. Each cast relies on
    * onCreateViewHolder having built the matching class for the same mode and view type.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder item, int position) {
      switch (listType) {
         case 0:
            // Ad rows return before toItemIndex is called, so only content positions are ever
            // mapped to list indexes.
            if (item.getItemViewType() == 5) {
               NativeAdViewHolder holder = (NativeAdViewHolder) item;
               AdsManager.getInstance(primaryContext).loadNativeAd(primaryContext, holder.frameLayout);
               return;
            } else {
               ArrayList list = this.items;
               // The list is read at the index toItemIndex returns, never at the raw adapter
               // position. In this mode the element must be a ContentEntity, or the cast throws
               // ClassCastException.
               int index = NativeAdSlots.toItemIndex(position, list.size(), AdsManager.getInstance(primaryContext).config);
               ContentEntity content = (ContentEntity) list.get(index);
               // Only mode-0 codes 1, 2, 3, 4 and 6 reach this switch, since 5 returned above.
               switch (item.getItemViewType()) {
                  case 2: {
                     ThumbViewHolder holder = (ThumbViewHolder) item;
                     Object tag = list.get(index);
                     // The row's tag is the list element itself. The ContentRowClickListener
                     // attached below is given only the code 2, not the item.
                     holder.itemView.setTag(tag);
                     holder.titleView.setText(content.content_title);
                     AppCompatActivity context = primaryContext;
                     // The image URL is the shared content base URL followed by the item's image
                     // path.
                     String imageUrl = ApiUrls.contentImageBaseUrl + content.content_image;
                     AppUtils.loadImage(context, holder.iconView, imageUrl);
                     holder.subtitleView.setText(content.category_title);
                     holder.titleView.setTypeface(AppUtils.loadAppTypeface(primaryContext));
                     ContentRowClickListener clickListener = new ContentRowClickListener(2);
                     holder.itemView.setOnClickListener(clickListener);
                     break;
                  }
                  case 3: {
                     // Button card. The second button is hidden when e2 is ".", "0" or empty. The
                     // row gets action code 2, and the first, second and third buttons get content
                     // codes 6, 5 and 7.
                     ButtonViewHolder holder = (ButtonViewHolder) item;
                     holder.titleView.setText(content.content_title);
                     holder.subtitleView.setText(content.t5);
                     ContentClickListener secondListener = new ContentClickListener(content, 5);
                     setTextVisibility(holder.secondButton, content.e2);
                     ActionClickListener itemListener = new ActionClickListener(content, 2);
                     holder.itemView.setOnClickListener(itemListener);
                     holder.secondButton.setOnClickListener(secondListener);
                     ContentClickListener firstListener = new ContentClickListener(content, 6);
                     holder.firstButton.setOnClickListener(firstListener);
                     ContentClickListener listener = new ContentClickListener(content, 7);
                     holder.thirdButton.setOnClickListener(listener);

                     // Any exception here, such as a font asset that cannot be opened, is
                     // swallowed so the row still shows its text and keeps its listeners. Steps
                     // finished before the failure stay applied.
                     try {
                        Context context = primaryContext;
                        int color = Color.parseColor("#1B8A28");
                        ColorStateList tint = ColorStateList.valueOf(color);
                        holder.firstButton.setBackgroundTintList(tint);
                        holder.secondButton.setBackgroundTintList(tint);
                        holder.thirdButton.setBackgroundTintList(tint);
                        int textColor = ContextCompat.getColor(context, R.color.white);
                        holder.firstButton.setTextColor(textColor);
                        holder.secondButton.setTextColor(textColor);
                        holder.thirdButton.setTextColor(textColor);
                        holder.firstButton.setTypeface(AppUtils.loadAppTypeface(context));
                        // The first button uses AppUtils.loadAppTypeface, while the second and
                        // third each load the typeface directly from the asset path.
                        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/app_font.ttf");
                        holder.secondButton.setTypeface(typeface);
                        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/app_font.ttf");
                        holder.thirdButton.setTypeface(typeface);
                     } catch (Exception ignored) {
                     }
                     break;
                  }
                  case 4: {
                     // Filled like the type-2 row, but the image goes through AppUtils.showImage
                     // rather than loadImage.
                     TypefaceViewHolder holder = (TypefaceViewHolder) item;
                     Object tag = list.get(index);
                     holder.itemView.setTag(tag);
                     holder.titleView.setText(content.content_title);
                     AppCompatActivity context = primaryContext;
                     String imageUrl = ApiUrls.contentImageBaseUrl + content.content_image;
                     AppUtils.showImage(context, holder.iconView, imageUrl);
                     holder.subtitleView.setText(content.category_title);
                     holder.titleView.setTypeface(AppUtils.loadAppTypeface(primaryContext));
                     ContentRowClickListener clickListener = new ContentRowClickListener(2);
                     holder.itemView.setOnClickListener(clickListener);

                     break;
                  }
                  case 6: {
                     // Two-image row. The description goes into dateView, the relative update time
                     // into priceView and t2_1 into subtitleView, while t2_2 is used as the second
                     // image's URL.
                     DualImageViewHolder holder = (DualImageViewHolder) item;
                     TextView timeView = holder.priceView;
                     Object tag = list.get(index);
                     holder.itemView.setTag(tag);
                     TextView titleText = holder.titleView;
                     String title = content.content_title;
                     titleText.setText(title);
                     holder.dateView.setText(content.content_description);

                     // If formatRelativeTime throws on the stored value, the raw updatadata text
                     // is shown instead.
                     try {
                        String relativeTime = AppUtils.formatRelativeTime(content.updatadata);
                        timeView.setText(relativeTime);
                     } catch (Exception e) {
                        timeView.setText(content.updatadata);
                     }

                     holder.subtitleView.setText(content.t2_1);
                     // For content_type_id "30" the URL comes from ContentUtils.buildImageUrl, and
                     // for any other id it is the base URL plus content_image. Example: id "12"
                     // gives base plus path, while id "30" skips the base. content_type_id must be
                     // non-null.
                     String contentImgUrl = !content.content_type_id.equals("30")
                           ? ApiUrls.contentImageBaseUrl + content.content_image : "";
                     String imageUrl = content.content_type_id.equals("30")
                           ? ContentUtils.buildImageUrl(content.content_image) : contentImgUrl;

                     AppUtils.showImage(primaryContext, holder.firstImageView, imageUrl);
                     AppUtils.showImage(primaryContext, holder.secondImageView, content.t2_2);
                     // The whole row gets content code 1.
                     ContentClickListener clickListener = new ContentClickListener(content, 1);
                     holder.itemView.setOnClickListener(clickListener);
                     break;
                  }
                  case 1: {
                     // Full card. It tints the icons, styles the buttons, shows or hides four
                     // sections and the second button by their text, fills eight text views and
                     // attaches five listeners.
                     FullViewHolder holder = (FullViewHolder) item;
                     holder.titleView.setText(content.content_title);
                     AppCompatActivity context = primaryContext;
                     // Each ImageView is passed its own fixed resource id, so these ids must exist
                     // in the app's resources.
                     AppUtils.tintImage(context, holder.playIconView, 2131230934);
                     AppUtils.tintImage(context, holder.moreIconView, 2131231024);
                     AppUtils.tintImage(context, holder.thumbView, 2131230927);
                     AppUtils.tintImage(context, holder.imageView, 2131230928);
                     AppUtils.tintImage(context, holder.shareIconView, 2131230929);
                     AppUtils.tintImage(context, holder.favoriteIconView, 2131230948);

                     // Unlike the type-3 row, the background tint sits outside the try, so it
                     // stays applied even if the text color or font step fails.
                     int color = Color.parseColor("#1B8A28");
                     ColorStateList tint = ColorStateList.valueOf(color);
                     holder.firstButton.setBackgroundTintList(tint);
                     holder.secondButton.setBackgroundTintList(tint);
                     holder.thirdButton.setBackgroundTintList(tint);

                     try {
                        int textColor = ContextCompat.getColor(context, R.color.white);
                        holder.firstButton.setTextColor(textColor);
                        holder.secondButton.setTextColor(textColor);
                        holder.thirdButton.setTextColor(textColor);
                        holder.firstButton.setTypeface(AppUtils.loadAppTypeface(context));
                        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/app_font.ttf");
                        holder.secondButton.setTypeface(typeface);
                        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/app_font.ttf");
                        holder.thirdButton.setTypeface(typeface);
                     } catch (Exception ignored) {
                     }

                     // Each target is hidden when its field is ".", "0" or empty. Example: t2_3
                     // equal to "0" hides footerLayout, while t2_3 equal to "5" shows it.
                     setTextVisibility(holder.contentLayout, content.t2_4);
                     setTextVisibility(holder.footerLayout, content.t2_3);
                     setTextVisibility(holder.actionsLayout, content.t2_1);
                     setTextVisibility(holder.headerLayout, content.t2_2);
                     setTextVisibility(holder.secondButton, content.e2);
                     // The third button is always shown, unlike the second, whose visibility
                     // follows e2.
                     holder.thirdButton.setVisibility(View.VISIBLE);
                     holder.subtitleView.setText(content.t2_1);
                     holder.authorView.setText(content.t2_2);
                     holder.dateView.setText(content.t2_3);
                     holder.ratingView.setText(content.t2_4);
                     holder.priceView.setText(content.t3);
                     holder.descriptionView.setText(content.t4);
                     // The menu button gets action code 0 and the row gets 1. The first, second
                     // and third buttons get content codes 3, 2 and 4.
                     ActionClickListener menuListener = new ActionClickListener(content, 0);
                     holder.menuButton.setOnClickListener(menuListener);
                     ActionClickListener itemListener = new ActionClickListener(content, 1);
                     holder.itemView.setOnClickListener(itemListener);
                     ContentClickListener secondListener = new ContentClickListener(content, 2);
                     holder.secondButton.setOnClickListener(secondListener);
                     ContentClickListener firstListener = new ContentClickListener(content, 3);
                     holder.firstButton.setOnClickListener(firstListener);
                     ContentClickListener thirdListener = new ContentClickListener(content, 4);
                     holder.thirdButton.setOnClickListener(thirdListener);
                     break;
                  }
               }

               return;
            }
         case 1:
            // Mode 1 detects ad rows by view type 5 and casts to ModelAdViewHolder, the only
            // holder onCreateViewHolder builds for type 5 in this mode.
            if (item.getItemViewType() == 5) {
               ModelAdViewHolder adHolder = (ModelAdViewHolder) item;
               AdsManager.getInstance(secondaryContext).loadNativeAd(secondaryContext, adHolder.adContainer);
               return;
            } else {
               ArrayList list = this.items;
               // Elements must be ContentModel here, and the index comes from toItemIndex with the
               // secondaryContext config.
               ContentModel model = (ContentModel) list.get(NativeAdSlots.toItemIndex(position, list.size(), AdsManager.getInstance(secondaryContext).config));
               switch (item.getItemViewType()) {
                  case 6: {
                     // Mirrors the mode-0 type-6 row, but reads ContentModel getters and attaches
                     // ContentItemClickListener action 0, which opens content through
                     // secondaryContext.
                     ModelDetailViewHolder detailHolder = (ModelDetailViewHolder) item;
                     TextView dateText = detailHolder.updateDate;
                     detailHolder.itemView.setTag(model);
                     TextView titleText = detailHolder.title;
                     String title = model.getContent_title();
                     titleText.setText(title);

                     try {
                        String relativeTime = AppUtils.formatRelativeTime(model.getUpdatadata());
                        dateText.setText(relativeTime);
                     } catch (Exception e) {
                        dateText.setText(model.getUpdatadata());
                     }

                     detailHolder.subtitle.setText(model.getT2_1());
                     // builtUrl is filled only for id "30" and is chosen only for that same id.
                     // Any other id gets the base URL plus the image path.
                     String builtUrl = model.content_type_id.equals("30")
                           ? ContentUtils.buildImageUrl(model.getContent_image()) : "";
                     String imageUrl = !model.content_type_id.equals("30")
                           ? ApiUrls.contentImageBaseUrl + model.getContent_image() : builtUrl;

                     Context context = secondaryContext;
                     ImageView imageView = detailHolder.image;
                     AppUtils.showImage(context, imageView, imageUrl);
                     // t2_2 is passed as a complete image URL, with no base URL prepended.
                     AppUtils.showImage(secondaryContext, detailHolder.thumbnail, model.getT2_2());
                     ContentItemClickListener clickListener = new ContentItemClickListener(model, 0);
                     detailHolder.itemView.setOnClickListener(clickListener);
                     break;
                  }
                  // Handles type 2 and 4 rows, the other codes mode 1 produces; both get the text
                  // holder.
                  case 2:
                  default: {
                     ModelTextViewHolder holder = (ModelTextViewHolder) item;
                     holder.itemView.setTag(model);
                     holder.title.setText(model.getContent_title());
                     Context context = secondaryContext;
                     String imageUrl = ApiUrls.contentImageBaseUrl + model.getContent_image();
                     AppUtils.showImage(context, holder.image, imageUrl);
                     holder.category.setText(model.getCategory_title());
                     holder.title.setTypeface(AppUtils.loadAppTypeface(secondaryContext));
                     // This row gets ContentRowClickListener code 3, which is given no item. The
                     // item is reachable only through the row tag set above.
                     ContentRowClickListener clickListener = new ContentRowClickListener(3);
                     holder.itemView.setOnClickListener(clickListener);
                  }
               }

               return;
            }
         default:
            // The third mode mirrors mode 1, using the Card holders and detailActivity as the
            // context.
            if (item.getItemViewType() == 5) {
               CardAdViewHolder adHolder = (CardAdViewHolder) item;
               AdsManager.getInstance(detailActivity).loadNativeAd(detailActivity, adHolder.adContainer);
               return;
            } else {
               ArrayList list = this.items;
               ContentModel model = (ContentModel) list.get(NativeAdSlots.toItemIndex(position, list.size(), AdsManager.getInstance(detailActivity).config));
               switch (item.getItemViewType()) {
                  case 6: {
                     CardDetailViewHolder holder = (CardDetailViewHolder) item;
                     TextView dateText = holder.updateDate;
                     holder.itemView.setTag(model);
                     TextView titleText = holder.title;
                     String title = model.getContent_title();
                     titleText.setText(title);

                     try {
                        String relativeTime = AppUtils.formatRelativeTime(model.getUpdatadata());
                        dateText.setText(relativeTime);
                     } catch (Exception e) {
                        dateText.setText(model.getUpdatadata());
                     }

                     holder.subtitle.setText(model.getT2_1());
                     String builtUrl = model.content_type_id.equals("30")
                           ? ContentUtils.buildImageUrl(model.getContent_image()) : "";
                     String imageUrl = !model.content_type_id.equals("30")
                           ? ApiUrls.contentImageBaseUrl + model.getContent_image() : builtUrl;

                     Context context = detailActivity;
                     ImageView imageView = holder.image;
                     AppUtils.showImage(context, imageView, imageUrl);
                     AppUtils.showImage(detailActivity, holder.thumbnail, model.getT2_2());
                     // Action 1 opens the content through detailActivity.
                     ContentItemClickListener contentListener = new ContentItemClickListener(model, 1);
                     holder.itemView.setOnClickListener(contentListener);
                     break;
                  }
                  default: {
                     CardTextViewHolder holder = (CardTextViewHolder) item;
                     holder.itemView.setTag(model);
                     holder.title.setText(model.getContent_title());
                     Context context = detailActivity;
                     String imageUrl = ApiUrls.contentImageBaseUrl + model.getContent_image();
                     AppUtils.showImage(context, holder.image, imageUrl);
                     holder.category.setText(model.getCategory_title());
                     holder.title.setTypeface(AppUtils.loadAppTypeface(detailActivity));
                     // Action 2 falls to the default branch of ContentItemClickListener, which
                     // takes the same detailActivity path as action 1.
                     ContentItemClickListener clickListener = new ContentItemClickListener(model, 2);
                     holder.itemView.setOnClickListener(clickListener);
                  }
               }

               return;
            }
      }
   }

   /**
    * Builds the holder class that onBindViewHolder will cast to for the same mode and view type.
    * Each layout is inflated without attaching it to parent, because RecyclerView adds the view
    * itself. The views are looked up once here and stored in holder fields, so binding does no
    * lookups.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (listType) {
         case 0: {
            RecyclerView.ViewHolder result;
            switch (viewType) {
               case -1: {
                  View view = new View(parent.getContext());
                  result = new EmptyViewHolder(view);
                  break;
               }
               case 1: {
                  // Stores every view that the type-1 bind fills, tints, shows or hides. Each id
                  // must exist in this layout, or the later bind meets a null field.
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558530, parent, false);
                  FullViewHolder holder = new FullViewHolder(view);
                  result = holder;
                  holder.titleView = (TextView) view.findViewById(2131362707);
                  TextView optionLabel1 = (TextView) view.findViewById(2131362287);
                  TextView optionLabel2 = (TextView) view.findViewById(2131362288);
                  TextView optionLabel3 = (TextView) view.findViewById(2131362289);
                  TextView optionLabel4 = (TextView) view.findViewById(2131362290);
                  TextView optionLabel5 = (TextView) view.findViewById(2131362291);
                  TextView optionLabel6 = (TextView) view.findViewById(2131362292);
                  holder.subtitleView = (TextView) view.findViewById(2131362718);
                  holder.dateView = (TextView) view.findViewById(2131362734);
                  holder.priceView = (TextView) view.findViewById(2131362740);
                  holder.authorView = (TextView) view.findViewById(2131362743);
                  holder.ratingView = (TextView) view.findViewById(2131362735);
                  holder.descriptionView = (TextView) view.findViewById(2131362729);
                  holder.firstButton = (Button) view.findViewById(2131361903);
                  holder.secondButton = (Button) view.findViewById(2131361904);
                  holder.thirdButton = (Button) view.findViewById(2131361905);
                  holder.thumbView = (ImageView) view.findViewById(2131362171);
                  holder.imageView = (ImageView) view.findViewById(2131362172);
                  holder.playIconView = (ImageView) view.findViewById(2131362164);
                  holder.moreIconView = (ImageView) view.findViewById(2131362177);
                  holder.favoriteIconView = (ImageView) view.findViewById(2131362167);
                  holder.shareIconView = (ImageView) view.findViewById(2131362173);
                  holder.menuButton = (ImageButton) view.findViewById(2131362174);
                  holder.actionsLayout = (LinearLayout) view.findViewById(2131362236);
                  holder.headerLayout = (LinearLayout) view.findViewById(2131362269);
                  holder.footerLayout = (LinearLayout) view.findViewById(2131362259);
                  holder.contentLayout = (LinearLayout) view.findViewById(2131362260);
                  LinearLayout extraLayout = (LinearLayout) view.findViewById(2131362262);
                  LinearLayout extraLayout2 = (LinearLayout) view.findViewById(2131362246);
                  AdContainerView card = (AdContainerView) view.findViewById(2131361976);
                  break;
               }
               case 2: {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558531, parent, false);
                  ThumbViewHolder holder = new ThumbViewHolder(view);
                  result = holder;
                  holder.titleView = (TextView) view.findViewById(2131362725);
                  holder.iconView = (ImageView) view.findViewById(2131362214);
                  holder.subtitleView = (TextView) view.findViewById(2131362724);
                  break;
               }
               case 3: {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558547, parent, false);
                  ButtonViewHolder holder = new ButtonViewHolder(view);
                  result = holder;
                  AdContainerView card = (AdContainerView) view.findViewById(2131361976);
                  holder.subtitleView = (TextView) view.findViewById(2131362530);
                  holder.titleView = (TextView) view.findViewById(2131362531);
                  holder.firstButton = (Button) view.findViewById(2131361903);
                  holder.secondButton = (Button) view.findViewById(2131361904);
                  holder.thirdButton = (Button) view.findViewById(2131361905);
                  break;
               }
               case 4: {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558532, parent, false);
                  result = new TypefaceViewHolder(view);
                  break;
               }
               // Ad slot layout. Only its FrameLayout is kept, as the container that loadNativeAd
               // fills and clearNativeAd empties.
               case 5: {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558500, parent, false);
                  NativeAdViewHolder holder = new NativeAdViewHolder(view);
                  result = holder;
                  holder.frameLayout = (FrameLayout) view.findViewById(2131361876);
                  break;
               }
               // Uses the same layout resource and view ids as the detail rows of the other two
               // modes.
               case 6: {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558536, parent, false);
                  DualImageViewHolder holder = new DualImageViewHolder(view);
                  result = holder;
                  holder.titleView = (TextView) view.findViewById(2131362725);
                  holder.dateView = (TextView) view.findViewById(2131362048);
                  holder.priceView = (TextView) view.findViewById(2131362454);
                  holder.firstImageView = (ImageView) view.findViewById(2131362214);
                  holder.secondImageView = (ImageView) view.findViewById(2131362184);
                  holder.subtitleView = (TextView) view.findViewById(2131362686);
                  break;
               }
               // View types this switch does not list fall back to the same layout and holder as
               // type 4.
               default: {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558532, parent, false);
                  result = new TypefaceViewHolder(view);
                  break;
               }
            }
            return result;
         }
         case 1: {
            RecyclerView.ViewHolder result;
            // Mode 1 builds only three holder kinds: 5 for ads, 6 for the detail row, and the text
            // row for every other code. That last group covers the 2 and 4 that getItemViewType
            // gives in this mode.
            if (viewType != 5) {
               if (viewType != 6) {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558532, parent, false);
                  ModelTextViewHolder holder = new ModelTextViewHolder(view);
                  result = holder;
                  holder.title = (TextView) view.findViewById(2131362725);
                  holder.image = (ImageView) view.findViewById(2131362214);
                  holder.category = (TextView) view.findViewById(2131362724);
                  holder.title.setTypeface(AppUtils.loadAppTypeface(secondaryContext));
               } else {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558536, parent, false);
                  ModelDetailViewHolder holder = new ModelDetailViewHolder(view);
                  result = holder;
                  holder.title = (TextView) view.findViewById(2131362725);
                  TextView descriptionView = (TextView) view.findViewById(2131362048);
                  holder.updateDate = (TextView) view.findViewById(2131362454);
                  holder.image = (ImageView) view.findViewById(2131362214);
                  holder.thumbnail = (ImageView) view.findViewById(2131362184);
                  holder.subtitle = (TextView) view.findViewById(2131362686);
               }
            } else {
               View view = LayoutInflater.from(parent.getContext()).inflate(2131558500, parent, false);
               ModelAdViewHolder holder = new ModelAdViewHolder(view);
               result = holder;
               holder.adContainer = (FrameLayout) view.findViewById(2131361876);
            }
            return result;
         }
         default: {
            RecyclerView.ViewHolder result;
            // Same three-way split as mode 1, but with Card holders and detailActivity as the font
            // context.
            if (viewType != 5) {
               if (viewType != 6) {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558532, parent, false);
                  CardTextViewHolder holder = new CardTextViewHolder(view);
                  result = holder;
                  holder.title = (TextView) view.findViewById(2131362725);
                  holder.image = (ImageView) view.findViewById(2131362214);
                  holder.category = (TextView) view.findViewById(2131362724);
                  holder.title.setTypeface(AppUtils.loadAppTypeface(detailActivity));
               } else {
                  View view = LayoutInflater.from(parent.getContext()).inflate(2131558536, parent, false);
                  CardDetailViewHolder holder = new CardDetailViewHolder(view);
                  result = holder;
                  holder.title = (TextView) view.findViewById(2131362725);
                  TextView descriptionView = (TextView) view.findViewById(2131362048);
                  holder.updateDate = (TextView) view.findViewById(2131362454);
                  holder.image = (ImageView) view.findViewById(2131362214);
                  holder.thumbnail = (ImageView) view.findViewById(2131362184);
                  holder.subtitle = (TextView) view.findViewById(2131362686);
               }
            } else {
               View view = LayoutInflater.from(parent.getContext()).inflate(2131558500, parent, false);
               CardAdViewHolder holder = new CardAdViewHolder(view);
               result = holder;
               holder.adContainer = (FrameLayout) view.findViewById(2131361876);
            }
            return result;
         }
      }
   }

   /**
    * Passes an ad row's container to AdsManager.clearNativeAd before RecyclerView reuses the
    * holder. Content rows are left unchanged.
    */
   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      switch (listType) {
         case 0:
            // Mode 0 tests the holder class instead of the view type. Both pick the same rows,
            // because 5 is the only code given a NativeAdViewHolder in this mode.
            if (holder instanceof NativeAdViewHolder) {
               AdsManager.getInstance(primaryContext).clearNativeAd(((NativeAdViewHolder) holder).frameLayout);
               return;
            }
            return;
         case 1:
            if (holder.getItemViewType() == 5) {
               ModelAdViewHolder adHolder = (ModelAdViewHolder) holder;
               AdsManager.getInstance(secondaryContext).clearNativeAd(adHolder.adContainer);
               return;
            }

            return;
         default:
            if (holder.getItemViewType() == 5) {
               CardAdViewHolder adHolder = (CardAdViewHolder) holder;
               AdsManager.getInstance(detailActivity).clearNativeAd(adHolder.adContainer);
               return;
            }
      }

   }
}
