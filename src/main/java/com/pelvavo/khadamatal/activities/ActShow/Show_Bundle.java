/*
 * Shows one stored content record and the actions tied to it. onCreate reads a "content_id" extra,
 * loads the matching ContentEntity from AppDatabaseHelper, and fills the seven detail lines, the
 * HTML description and the buttons. Parts whose values are placeholders are hidden, and the input
 * sections shown are chosen by type_lay and the company id. performFirstAction, submitForm and
 * showDialog turn entity fields or typed input into a call to ContentNavigator.openAction or
 * AppHelper.showAlert. getnum and onActivityResult fill the phone field from a picked contact, and
 * the options menu shares the title or toggles a favourite. These methods read contentEntity, so
 * they rely on onCreate having loaded it first.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import app.util.ScreenUtils;
import permissionrequest.PermissionRequester;

import app.util.ShareHelper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import web.HtmlLoader;

import permissioncheck.PermissionChecker;
import androidx.core.content.ContextCompat;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.utils.AppController;
import com.google.android.material.button.MaterialButton;

import app.api.ApiUrls;
import app.api.AppHelper;
import app.api.ToastUtils;
import app.database.AppDatabaseHelper;
import app.ui.actions.ActivityFinisher;
import app.ui.actions.ShowClickListener;
import app.util.AppUtils;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Screen for a single content record; most fields are public and are set in onCreate.
 */
public class Show_Bundle extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Parsed from the string extra "content_id"; it stays 0 when the intent carries no extras.
     */
    public long contentId;
    /**
     * Null until onCreate loads it; when the lookup fails the activity finishes before any view is
     * set up.
     */
    public ContentEntity contentEntity = null;

    public AppDatabaseHelper dataStore;
    public ImageView categoryImageView;
    public TextView line1Text, line2Text, line3Text, line4Text, line5Text, line6Text, line7Text;
    public TextView statusText;
    public MaterialButton firstButton, secondButton, thirdButton, favoriteButton;
    public WebView contentWebView;

    public String noteText;
    public String phoneText;
    /**
     * Holds this activity, and serves as the Context for toasts, strings, images and navigation.
     */
    public Show_Bundle activity;

    public String categoryImage;
    public String detailOne = "";
    public String detailTwo = "";
    public String detailThree = "";
    public String detailFour = "";
    public String detailFive = "";
    public String detailSix = "";
    public String detailSeven = "";
    public String nameText;
    /**
     * firstAction comes from e1 and message from msagge; performFirstAction passes both on.
     */
    public String firstAction;
    public String message;
    /**
     * Both are String.valueOf of numeric entity fields, so a type_act of 1 becomes "1" for the
     * string comparisons below.
     */
    public String actType;
    public String layoutType;
    public String title;
    public int companyId;
    public EditText phoneInput, nameInput;
    public EditText noteInput;
    public ActionBar actionBar;
    public ImageView iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix;
    public LinearLayout detailLayoutOne, detailLayoutTwo, detailLayoutThree, detailLayoutFour,
            detailLayoutFive, detailLayoutSix, detailLayoutSeven;
    public LinearLayout actionLayout, extraLayout;
    /**
     * Set by onActivityResult from the contact picker: the chosen contact's URI and its _ID row
     * value.
     */
    public Uri contactUri;
    public String contactId;

    public Show_Bundle() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        dataStore = new AppDatabaseHelper(this);
        activity = this;


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            contentId = Long.parseLong(extras.getString("content_id"));
        }

        // The record is fetched before setContentView, so a missing record shows a toast and
        // finishes without inflating the layout.
        contentEntity = dataStore.getContentById(contentId);
        if (contentEntity == null) {
            ToastUtils.showToast(activity, "عذرا هناك مشكلة في جلب البيانات . حاول مزامنة البيانات واعادة المحاولة  ");
            finish();
            return;
        }

        // Looks up the category's image name by category id, with "" as the default.
        categoryImage = dataStore.categoryDao.getValue(String.valueOf(contentEntity.content_category_id), "category_image",
                "");
        title = contentEntity.content_title;
        companyId = contentEntity.id_compny;

        detailOne = contentEntity.t2_1;
        detailTwo = contentEntity.t2_2;
        detailThree = contentEntity.t2_3;
        detailFour = contentEntity.t2_4;
        detailFive = contentEntity.t3;
        detailSix = contentEntity.t4;
        detailSeven = contentEntity.t5;

        firstAction = contentEntity.e1;
        message = contentEntity.msagge;
        actType = String.valueOf(contentEntity.type_act);
        layoutType = String.valueOf(contentEntity.type_lay);

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.show_acty);

        LinearLayout spareLayout = findViewById(R.id.spareLL);
        categoryImageView = findViewById(R.id.categoryiconss);
        line1Text = findViewById(R.id.text_line_1);
        line2Text = findViewById(R.id.text_line_2);
        line3Text = findViewById(R.id.text_line_3);
        line4Text = findViewById(R.id.text_line_4);
        line5Text = findViewById(R.id.text_line_5);
        line6Text = findViewById(R.id.text_line_6);
        line7Text = findViewById(R.id.text_line_7);
        statusText = findViewById(R.id.status_txt);
        firstButton = findViewById(R.id.btn_first);
        secondButton = findViewById(R.id.btn_second);
        thirdButton = findViewById(R.id.btn_third);
        favoriteButton = findViewById(R.id.button_favorite);
        phoneInput = findViewById(R.id.ed_phonenumber);
        nameInput = findViewById(R.id.ed_name);
        noteInput = findViewById(R.id.ed_message_field);
        iconOne = findViewById(R.id.icon1_img);
        iconTwo = findViewById(R.id.cons1_img);
        iconThree = findViewById(R.id.covers1_img);
        iconFour = findViewById(R.id.com_img);
        iconFive = findViewById(R.id.cvoa1_img);
        iconSix = findViewById(R.id.x1_img);
        detailLayoutOne = findViewById(R.id.t2_ll1);
        detailLayoutTwo = findViewById(R.id.t2_ll2);
        detailLayoutThree = findViewById(R.id.t2_ll3);
        detailLayoutFour = findViewById(R.id.t2_ll4);
        detailLayoutFive = findViewById(R.id.t3_ll);
        detailLayoutSix = findViewById(R.id.btn_ll);
        detailLayoutSeven = findViewById(R.id.t4_ll);
        LinearLayout ground = findViewById(R.id.ground);
        LinearLayout ground1 = findViewById(R.id.grd);
        actionLayout = findViewById(R.id.tc_ll);
        extraLayout = findViewById(R.id.ts5_ll);


        contentWebView = findViewById(R.id.veewe);
        String descriptionHtml = contentEntity.content_description;
        // A null description skips loading; whether the WebView is shown is decided further down.
        if (descriptionHtml != null) {
            HtmlLoader.loadHtml(this, contentWebView, descriptionHtml, 16, false);
        }

        if (categoryImage != null) {
            AppUtils.loadImage(activity, categoryImageView, ApiUrls.imageBaseUrl + categoryImage);
        }
        // The image is still loaded, but the view is then hidden, so it never appears.
        categoryImageView.setVisibility(View.GONE);


        // analytics event for the viewed content
        AppController controller = AppController.getInstance();
        // A null title falls back to "name", so the event name is always built from a non-null
        // string.
        String screenName = "View Content : ".concat(contentEntity.content_title != null ? contentEntity.content_title : "name");
        if (controller.firebaseAnalytics != null && ApiUrls.enabled) {
            Bundle eventBundle = new Bundle();
            // Every character outside ASCII letters, digits and underscore is removed. For
            // example, "View Content : Tea" becomes "ViewContentTea", and a title written wholly
            // in another script leaves only "ViewContent".
            String eventName = screenName.replaceAll("[^A-Za-z0-9_]", "");
            eventBundle.putString("event", eventName);
            controller.firebaseAnalytics.logEvent(eventName, eventBundle);
        }

        ScreenUtils.styleStatusBar(this, true);

        actionBar = getSupportActionBar();
        try {
            // Any failure of the enter animation is ignored so that it cannot stop the screen from
            // opening.
            overridePendingTransition(R.anim.present, R.anim.remove);
        } catch (Exception ignore) {
        }

        actionBar.setTitle(contentEntity.content_title);

        line1Text.setText(detailOne);
        line2Text.setText(detailTwo);
        line3Text.setText(detailThree);
        line4Text.setText(detailFour);
        line5Text.setText(detailFive);
        line6Text.setText(detailSix);
        line7Text.setText(detailSeven);

        LinearLayout ground2 = findViewById(R.id.ground);
        LinearLayout spareLayout2 = findViewById(R.id.grd);
        statusText.setText(getText(R.string.nosturesm));

        try {
            String description = contentEntity.content_description;
            // The description counts as empty when it is null, ".", or only whitespace; in that
            // case the WebView is hidden.
            if (description == null || description.equals(".") || contentEntity.content_description.trim().isEmpty()) {
                contentWebView.setVisibility(View.GONE);
            } else {
                contentWebView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {
        }

        // Each of the seven detail rows follows the same rule: it is hidden when its text is null,
        // ".", "0" or "", and shown otherwise. For example, t3 = "0" hides the t3_ll row.
        if (detailOne == null || detailOne.equals(".") || detailOne.equals("0") || detailOne.equals("")) {
            detailLayoutOne.setVisibility(View.GONE);
        } else {
            detailLayoutOne.setVisibility(View.VISIBLE);
        }

        if (detailTwo == null || detailTwo.equals(".") || detailTwo.equals("0") || detailTwo.equals("")) {
            detailLayoutTwo.setVisibility(View.GONE);
        } else {
            detailLayoutTwo.setVisibility(View.VISIBLE);
        }

        if (detailThree == null || detailThree.equals(".") || detailThree.equals("0") || detailThree.equals("")) {
            detailLayoutThree.setVisibility(View.GONE);
        } else {
            detailLayoutThree.setVisibility(View.VISIBLE);
        }

        if (detailFour == null || detailFour.equals(".") || detailFour.equals("0") || detailFour.equals("")) {
            detailLayoutFour.setVisibility(View.GONE);
        } else {
            detailLayoutFour.setVisibility(View.VISIBLE);
        }

        if (detailFive == null || detailFive.equals(".") || detailFive.equals("0") || detailFive.equals("")) {
            detailLayoutFive.setVisibility(View.GONE);
        } else {
            detailLayoutFive.setVisibility(View.VISIBLE);
        }

        if (detailSix == null || detailSix.equals(".") || detailSix.equals("0") || detailSix.equals("")) {
            detailLayoutSix.setVisibility(View.GONE);
        } else {
            detailLayoutSix.setVisibility(View.VISIBLE);
        }

        if (detailSeven == null || detailSeven.equals(".") || detailSeven.equals("0") || detailSeven.equals("")) {
            detailLayoutSeven.setVisibility(View.GONE);
        } else {
            detailLayoutSeven.setVisibility(View.VISIBLE);
        }

        // The second button is visible by default, and it is hidden only when both unact_code and
        // e2 are placeholders.
        secondButton.setVisibility(View.VISIBLE);
        try {
            String deactivationCode = contentEntity.unact_code;
            String fallbackCode;
            // A usable unact_code keeps the button whatever e2 holds; e2 is checked only as the
            // fallback.
            if ((deactivationCode == null) || deactivationCode.isEmpty() || contentEntity.unact_code.equals("0") || contentEntity.unact_code.equals(".")) {
                fallbackCode = contentEntity.e2;
                if ((fallbackCode == null) || fallbackCode.isEmpty() || contentEntity.e2.equals("0") || contentEntity.e2.equals(".")) {
                    secondButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while checking these codes is logged together with both raw values,
            // and the button keeps its current visibility.
            String error = "Error: " + e.getMessage() + " unact_code: " + contentEntity.unact_code + " e2: " + contentEntity.e2;
            Log.e("ExceptionViewB", error);
        }

        View primaryView = findViewById(R.id.primlineview);
        // Layout type "1" removes the action section and its divider view. A value outside "1" to
        // "4" changes nothing, so the XML defaults stay.
        if ("1".equals(layoutType)) {
            actionLayout.setVisibility(View.GONE);
            if (primaryView != null) {
                primaryView.setVisibility(View.GONE);
            }
        }

        // Types "2" and "4" behave the same: divider and action section are shown, while the name
        // field and the extra section are hidden.
        if ("2".equals(layoutType)) {
            View extraView = primaryView;
            if (extraView != null) {
                extraView.setVisibility(View.VISIBLE);
            }
            actionLayout.setVisibility(View.VISIBLE);
            nameInput.setVisibility(View.GONE);
            extraLayout.setVisibility(View.GONE);
        }

        // Type "3" shows the divider and keeps the name field; the extra section is hidden only
        // when companyId is 3 or 4.
        if ("3".equals(layoutType)) {
            View thirdView = primaryView;
            if (thirdView != null) {
                thirdView.setVisibility(View.VISIBLE);
            }
            if (companyId == 3 || companyId == 4) {
                extraLayout.setVisibility(View.GONE);
            }
        }

        if ("4".equals(layoutType)) {
            View fourthView = primaryView;
            if (fourthView != null) {
                fourthView.setVisibility(View.VISIBLE);
            }
            actionLayout.setVisibility(View.VISIBLE);
            nameInput.setVisibility(View.GONE);
            extraLayout.setVisibility(View.GONE);
        }

        firstButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        secondButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        thirdButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        line7Text.setTextColor(getResources().getColor(R.color.red_500));

        firstButton.setTypeface(AppUtils.loadAppTypeface(activity));
        secondButton.setTypeface(AppUtils.loadAppTypeface(activity));
        thirdButton.setTypeface(AppUtils.loadAppTypeface(activity));

        try {
            // One fixed colour is used for the save view, the fills of the three action buttons,
            // and the favourite button's outline and text.
            int colorPrimary = Color.parseColor("#1B8A28");

            View saveButton = findViewById(R.id.save);
            if (saveButton != null) {
                saveButton.setBackgroundColor(colorPrimary);
            }

            firstButton.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
            secondButton.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
            thirdButton.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
            favoriteButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, android.R.color.transparent)));
            favoriteButton.setStrokeColor(ColorStateList.valueOf(colorPrimary));
            // The stroke is 2dp converted to pixels. At density 3.0 that is Math.round(6.0) = 6
            // px.
            favoriteButton.setStrokeWidth(Math.round(2 * getResources().getDisplayMetrics().density));
            favoriteButton.setTextColor(colorPrimary);
        } catch (Exception ignore) {
        }

        try {
            AppUtils.tintImage(activity, iconOne, R.drawable.image1);
            AppUtils.tintImage(activity, iconTwo, R.drawable.image2);
            AppUtils.tintImage(activity, iconThree, R.drawable.phone_https);
            AppUtils.tintImage(activity, iconFour, R.drawable.phone_http);
            AppUtils.tintImage(activity, iconFive, R.drawable.url);
            AppUtils.tintImage(activity, iconSix, R.drawable.message_s1);
        } catch (Exception ignore) {
        }

        // Each listener gets this activity and an index: 0 for the first button, 1 for the second
        // and 2 for the favourite button.
        firstButton.setOnClickListener(new ShowClickListener(this, 0));
        secondButton.setOnClickListener(new ShowClickListener(this, 1));
        favoriteButton.setOnClickListener(new ShowClickListener(this, 2));


    }

    /**
     * Called from a view click. When READ_CONTACTS is granted, it opens the contact picker.
     * Otherwise it shows a toast and requests the permission, and the user has to tap again
     * afterwards to get the picker.
     */
    public void getnum(View view) {
        try {
            // Without the contacts permission, explain and request it
            if (PermissionChecker.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(getApplicationContext(), activity.getString(R.string.auth_summ), Toast.LENGTH_SHORT).show();
                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
            } else {
                // Request code 1 ties this picker to the branch in onActivityResult.
                Intent intents = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intents, 1);


            }

        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String phoneNumber = null;
        super.onActivityResult(requestCode, resultCode, intent);

        // Only picker results with RESULT_OK are handled; a cancelled pick leaves the phone field
        // as it is.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                contactUri = intent.getData();
                ContentResolver contentResolver = getContentResolver();
                // First query: reads the contact's _ID from the picked URI, which the next query
                // needs.
                Cursor cursor = contentResolver.query(contactUri, new String[]{ContactsContract.Contacts._ID},
                        null, null, null);
                if (cursor.moveToFirst()) {
                    contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                }
                cursor.close();

                Log.d("Show_BundlLog", "Contact ID: " + contactId);

                // Now get the phone number
                cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                                ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                        new String[]{contactId},
                        null);

                // Only the first mobile-type number is used; a contact with just home or work
                // numbers yields null here.
                if (cursor.moveToFirst()) {
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();

                if (phoneNumber != null) {
                    // Strips hyphens, plus signs, dots, carets, colons, commas and whitespace,
                    // leaving the digits.
                    String formattedNumber = phoneNumber.replaceAll("[-+.^:,\\-\\+\\.\\^:,\\s+-]", "");
                    // Longer numbers lose their first three digits
                    if (formattedNumber.length() > 9) {
                        // For example, "+123 456-789-012" is cleaned to "123456789012" (12
                        // characters) and set as "456789012". Numbers of nine characters or fewer
                        // are set unchanged.
                        phoneInput.setText(formattedNumber.substring(3));
                    } else {
                        phoneInput.setText(formattedNumber);
                    }
                } else {
                    // Reached when the contact has no mobile number.
                    String text = activity.getString(R.string.status);
                    AppHelper.showToast(activity, text);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The back key and the home item both go through HomeBottom.showInterstitialThen, with finisher mode
        // 1 and 0 respectively.
        HomeBottom.showInterstitialThen(this, new ActivityFinisher(this, 1));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // Before finishing, the home arrow goes through the same interstitial step as the back
        // key.
        if (id == android.R.id.home) {
            HomeBottom.showInterstitialThen(this, new ActivityFinisher(this, 0));
            return true;
        }

        if (id == R.id.action_share) {

            // Shares only the content title; the second argument is null.
            ShareHelper.share(activity, contentEntity.content_title, null);

            return true;
        }

        if (id == R.id.action_favorite) {
            // The content id is cast to int for every favourite call, so ids beyond int range
            // would wrap.
            boolean isFav = dataStore.favoriteDao.isFavorite(
                    (int) contentEntity.content_id);
            if (isFav) {
                dataStore.removeFavorite(
                        (int) contentEntity.content_id);
                // A duration of -1 is Snackbar.LENGTH_SHORT. The snackbar is attached to
                // statusText.
                Snackbar.make(statusText, getString(R.string.remove_favorite), -1).show();
                // After a removal the icon becomes ic_fav, and after an add it becomes ic_unfav.
                // The icon therefore shows the action the next tap will perform.
                menuItem.setIcon(R.drawable.ic_fav);

                AppController.getInstance().logAnalyticsEvent("REMOVE", contentEntity.content_title);

            } else {
                dataStore.addFavorite(
                        (int) contentEntity.content_id);
                Snackbar.make(statusText, getString(R.string.added_favorite), -1).show();
                menuItem.setIcon(R.drawable.ic_unfav);

                AppController.getInstance().logAnalyticsEvent("ADD", contentEntity.content_title);
            }

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public final void showDialog(String action, String message, boolean isFlag) {
        // Falls back to id 0 and the title field when no entity is loaded, so it can run without
        // contentEntity.
        long idToUse = contentEntity != null ? contentEntity.content_id : 0;
        String titleToUse = contentEntity != null ? contentEntity.content_title : title;
        // With isFlag set, a null or empty message is replaced by the ussd_confirm_deactivate
        // string; otherwise the message is passed on as given.
        if (isFlag) {
            content.ContentNavigator.openAction(this.activity, action, TextUtils.isEmpty(message) ? this.activity.getString(R.string.ussd_confirm_deactivate) : message, idToUse, titleToUse);
        } else {
            content.ContentNavigator.openAction(this.activity, action, message, idToUse, titleToUse);

        }


    }

    /**
     * pattern is a format pattern that takes name then phone, so "%s:%s" with "a" and "b"
     * gives "a:b". Both arguments must be non-null, because length() is called on them.
     */
    public final void submitForm(String pattern, String name, String phone) {

        // An empty name puts the submit_phone error on phoneInput and also shows it as a toast. An
        // empty phone puts the submit_name error on nameInput only. When either check fails,
        // nothing is sent.
        if (name.length() == 0) {
            phoneInput.setError(activity.getString(R.string.submit_phone));
            String text = activity.getString(R.string.submit_phone);
            AppHelper.showToast(getApplicationContext(), text);
        } else if (phone.length() == 0) {
            nameInput.setError(activity.getString(R.string.submit_name));
        } else {
            // The formatted string becomes the action passed to showDialog, with procedure_added
            // as its message and isFlag false.
            String doItString = String.format(pattern, name, phone);
            showDialog(doItString, getString(R.string.procedure_added), false);
        }

    }

    public final void performFirstAction() {
        // When actType is "1", e1 is treated as an action and opened through showDialog. Any other
        // type shows e1 and msagge in an alert instead.
        if (actType.equals("1")) {
            showDialog(firstAction, getString(R.string.procedure_added), false);
        } else {
            AppHelper.showAlert(activity, firstAction, message);
        }
    }

}
