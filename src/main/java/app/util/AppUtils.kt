/*
 * Groups static helpers reached through the companion of an abstract class, whose three abstract
 * members subclasses supply. UI helpers send a content tap to a screen, a Custom Tab or nothing,
 * color action bars and status bars from a fixed color or the THEME_COLOR_KEY preference, and show
 * a report dialog. writeValue and readValue share one table of type codes for a work Data map, and
 * Parcel writers share beginHeader and finishHeader, which reserve a length slot and fill it once
 * the field's body is written. Date helpers check Gregorian and Hijri dates, convert Gregorian to
 * Hijri and phrase elapsed time in Arabic. The only shared state is the volatile vectorSupported
 * flag, which loadDrawable clears after a NoClassDefFoundError.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.appcompat.app.AlertController.AlertParams
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import com.pelvavo.khadamatal.R
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail
import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity
import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle
import com.pelvavo.khadamatal.features.rates.ListCurrency
import com.pelvavo.khadamatal.models.ContentModel
import androidx.work.Data
import androidx.work.Logger
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import coroutines.BaseContinuationImpl
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.internal.DispatchedContinuationKt
import app.api.AppHelper
import app.api.DismissClickListener
import app.api.RadioVisibilityListener
import app.api.SendReportClickListener
import images.ContentUtils
import androidx.navigation.NavArgument
import prefs.AppPreferences
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.appcompat.view.ContextThemeWrapper
import dates.DateParts
import tools.IntentLauncher
import androidx.appcompat.app.ActionBar
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Subclasses supply the three abstract members; everything else is in the companion and needs no
 * instance.
 */
abstract class AppUtils : EmojiTextViewHelper.HelperInternal {

    abstract fun setSwipeEnabled(available: Boolean)

    abstract fun setAnimated(available: Boolean)

    abstract fun applyInputFilters(newFilter: Array<InputFilter>) : Array<InputFilter>

    companion object {
        /**
         * @param context Context whose package name is compared with the one of [themedContext]
         * @param themedContext The themed context used to load the drawable
         */
        fun loadDrawable(context: Context, themedContext: Context, id: Int,
            theme: Resources.Theme?): Drawable? {
            try {
                // A NoClassDefFoundError turns the vector path off and falls through to
                // ResourcesCompat. An IllegalStateException is rethrown when both contexts share a
                // package, otherwise the drawable is loaded through ContextCompat without the
                // theme. A NotFoundException also falls through.
                if (vectorSupported) {
                    return loadVectorDrawable(themedContext, id, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // The write is seen by every thread, so once one call fails this way no later call
                // tries loadVectorDrawable; nothing here sets the flag back to true.
                vectorSupported = false
            } catch (e: IllegalStateException) {
                if (context.packageName == themedContext.packageName) {
                    throw e
                }
                // No theme is passed on this path, so theme attributes in the drawable resolve
                // against themedContext's own theme.
                return ContextCompat.getDrawable(themedContext, id)
            } catch (e: Resources.NotFoundException) {
            }
            // A null theme falls back to the themed context's theme, so the ResourcesCompat path
            // always loads with some theme.
            val resolvedTheme = theme ?: themedContext.theme
            val resources = themedContext.resources
            val typedValueCache = ResourcesCompat.sTempTypedValue
            return ResourcesCompat.getDrawable(resources, id, resolvedTheme)
        }

        fun loadVectorDrawable(context: Context, id: Int,
            theme: Resources.Theme?): Drawable? {
            // The context is replaced only when a theme is given; with a null theme the caller's
            // context loads the drawable as it is.
            @Suppress("NAME_SHADOWING") var context = context
            if (theme != null) {
                // The wrapper gets the theme by direct field assignment and the theme's resource
                // configuration as its override, so the drawable sees both. An
                // IllegalStateException or Resources.NotFoundException raised here or by
                // getDrawable is handled in loadDrawable.
                context = ContextThemeWrapper(context)
                context.mTheme = theme
                context.applyOverrideConfiguration(theme.resources.configuration)
            }
            return context.getDrawable(id)
        }

        // Starts true and is changed only by loadDrawable's NoClassDefFoundError handler;
        // @Volatile makes that change visible across threads at once.
        @Volatile
        var vectorSupported = true

        @JvmStatic fun openCustomTab(activity: Activity, webUrl: String, color: String?) {
            // Parse color
            val parsedColor = try {
                // A null, empty or unparseable string falls back to the fixed default, since
                // toColorInt throws IllegalArgumentException on bad input.
                if (color.isNullOrEmpty()) "#1B8A28".toColorInt() else color.toColorInt()
            } catch (e: Exception) {
                "#1B8A28".toColorInt()
            }

            // Custom Tab Builder
            val builder = CustomTabsIntent.Builder()
                .apply {
                    // Toolbar color
                    mDefaultColorSchemeBuilder.mToolbarColor = (parsedColor or 0xFF000000.toInt())

                    // Show page title
                    mIntent.putExtra(
                        "android.support.customtabs.extra.TITLE_VISIBILITY",
                        1
                    )

                    // Navigation bar color
                    mDefaultColorSchemeBuilder.mNavigationBarColor = (parsedColor or 0xFF000000.toInt())
                }

            // Try to open the URL
            try {
                // The OR with 0xFF000000 above forces full alpha on both bar colors, so 0x801B8A28
                // is used as 0xFF1B8A28. The title-visibility extra is 1 on both builders.
                builder.build().launchUrl(activity, webUrl.toUri())
            } catch (e: Exception) {
                // Fallback (just another attempt)
                val fallbackBuilder = CustomTabsIntent.Builder()
                // The retry builder sets only the title extra and keeps default colors; if it
                // throws as well, the method returns without any message.
                fallbackBuilder.mIntent.putExtra(
                    "android.support.customtabs.extra.TITLE_VISIBILITY",
                    1
                )
                try {
                    fallbackBuilder.build().launchUrl(activity, webUrl.toUri())
                } catch (e2: Exception) {
                    // If still failing, stay silent
                }
            }
        }

        @JvmStatic fun openHomeUrl(activity: AppCompatActivity) {
            try {
                // A null stored URL becomes an empty Uri. Only ActivityNotFoundException is
                // caught, so other launch errors reach the caller.
                val intent = Intent(Intent.ACTION_VIEW, HomeBottom.preferences.getLocalAdUrl().orEmpty().toUri())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When the retry fails too, nothing opens.
                val intent = Intent(Intent.ACTION_VIEW, HomeBottom.preferences.getLocalAdUrl().orEmpty().toUri())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The retry builds an identical intent, and an ActivityNotFoundException from it
                // is dropped.
                try {
                    activity.startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }

        @JvmStatic fun applyThemeToActionBar(actionBar: ActionBar?, window: Window?) {
            try {
                // All steps share one try, so an exception part way leaves the earlier colors
                // applied and is only logged.
                val themeColor = Color.parseColor("#1B8A28")
                val actionBarColor = ColorDrawable(themeColor)

                // تطبيق اللون على الـ ActionBar
                actionBar?.setBackgroundDrawable(actionBarColor)

                // Either argument may be null; a null actionBar skips only the first step and a
                // null window skips the rest.
                if (window != null && window.decorView != null) {
                    val decorView = window.decorView

                    // استهداف شريط الأدوات في الأعلى
                    val toolbarId = decorView.findViewById<View?>(androidx.appcompat.R.id.action_bar)
                    toolbarId?.let {
                        it.setBackgroundColor(themeColor)
                        // التأكد من تطبيق اللون على العنصر الأب
                        val parent = it.parent
                        if (parent is View) {
                            parent.setBackgroundColor(themeColor)
                        }
                    }

                    // R here is the app's resource class, so this is the app's own content id
                    // rather than android.R.id.content; nothing happens when the view is absent.
                    val bottomNav = decorView.findViewById<View?>(R.id.content)
                    bottomNav?.setBackgroundColor(themeColor)

                    // Clearing only this bit keeps every other system UI flag and requests light
                    // status bar icons against the colored bar.
                    decorView.systemUiVisibility = decorView.systemUiVisibility and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }

                // تطبيق اللون على شريط الحالة
                if (window != null) {
                    // The status bar color shows only while the window draws system bar
                    // backgrounds without FLAG_TRANSLUCENT_STATUS; this method does not set those
                    // flags itself, unlike darkenStatusBar.
                    window.statusBarColor = themeColor
                }
            } catch (e: Exception) {
                android.util.Log.e("ErrorSetactionBarColor", "  = " + e.message)
            }
        }

        @JvmStatic fun applyDefaultThemeColor(context: Context, actionBar: ActionBar) {
            val prefs = AppPreferences(context).preferences as SharedPreferences
            val themeColorStr = prefs.getString("THEME_COLOR_KEY", "")

            // The key's default is an empty string, so a missing key and an empty saved value both
            // select R.color.colorDefaultTheme, as does a value toColorInt rejects.
            val themeColor = if (themeColorStr.isNullOrEmpty()) {
                // استخدام اللون الافتراضي إذا لم تكن هناك قيمة محفوظة
                ContextCompat.getColor(context, R.color.colorDefaultTheme)
            } else {
                try {
                    themeColorStr.toColorInt()
                } catch (e: Exception) {
                    // إذا حدث خطأ في تحليل اللون، استخدم اللون الافتراضي
                    ContextCompat.getColor(context, R.color.colorDefaultTheme)
                }
            }

            actionBar.setBackgroundDrawable(
                ColorDrawable(themeColor))
        }

        @JvmStatic fun darkenStatusBar(activity: AppCompatActivity) {
            val window: Window = activity.window
            // Both flag changes are needed for statusBarColor to take effect: the window must draw
            // system bar backgrounds and must not be translucent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val prefs = AppPreferences(activity)
            // Only an empty saved string selects the default resource color; any other saved
            // string goes to Color.parseColor as stored.
            val colorCode = if ((prefs.preferences as SharedPreferences).getString(
                    "THEME_COLOR_KEY", "") == "") {
                activity.resources.getColor(R.color.colorDefaultTheme)
            } else {
                Color.parseColor((prefs.preferences as SharedPreferences).getString("THEME_COLOR_KEY", ""))
            }
            val hsv = FloatArray(3)
            Color.colorToHSV(colorCode, hsv)
            // Scales brightness by 0.8 and keeps hue and saturation, so a value of 1.0 becomes 0.8
            // and the status bar is a darker shade of the theme color.
            hsv[2] *= 0.8f
            window.statusBarColor = Color.HSVToColor(hsv)
        }

        @JvmStatic fun shareApp(activity: AppCompatActivity) {
            val prefs = AppPreferences(activity)
            // The stored URL is passed as returned, without the orEmpty fallback openHomeUrl uses.
            ShareHelper.share(activity, activity.getString(R.string.action_share_subject), prefs.getLocalAdUrl())
        }

        @JvmStatic fun showReportDialog(activity: AppCompatActivity, contentId: Long?) {
            // With no network only a short toast appears and no dialog is inflated.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                try {
                    val dialogView = activity.layoutInflater.inflate(R.layout.dialog_report_comment, null)
                    val radioGroup = dialogView.findViewById<RadioGroup>(R.id.type)
                    val otherLayout = dialogView.findViewById<View>(R.id.other)
                    val otherEdit = dialogView.findViewById<EditText>(R.id.other_edit)

                    // Only radioGroup is null-checked; otherLayout and otherEdit go to the
                    // listeners as found.
                    radioGroup?.setOnCheckedChangeListener(RadioVisibilityListener(otherLayout))

                    val builder = AlertDialog.Builder(activity)
                    val params = builder.params as AlertParams
                    params.view = dialogView
                    // contentId may be null and reaches SendReportClickListener unchanged.
                    builder.setPositiveButton(activity.getString(R.string.action_send), SendReportClickListener(radioGroup, dialogView, otherEdit, activity, contentId))
                    val cancelText = activity.getString(R.string.cancel)
                    val dismissListener = DismissClickListener(0)
                    // The negative button is set by writing text and listener into AlertParams
                    // directly, while the positive one uses the builder call.
                    params.negativeButtonText = cancelText
                    params.negativeButtonListener = dismissListener
                    builder.create().show()

                } catch (e: Exception) {
                    // Inflation and display failures are only logged, so the user sees no dialog.
                    Log.e("DialogHelper", "showReportDialog", e)
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.message_noInternetAccess), Toast.LENGTH_SHORT).show()
            }
        }

        fun runCoroutineBlock(
            block: (Any?, Any?) -> Any?,
            completion: Continuation<Any?>,
            isContinuation: Continuation<Any?>,
        ) {
            try {
                // create gets isContinuation first and completion second; the result is
                // intercepted and resumed with Unit, so the body starts on the intercepting
                // dispatcher. If block is not a BaseContinuationImpl the ClassCastException lands
                // in the catch too.
                val intercepted = ((block as BaseContinuationImpl).create(isContinuation, completion) as Continuation<Any?>).intercepted()
                DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit, null)
            } catch (error: Throwable) {
                // A failure reaches isContinuation as Result.failure before being rethrown, so
                // both it and the caller see the same error.
                isContinuation.resumeWith(Result.failure(error))
                throw error
            }
        }

        @JvmStatic fun openContent(activity: AppCompatActivity, model: ContentModel?) {
            if (model != null) {
                val contentId = model.content_id.toString()
                // The view is recorded before routing, so it is recorded even for type ids that
                // open nothing.
                AppHelper.recordContentView(contentId)
                // A null content_type_id becomes an empty string and falls to the else branch.
                val contentTypeId = model.content_type_id ?: ""
                val intent: Intent?
                when (contentTypeId) {
                    "13", "23" -> intent = Intent(activity, Show_Bundle::class.java)
                    "15" -> {
                        content.ContentNavigator.openContentById(activity, contentId)
                        return
                    }
                    "16", "17", "19", "20", "26", "27", "28", "30" ->
                        intent = Intent(activity, ActivityContentDetail::class.java)
                    "21" -> {
                        intent = Intent(activity, ShowWebViewContentActivity::class.java)
                        intent.putExtra("content_url", model.content_url)
                    }
                    "22", "25" -> {
                        // Types 22 and 25 open content_url in a Custom Tab with default settings,
                        // without the colors openCustomTab applies.
                        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(model.content_url))
                        return
                    }
                    "24" -> {
                        activity.startActivity(Intent(activity, ListCurrency::class.java))
                        return
                    }
                    else -> intent = null
                }
                // Only the activity branches reach here with an intent, and each gets content_id
                // as a String; type 21, for example, carries both content_url and content_id.
                // Types 15, 22, 24 and 25 return before this, and unknown types leave intent null
                // and start nothing.
                if (intent != null) {
                    intent.putExtra("content_id", contentId)
                    activity.startActivity(intent)
                }
            }
        }

        @JvmStatic fun loadAppTypeface(context: Context): Typeface {
            // A new Typeface is created from the asset on every call with no caching, and a
            // missing asset makes createFromAsset throw.
            return Typeface.createFromAsset(context.assets,"fonts/app_font.ttf")
        }
        fun resolveAttributeResId(context: Context, attrResId: Int): Int {
            // The attribute is read from the fixed style android.R.style.Animation_Activity, not
            // from the context's theme; -1 comes back when that style does not set it.
            val typedValue = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrResId))
            val resId = typedValue.getResourceId(0, -1)
            // recycle returns the TypedArray to the pool, so it must come after the read and the
            // array must not be used afterwards.
            typedValue.recycle()
            return resId
        }

        @JvmStatic fun openSocialLinks(activity: Activity,url: String?) {
            val emailUrl = "mailto:"
            // Every call gets the same url with a different scheme or URL prefix, and for app
            // links a package name. All calls run in turn whatever the earlier ones did, and
            // IntentLauncher decides whether each one applies.
            IntentLauncher.openWithScheme(activity,emailUrl, Intent.ACTION_SENDTO, url)
            val smsUrl = "sms:"
            IntentLauncher.openWithScheme(activity,smsUrl, Intent.ACTION_SENDTO, url)
            val phoneUrl = "tel:"
            IntentLauncher.openWithScheme(activity,phoneUrl, Intent.ACTION_DIAL, url)
            var packageNameStr = "com.instagram.android"
            var url1 = "intent://instagram"
            // Some packages are tried with two prefixes, each using the package set just before
            // it; the last call passes a null package.
            IntentLauncher.openInApp(activity,url, url1, packageNameStr)

            url1 = "instagram://"
            IntentLauncher.openInApp(activity,url, url1, packageNameStr)

            packageNameStr = "com.twitter.android"
            url1 = "twitter://"
            IntentLauncher.openInApp(activity,url, url1, packageNameStr)

            packageNameStr = "com.google.android.apps.maps"
            url1 = "https://maps.google.com"
            IntentLauncher.openInApp(activity,url, url1, packageNameStr)

            url1 = "https://maps.app.goo.gl"
            IntentLauncher.openInApp(activity,url, url1, packageNameStr)

            packageNameStr = "com.facebook.katana"
            url1 = "https://www.facebook.com"
            IntentLauncher.openInApp(activity,url, url1, packageNameStr)

            packageNameStr = "com.whatsapp"
            url1 = "https://api.whatsapp.com"
            IntentLauncher.openInApp(activity,url, url1, packageNameStr)

            url1 = "https://play.google.com/store/apps/details?id="
            IntentLauncher.openInApp(activity,url, url1,null)
        }

        @JvmStatic fun tintImage(activity: Activity, view: ImageView, drawable: Int) {

            try {
                val drawableResource = ContextCompat.getDrawable(activity, drawable)
                val color = "#1B8A28".toColorInt()
                // A null drawable makes the !! throw into the catch, which like any failure leaves
                // the ImageView unchanged. SRC_ATOP paints the fixed color only over the
                // drawable's visible pixels, keeping its transparency.
                drawableResource!!.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
                view.setImageDrawable(drawableResource)
            } catch (e: Exception) {
            }
        }

        @JvmStatic fun loadImage(context: Context, view: ImageView, url: String?) {
            // A null url reaches buildImageUrl as an empty string; loadImage leaves visibility
            // alone, while showImage first makes the view visible.
            ContentUtils.loadImage(context, view, ContentUtils.buildImageUrl(url.orEmpty()))
        }

        @JvmStatic fun showImage(activity: Context, view: ImageView, url: String?) {
            view.visibility = View.VISIBLE
            ContentUtils.loadImage(activity, view, ContentUtils.buildImageUrl(url.orEmpty()))
        }

        @JvmStatic fun setRtlLayout(window: Window) {
            val decorView = window.decorView
            // Both layout and text direction are forced on the decor view; child views that
            // inherit direction follow it.
            decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            decorView.textDirection = View.TEXT_DIRECTION_RTL
        }

        fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                // Maps the whole file read-only, and an empty file gives a zero-length buffer. The
                // buffer stays valid after use closes the stream and descriptor, because a mapping
                // does not depend on the channel that made it. A null descriptor or an IOException
                // gives null, and other exceptions propagate.
                context.contentResolver.openFileDescriptor(uri, "r", null)?.use {
                    FileInputStream(it.fileDescriptor).use { inp ->
                        val channel: FileChannel = inp.channel
                        val size = channel.size()
                        val map = channel.map(FileChannel.MapMode.READ_ONLY, 0, size)
                        return map
                    }
                }
                return null
            } catch (e: IOException) {
                return null
            }
        }

        @Throws(IOException::class)
        fun writeValue(stream: DataOutputStream, key: String, value: Any?) {
            // Each value is one tag byte then its payload, and the key follows: 0 null (no
            // payload), 1 Boolean, 2 Byte, 3 Int, 4 Long, 5 Float, 6 Double, 7 String, then 8 to
            // 14 for boxed arrays of the same seven types in that order. readValue uses these
            // codes, so the two must change together. Example: Int 5 under key n writes 3, then 00
            // 00 00 05, then n.
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                stream.writeByte(1)
                stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2)
                stream.writeByte(value.toInt())
            } else if (value is Int) {
                stream.writeByte(3)
                stream.writeInt(value)
            } else if (value is Long) {
                stream.writeByte(4)
                stream.writeLong(value)
            } else if (value is Float) {
                stream.writeByte(5)
                stream.writeFloat(value)
            } else if (value is Double) {
                stream.writeByte(6)
                stream.writeDouble(value)
            } else if (value is String) {
                stream.writeByte(7)
                // writeUTF writes a two-byte length and modified UTF-8, so a string longer than
                // 65535 encoded bytes throws UTFDataFormatException, an IOException.
                stream.writeUTF(value)
            } else if (value is Array<*>) {
                // The match is on the exact runtime array class, so an Array<Any> of ints throws.
                // Primitive arrays such as IntArray are not Array<*> and reach the last else
                // instead.
                val valueType = when (value::class) {
                    Array<Boolean>::class -> 8
                    Array<Byte>::class -> 9
                    Array<Int>::class -> 10
                    Array<Long>::class -> 11
                    Array<Float>::class -> 12
                    Array<Double>::class -> 13
                    Array<String>::class -> 14
                    else -> throw IllegalArgumentException("Unsupported value type " + value::class.qualifiedName)
                }
                stream.writeByte(valueType)
                // The element count comes first as an Int, then the elements with no tag of their
                // own.
                stream.writeInt(value.size)
                for (element in value) {
                    when (valueType) {
                        // A null element is written as false, 0, 0L, 0.0f or 0.0, or in a String
                        // array as the fixed string that readValue turns back into null.
                        8 -> stream.writeBoolean(element as? Boolean ?: false)
                        9 -> stream.writeByte((element as? Byte ?: 0).toInt())
                        10 -> stream.writeInt(element as? Int ?: 0)
                        11 -> stream.writeLong(element as? Long ?: 0L)
                        12 -> stream.writeFloat(element as? Float ?: 0.0f)
                        13 -> stream.writeDouble(element as? Double ?: 0.0)
                        14 -> stream.writeUTF(element as? String ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                    }
                }
            } else {
                // Unsupported types such as Char, Short or IntArray throw before any byte of the
                // entry is written.
                throw IllegalArgumentException("Unsupported value type " + value::class.simpleName)
            }
            stream.writeUTF(key)
        }

        fun serializeData(data: Data): ByteArray {
            return try {
                // The payload is built in memory; use closes the DataOutputStream, and the
                // ByteArrayOutputStream can still be read afterwards.
                val byteArrayOutputStream = ByteArrayOutputStream()
                DataOutputStream(byteArrayOutputStream).use { dataOutputStream ->
                    dataOutputStream.writeShort(-21521)
                    dataOutputStream.writeShort(1)
                    dataOutputStream.writeInt(data.values.size)
                    for ((key, value) in data.values) {
                        writeValue(dataOutputStream, key, value)
                    }

                    dataOutputStream.flush()
                    // The limit is checked only after every entry is written. The
                    // IllegalStateException is not an IOException, so it skips the handler below
                    // and reaches the caller.
                    if (dataOutputStream.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                }
                byteArrayOutputStream.toByteArray()
            } catch (e: IOException) {
                Logger.get().error(Data.TAG, "Error in Data#toByteArray: ", e)
                // Any successful result holds at least the 8 header bytes, so this empty array can
                // only come from an IOException.
                ByteArray(0)
            }
        }

        /**
         * Creates a temporary file in the app's cache directory.
         *
         * @return The created file, or null if none could be created
         */
        fun createTempFontFile(context: Context): File? {
            // A null cache directory returns null before any attempt.
            val cacheDir: File = context.cacheDir ?: return null

            // The name joins process id, thread id and an index from the loop, e.g.
            // .font1234-5678-0, so threads of one process do not pick the same names.
            val name: String = ".font" + Process.myPid() + "-" + Process.myTid() + "-"

            // Try 100 times to create temporary file
            for (i in 0..99) {
                val file = File(cacheDir, name + i.toString())
                try {
                    // createNewFile returns false when the name exists, so a clash moves on to the
                    // next index, and an IOException is skipped the same way. After 100 tries the
                    // method returns null; created files are not deleted here.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        /**
         * Copies a raw font resource to the given file.
         *
         * @param resources the [Resources] which owns resource ID
         * @param resourceId the raw font resource
         * @param file the destination output file
         * @return true if font is copies to the file, otherwise false.
         */
        fun copyRawResource(file: File, resources: Resources, resourceId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                // openRawResource throws Resources.NotFoundException for a bad id, which
                // propagates; finally closes the stream whenever it was opened.
                inputStream = resources.openRawResource(resourceId)
                return copyStreamToFile(file, inputStream)
            } finally {
                closeQuietly(inputStream)
            }
        }

        /**
         * Creates a new file and copies all content from an input stream to the file.
         *
         * @param outputFile the destination file
         * @param inputStream an input stream to copy from
         * @return true if input stream is copies to the file, otherwise false.
         */
        fun copyStreamToFile(outputFile: File, inputStream: InputStream): Boolean {
            // Disk writes are allowed for this thread only during the copy, and finally restores
            // the previous policy even if the write throws.
            val policy = StrictMode.allowThreadDiskWrites()
            try {
                return writeToFile(outputFile, inputStream)
            } finally {
                StrictMode.setThreadPolicy(policy)
            }
        }

        private fun writeToFile(outputFile: File, inputStream: InputStream): Boolean {
            var out: FileOutputStream? = null
            try {
                // Opening with append false truncates the file, so earlier content is replaced.
                out = FileOutputStream(outputFile, false)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at the end of the stream; each chunk of up to 1024 bytes is
                // written with its actual length.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    out.write(buffer, 0, bytesRead)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                // After a failure the file may hold part of the data. The input stream is never
                // closed here; its caller closes it.
                return false
            } finally {
                closeQuietly(out)
            }
        }

        /**
         * Close the object ignoring exceptions.
         *
         * @param closeable closeable resource to close
         */
        fun closeQuietly(closeable: Closeable?) {
            // A null argument does nothing, and only IOException is swallowed; any other exception
            // from close propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // ignore exception
                }
            }
        }

        @Throws(IOException::class)
        fun readValue(inputStream: DataInputStream, valueType: Byte): Serializable? {
            // Reads only the payload for a tag the caller has already read; the key that
            // writeValue puts after it is still in the stream. Tag 0 returns null without reading.
            var value: Serializable? = null
            if (valueType.toInt() == 0) {
                // skip
            } else if (valueType.toInt() == 1) {
                value = inputStream.readBoolean()
            } else if (valueType.toInt() == 2) {
                value = inputStream.readByte()
            } else if (valueType.toInt() == 3) {
                value = inputStream.readInt()
            } else if (valueType.toInt() == 4) {
                value = inputStream.readLong()
            } else if (valueType.toInt() == 5) {
                value = inputStream.readFloat()
            } else if (valueType.toInt() == 6) {
                value = inputStream.readDouble()
            } else if (valueType.toInt() == 7) {
                value = inputStream.readUTF()
            } else if (valueType.toInt() == 8) {
                // Array tags read an Int count, then that many elements, and return boxed nullable
                // arrays, not primitive ones; a negative count makes arrayOfNulls throw
                // NegativeArraySizeException.
                val count8: Int = inputStream.readInt()
                val array8: Array<Boolean?> = arrayOfNulls<Boolean>(count8)
                value = array8
                for (i in 0 until count8) {
                    array8[i] = inputStream.readBoolean()
                }
            } else if (valueType.toInt() == 9) {
                val count9: Int = inputStream.readInt()
                val array9: Array<Byte?> = arrayOfNulls<Byte>(count9)
                value = array9
                for (i in 0 until count9) {
                    array9[i] = inputStream.readByte()
                }
            } else if (valueType.toInt() == 10) {
                val count10: Int = inputStream.readInt()
                val array10: Array<Int?> = arrayOfNulls<Int>(count10)
                value = array10
                for (i in 0 until count10) {
                    array10[i] = inputStream.readInt()
                }
            } else if (valueType.toInt() == 11) {
                val count11: Int = inputStream.readInt()
                val array11: Array<Long?> = arrayOfNulls<Long>(count11)
                value = array11
                for (i in 0 until count11) {
                    array11[i] = inputStream.readLong()
                }
            } else if (valueType.toInt() == 12) {
                val count12: Int = inputStream.readInt()
                val array12: Array<Float?> = arrayOfNulls<Float>(count12)
                value = array12
                for (i in 0 until count12) {
                    array12[i] = inputStream.readFloat()
                }
            } else if (valueType.toInt() == 13) {
                val count13: Int = inputStream.readInt()
                val array13: Array<Double?> = arrayOfNulls<Double>(count13)
                value = array13
                for (i in 0 until count13) {
                    array13[i] = inputStream.readDouble()
                }
            } else if (valueType.toInt() == 14) {
                val count14: Int = inputStream.readInt()
                val array14: Array<String?> = arrayOfNulls<String>(count14)
                for (i in 0 until count14) {
                    val item: String? = inputStream.readUTF()
                    // The fixed string that writeValue uses for null String elements becomes null
                    // again here.
                    array14[i] = if ("androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d" == item) null else item
                }
                value = array14
            } else {
                // An unknown tag throws IllegalStateException, which is not an IOException.
                throw IllegalStateException("Unsupported type $valueType")
            }

            return value
        }

        // defaultsMask marks which of the first two arguments take their default values
        fun createChannel(
            capacity: Int,
            onBufferOverflow: Int,
            defaultsMask: Int
        ): BufferedChannel {
            // Examples: createChannel(5, 0, 2) sets overflow to 1 and returns BufferedChannel(5,
            // null); createChannel(0, 3, 0) returns ConflatedBufferedChannel(1, 3, null).
            var channelCapacity = capacity
            var overflow = onBufferOverflow
            // Bit 1 replaces capacity with 0 and bit 2 replaces overflow with 1, whatever was
            // passed. Mask 3 gives BufferedChannel(0, null).
            if ((defaultsMask and 1) != 0) {
                channelCapacity = 0
            }
            if ((defaultsMask and 2) != 0) {
                overflow = 1
            }
            // -2 with default overflow uses Channel.CHANNEL_DEFAULT_CAPACITY. -1 is the conflated
            // case named in the message below and always becomes ConflatedBufferedChannel(1, 2). 0 with
            // non-default overflow becomes a one-slot ConflatedBufferedChannel. Int.MAX_VALUE ignores
            // overflow. Every other value, other negatives included, goes straight to the
            // constructors.
            return when (channelCapacity) {
                -2 -> if (overflow == 1)
                    BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, null)
                else
                    ConflatedBufferedChannel(1, overflow, null)
                -1 -> {
                    // With -1 and an overflow other than 1, require throws
                    // IllegalArgumentException.
                    require(overflow == 1) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ConflatedBufferedChannel(1, 2, null)
                }
                0 -> if (overflow == 1)
                    BufferedChannel(0, null)
                else
                    ConflatedBufferedChannel(1, overflow, null)
                Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE, null)
                else -> if (overflow == 1)
                    BufferedChannel(channelCapacity, null)
                else
                    ConflatedBufferedChannel(channelCapacity, overflow, null)
            }
        }

        fun filterMap(
            map: Map<String, NavArgument?>,
            predicate: (Any?) -> Any?): ArrayList<String> {
            // Keeps keys whose argument is neither nullable nor has a default, then those the
            // predicate accepts, in the map's iteration order. A null NavArgument makes the !!
            // throw NullPointerException, and a predicate result other than Boolean fails the
            // cast.
            return map.filter { (_, argument) ->
                !argument?.isNullable!! && !argument!!.isDefaultValuePresent
            }.keys.filterTo(ArrayList()) { key -> predicate.invoke(key) as Boolean }
        }

        fun closeWithSuppressed(resource: Closeable?, cause: Throwable?) {
            // A null resource does nothing. Without a cause, a close failure propagates as is;
            // with one, it is attached to cause as suppressed and dropped, so the original error
            // stays primary.
            if (resource == null) return
            if (cause == null) {
                resource.close()
            } else {
                try {
                    resource.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        @JvmStatic fun getArabicWeekdayName(year: Int, month: Int, day: Int): String {
            // Invalid input, such as day 31 with month 4, returns an empty string.
            if (!isValidDate(year, month, day)) {
                return ""
            }
            val arabicDays =
                mapOf(
                    Calendar.SUNDAY to "الأحد",
                    Calendar.MONDAY to "الاثنين",
                    Calendar.TUESDAY to "الثلاثاء",
                    Calendar.WEDNESDAY to "الأربعاء",
                    Calendar.THURSDAY to "الخميس",
                    Calendar.FRIDAY to "الجمعة",
                    Calendar.SATURDAY to "السبت"
                )
            val calendar = Calendar.getInstance()
            // clear resets every field, so the weekday depends only on the date; MONTH is
            // zero-based, hence month - 1. The map covers all seven DAY_OF_WEEK values, so the
            // fallback after ?: is not reached for values Calendar returns.
            calendar.clear()
            calendar.set(year, month - 1, day)
            return arabicDays[calendar.get(Calendar.DAY_OF_WEEK)] ?: "الجمعة"
        }

        @JvmStatic fun isValidDate(year: Int, month: Int, day: Int): Boolean {
            // Cheap range checks run first; there is no upper bound on year or on day here.
            if (year < 1 || month < 1 || month > 12 || day < 1) {
                return false
            }
            return try {
                val calendar = Calendar.getInstance()
                calendar.clear()
                // A non-lenient calendar makes the time read below throw for a day beyond the
                // month, e.g. 31 with month 4, and the catch returns false. The field comparisons
                // are a second check.
                calendar.isLenient = false
                val monthIndex = month - 1
                calendar.set(year, monthIndex, day)
                calendar.time
                calendar.get(Calendar.YEAR) == year &&
                    calendar.get(Calendar.MONTH) == monthIndex &&
                    calendar.get(Calendar.DAY_OF_MONTH) == day
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic fun isValidHijriDate(year: Int, month: Int, day: Int): Boolean {
            var valid = false
            if (year >= 1 && month >= 1 && month <= 12 && day >= 1) {
                val daysInMonth: Int
                if (month >= 1 && month <= 12) {
                    var days = 29
                    // Month 12 has 30 days when (year * 11 + 14) % 30 < 11: year 1 gives 25, so 29
                    // days, and year 2 gives 6, so 30. Other months have 30 days when odd and 29
                    // when even.
                    if (if (month == 12) (year * 11 + 14) % 30 < 11 else month % 2 == 1) {
                        days = 30
                    }
                    daysInMonth = days
                } else {
                    daysInMonth = 0
                }
                if (day <= daysInMonth) {
                    valid = true
                }
            }
            return valid
        }

        // Converts a valid Gregorian date to Hijri date parts
        @JvmStatic fun toHijriDate(year: Int, month: Int, day: Int): DateParts? {
            if (!isValidDate(year, month, day)) {
                return null
            }
            // monthShift is 1 for months 1 and 2 and 0 otherwise, so the month term below counts
            // months from March: month 1 gives 10, month 3 gives 0.
            val monthShift = (14 - month) / 12
            val shiftedYear = year + 4800 - monthShift
            val dayCount = shiftedYear * 365 + (((monthShift * 12 + month - 3) * 153 + 2) / 5 + day)
            // The year / 4, minus year / 100, plus year / 400 terms add the Gregorian leap days to
            // the day count, using integer division.
            val partialDays = shiftedYear / 4 + dayCount - shiftedYear / 100
            val julianDay = shiftedYear / 400 + partialDays
            // The floor steps split the day number into a cycle index, a day within it, a year in
            // the cycle and a day of the year; Math.floor keeps rounding downward when an
            // intermediate value is negative.
            val cycle = Math.floor((julianDay - 1969854) / 10631.0).toInt()
            val cycleDay = julianDay - 1969853 - cycle * 10631 + 354
            val correction = Math.floor((10985 - cycleDay) / 5316.0).toInt() *
                Math.floor(cycleDay * 50 / 17719.0).toInt()
            val yearInCycle = Math.floor(cycleDay / 5670.0).toInt() *
                Math.floor(cycleDay * 43 / 15238.0).toInt() + correction
            val dayOfYear = cycleDay - Math.floor((30 - yearInCycle) / 15.0).toInt() *
                Math.floor(yearInCycle * 17719 / 50.0).toInt() -
                Math.floor(yearInCycle / 16.0).toInt() * Math.floor(yearInCycle * 15238 / 43.0).toInt() + 29
            val hijriMonth = Math.floor(dayOfYear * 24 / 709.0).toInt()
            val hijriDay = dayOfYear - Math.floor(hijriMonth * 709 / 24.0).toInt()
            // Invalid Gregorian input returned null earlier, so every result comes from a checked
            // date.
            return DateParts(cycle * 30 + yearInCycle - 30, hijriMonth, hijriDay, false)
        }

        @JvmStatic fun formatRelativeTime(s: String): String {
            val dateFormats = listOf(
                "EEE, dd MMM yyyy HH:mm:ss Z",   // RFC 822/RFC 1123
                "yyyy-MM-dd'T'HH:mm:ssX",        // ISO 8601 UTC
                "yyyy-MM-dd HH:mm:ss",
                "HH:mm:ss yyyy-MM-dd",           // الوقت أولًا ثم التاريخ
                "dd/MM/yyyy HH:mm:ss",
                "yyyy-MM-dd"
            )
            var date: Date? = null

            // Patterns are tried in order with English names and non-lenient parsing. parse reads
            // only a leading match, so the final yyyy-MM-dd pattern accepts any text that starts
            // with a date, and the pattern with a time comes first to keep the time. Patterns
            // without a zone use the device's default zone.
            for (format in dateFormats) {
                try {
                    val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
                    dateFormat.isLenient = false // منع التحويل التلقائي الخاطئ مثل 61 ثانية
                    date = dateFormat.parse(s)
                    if (date != null) break // لو تم التحليل بنجاح نوقف المحاولات
                } catch (e: ParseException) {
                    // جرّب النموذج التالي
                }
            }

            // لو ما نجح أي تنسيق نرجع النص الأصلي
            if (date == null) {
                // When no pattern matches, the input comes back unchanged.
                return s
            }

            val now = Date()
            // The absolute difference makes future times read the same as past ones.
            val diffInMillis = abs(now.time - date.time)
            val seconds = diffInMillis / 1000.0
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            val years = days / 365

            // Examples: 100 s is 1.67 min, which rounds to 2 with the plural minutes word; 30 h
            // gives the single-day phrase; 200 days gives 200 / 30 = 6.67, so 7 months; 600 days
            // is 1.64 years, so 2 years.
            val relativeTime = when {
                seconds < 45 -> "${seconds.roundToLong()} " + "ثوانٍ"
                seconds < 90 -> "${1} " + "دقيقة"
                minutes < 45 -> "${minutes.roundToLong()} " + "دقائق"
                minutes < 90 -> "${1} " + "ساعة"
                hours < 24 -> "${hours.roundToLong()} " + "ساعات"
                hours < 42 -> "${1} " + "يوم"
                days < 30 -> "${days.roundToLong()} " + "أيام"
                days < 45 -> "${1} " + "شهر"
                days < 365 -> "${(days / 30).roundToLong()} " + "شهور"
                years < 1.5 -> "${1} " + "سنة"
                else -> (years.roundToLong()). toString() + " سنوات"
            }

            return "منذ $relativeTime"
        }

        fun typeToIndex(type: Int): Int {
            // Each power of two from 1 to 256 maps to its bit position, e.g. 16 gives 4; every
            // other value throws IllegalArgumentException.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(
                    "type needs to be >= FIRST and <= LAST, type=$type"
                )
            }
        }

        fun Parcel.writeIntegerListField(id: Int, list: ArrayList<Int>?) {
            // A null list writes nothing, not even a header, so the field is simply absent; the
            // same holds for every field writer below.
            if (list == null) { return }
            val header = beginHeader(id, this)
            val listSize = list.size
            // The count comes first, then each Int in order inside the field's framed body.
            writeInt(listSize)
            for (i in 0 until listSize) {
                writeInt(list[i])
            }
            finishHeader(header, this)
        }

        fun Parcel.writeStringField(id: Int, value: String?) {
            if (value == null) { return }
            val header = beginHeader(id, this)
            writeString(value)
            finishHeader(header, this)
        }

        fun Parcel.writeStringArrayField(id: Int, list: Array<String>?) {
            if (list == null) { return }
            val header = beginHeader(id, this)
            writeStringArray(list)
            finishHeader(header, this)
        }

        fun Parcel.writeStringListField(id: Int, list: List<String>?) {
            if (list == null) { return }
            val header = beginHeader(id, this)
            writeStringList(list)
            finishHeader(header, this)
        }

        fun Parcel.writeBundleField(id: Int, value: Bundle?) {
            if (value == null) { return }
            val header = beginHeader(id, this)
            writeBundle(value)
            finishHeader(header, this)
        }

        fun Parcel.writeByteArrayField(id: Int, b: ByteArray?) {
            if (b == null) { return }
            val header = beginHeader(id, this)
            writeByteArray(b)
            finishHeader(header, this)
        }

        fun Parcel.writeParcelableField(id: Int, value: Parcelable?, flags: Int) {
            if (value == null) { return }
            val header = beginHeader(id, this)
            // writeToParcel writes the object's fields inline, with no class name before them.
            value.writeToParcel(this, flags)
            finishHeader(header, this)
        }

        fun beginHeader(headerId: Int, parcel: Parcel): Int {
            // ORing with -0x10000 sets the upper 16 bits and keeps the id in the lower 16, so id 5
            // becomes 0xFFFF0005. The zero after it is the length slot that finishHeader fills.
            val utHeaderId = headerId or -0x10000
            parcel.writeInt(utHeaderId)
            parcel.writeInt(0) // No size known yet.
            val headerStart = parcel.dataPosition()
            return headerStart
        }

        fun finishHeader(headerStart: Int, parcel: Parcel) {
            val position = parcel.dataPosition()
            // Moves back 4 bytes to the length slot, writes the body length, then returns to the
            // end. Example: header at 0, slot at 4, headerStart 8; a body ending at 20 puts 12 in
            // the slot.
            parcel.setDataPosition(headerStart - 4)
            parcel.writeInt(position - headerStart)
            parcel.setDataPosition(position)

        }

        fun writeOptionalParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                // A leading 1 or 0 tells a reader whether a body follows; flags are always 0 here.
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        // Packs the field id and its size into a single int
        fun writeHeader(parcel: Parcel, id: Int, size: Int) {
            // The id is not masked, so it must fit in the low 16 bits: id 3 with size 8 gives
            // 0x00080003. A size above 65535 loses its high bits in the shift.
            parcel.writeInt(id or (size shl 16))
        }

        fun toEnumValue(index: Int): Int {
            // Indices 0 to 5 map to index + 1; any other index, negative ones included, also gives
            // 1.
            return when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                else -> 1
            }
        }

        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            // A null handler returns null with no proxy; type must be an interface for Proxy, and
            // the proxy uses AppUtils' class loader.
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(AppUtils::class.java.classLoader, arrayOf(type), handler))
        }

        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order: (2, 5, 4) throws IndexOutOfBoundsException, and (3,
            // 2, 5) passes that check and then throws IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        fun throwMissingSavedState(key: String) {
            // Always throws, so a call never returns normally despite the Unit return type.
            throw IllegalArgumentException("No valid saved state was found for the key '" + key +
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
        }

        /**
         * Performs a minimal synchronous check whether the give `uri` has media
         * authority. This is a weak check, just best effort, not throwing
         * exceptions.
         */
        private const val MEDIA_AUTHORITY = "media"
        fun isMediaUri(uri: Uri?): Boolean {
            // Writing the constant first keeps a null scheme or authority from throwing; only
            // content URIs whose authority is exactly media pass.
            return (uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme
                    && MEDIA_AUTHORITY == uri.authority)
        }

        fun writeBinderField(
             parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) { return }
            // The binder is written in the same framed field as the other writers, with its length
            // filled by finishHeader.
            val header = beginHeader(id, parcel)
            parcel.writeStrongBinder(binder)
            finishHeader(header, parcel)
        }

        fun <T : Parcelable> writeParcelableArrayField(
            parcel: Parcel, id: Int, list: Array<T?>?, flags: Int) {
            if (list == null) { return }
            val header = beginHeader(id, parcel)
            val size = list.size
            // The count comes first; then each item writes 0 when null, otherwise a slot that is
            // overwritten with the item's byte length once the item is written.
            parcel.writeInt(size)
            for (item in list) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePos = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataPos = parcel.dataPosition()
                    item.writeToParcel(parcel, flags)
                    val pos = parcel.dataPosition()
                    // The saved position returns the write head to the item's slot and back to the
                    // end. An item that writes no bytes leaves 0 in its slot, the same value as a
                    // null item.
                    parcel.setDataPosition(sizePos)
                    parcel.writeInt(pos - dataPos)
                    parcel.setDataPosition(pos)
                }
            }
            finishHeader(header, parcel)
        }

        fun writeParcelableListField(
            parcel: Parcel, id: Int, list: List<*>?) {
            if (list == null) { return }
            val header = beginHeader(id, parcel)
            val size = list.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                // Every element is cast to Parcelable?, so any other element type throws
                // ClassCastException; items are always written with flags 0.
                val item = list[i] as Parcelable?
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePos = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataPos = parcel.dataPosition()
                    item.writeToParcel(parcel, 0)
                    val pos = parcel.dataPosition()
                    parcel.setDataPosition(sizePos)
                    parcel.writeInt(pos - dataPos)
                    parcel.setDataPosition(pos)
                }
            }
            finishHeader(header, parcel)
        }
    }
}
