/*
 * Wraps one delegate object and implements many unrelated AndroidX, Material, WebView-support and
 * GMS callback interfaces. Each override casts delegate to the type it needs and forwards to it.
 * The constructors choose the delegate: a WorkDatabase, an array of view model initializers, an
 * EmojiTextViewHelper, an empty HashMap for kind 5, or the private "PREF" SharedPreferences. The
 * Context constructor also stores a shared editor in the companion object, and saveAdsConfig and
 * saveCountryCode write through it, so such a holder must be built before they are called. A call
 * through an interface that does not match the delegate's runtime type throws ClassCastException.
 */
package compat

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.emoji2.viewsintegration.EmojiTextViewHelper

import androidx.webkit.internal.WebViewProviderFactory

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.Toolbar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.work.impl.WorkDatabase

import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

import androidx.fragment.app.FragmentHostCallback
import androidx.fragment.app.FragmentManager

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

import androidx.appcompat.widget.MenuItemHoverListener
import n.Z_2

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.base.BaseProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * No method in this class reads kind; every override relies on the runtime type of delegate
 * instead, so a holder must only be handed out as the interface matching the object it wraps.
 */
@Suppress("UNCHECKED_CAST")
open class DelegatingHolder(@JvmField val kind: Int, @JvmField var delegate: Any?) :
    WebViewProviderFactory,
    AccessibilityViewCommand,
    OnApplyWindowInsetsListener,
    ChipGroup.OnCheckedStateChangeListener,
    e3.i,
    ActivityResultCallback,
    k3.f_2,
    ViewModelProvider.Factory,
    MenuItemHoverListener,
    MenuPresenter.Callback,
    Z_2,
    MenuBuilder.Callback,
    OnCompleteListener<Any?>,
    RemoteCall {

    constructor(workDatabase: WorkDatabase) : this(
        kind = 11,
        delegate = workDatabase
    )

    constructor(initializers: Array<out ViewModelInitializer<*>>) : this(
        kind = 13,
        delegate = initializers
    )

    constructor(view: TextView) : this(
        kind = 7,
        delegate = EmojiTextViewHelper(view)
    )

    /**
     * Only kind 5 gets a delegate (an empty HashMap); any other kind leaves delegate null, so a
     * method that casts it to a non-null type throws.
     */
    constructor(kind: Int) : this(
        kind = kind,
        delegate = if (kind == 5) HashMap<Any?, Any?>() else null
    )

    /**
     * Expects a FragmentHostCallback delegate and marks its fragment manager's state as not saved.
     */
    fun refresh() {
        (delegate as FragmentHostCallback).mFragmentManager.noteStateNotSaved()
    }

    /**
     * The editor lives in the companion object, so every holder shares it and the most recently
     * constructed Context holder replaces it.
     */
    constructor(context: Context) : this(
        kind = 24,
        delegate = context.getSharedPreferences("PREF", Context.MODE_PRIVATE)
    ) {
        editor = (delegate as SharedPreferences).edit()
    }

    /**
     * The view is hidden only while it is still attached to a parent; the bar's dismissal is
     * dispatched in either case.
     */
    fun dismissView(view: View) {
        if (view.parent != null) view.visibility = View.GONE
        (delegate as BaseTransientBottomBar).dispatchDismiss(0)
    }

    /**
     * Reads the stored 24-hour timestamp, or the default when the key is absent, and reformats it
     * to a 12-hour clock with a marker; "13:05:00" becomes "01:05:00" followed by the default
     * locale's PM marker, and the date part is unchanged.
     */
    fun getGoldRateTimestamp(): String {
        try {
            val lastupateGoldRate = (delegate as SharedPreferences).getString("lastupata_gold_rate", "19:12:53 18-11-2024")
            val dateFormat: DateFormat = SimpleDateFormat("HH:mm:ss dd-MM-yyyy")
            val desiredDateFormat: DateFormat = SimpleDateFormat("hh:mm:ss a dd-MM-yyyy")
            // parse throws ParseException on text that does not match the pattern; that case and a
            // null stored value both fall back to the fixed string after printing the stack trace.
            return desiredDateFormat.format(dateFormat.parse(lastupateGoldRate))
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            return "07:12:53 م 18-11-2024"
        } catch (e: ParseException) {
            e.printStackTrace()
            return "07:12:53 م 18-11-2024"
        }
    }

    /**
     * Returns null when the preference key has never been written.
     */
    fun getLocalAdUrl(): String? {
        return try {
            (delegate as SharedPreferences).getString("url_local_ad", null)
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            " "
        }
    }

    /**
     * Always throws; view models are only created through the CreationExtras overload below.
     */
    override fun create(modelClass: Class<ViewModel>): ViewModel {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    /**
     * The Java class is turned into a KClass and compared with each initializer's clazz; when no
     * initializer matches, require throws IllegalArgumentException naming the class.
     */
    override fun create(modelClass: Class<ViewModel>, extras: CreationExtras): ViewModel {
        val kClass = Reflection.getOrCreateKotlinClass(modelClass)
        // First initializer registered for the requested class creates the view model
        val viewModel = (delegate as Array<out ViewModelInitializer<*>>).firstOrNull { it.clazz == kClass }?.initializer?.invoke(extras) as ViewModel?
        require(viewModel != null) { "No initializer set for given class " + kClass.qualifiedName }
        return viewModel
    }

    /**
     * KClass requests go through the interface's default implementation.
     */
    override fun create(modelClass: KClass<ViewModel>, extras: CreationExtras): ViewModel {
        return super.create(modelClass, extras)
    }

    /**
     * When a submenu closes, its root menu is closed first; the presenter's callback is then told,
     * and the method returns quietly when no callback is set.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) menu.mParentMenu.getRootMenu().close(false)
        (delegate as ActionMenuPresenter).mCallback.let { it ?: return }.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * The raw provider object is cast by reflection into the support library's
     * WebViewProviderBoundaryInterface.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface::class.java, (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view))
    }

    /**
     * Returns false for the presenter's own menu mMenu. Any other menu must be a SubMenuBuilder or the
     * cast throws; returns false if mCallback is unset.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = delegate as ActionMenuPresenter
        if (menu === presenter.mMenu) return false
        // The opened submenu's item id is stored on the presenter before the callback is
        // consulted, so it is recorded even when mCallback is null.
        presenter.mOpenSubMenuId = (menu as SubMenuBuilder).mItem.mId
        return presenter.mCallback.let { it ?: return false }.onOpenSubMenu(menu)
    }

    /**
     * Counts down whether the task succeeded or failed, so a thread waiting on the latch wakes in
     * every case.
     */
    override fun onComplete(task: Task<Any?>) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * While there is no presenter or its overflow menu is not showing, every fragment menu
     * provider's fragment manager prepares its options menu; the toolbar's own callback then gets
     * the mode change if one is set.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val t = delegate as Toolbar
        val nullCandidate = t.mMenuView.mPresenter
        // Iterating the CopyOnWriteArrayList walks a snapshot, so providers added or removed
        // during dispatch do not break the loop.
        if (nullCandidate == null || !nullCandidate.isOverflowMenuShowing()) for (listener in t.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<FragmentManager.FragmentMenuProvider>) listener.fragmentManager.dispatchPrepareOptionsMenu()
        t.mMenuBuilderCallback.let { it ?: return }.onMenuModeChange(menu)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val menuCallback = (delegate as Toolbar).mMenuBuilderCallback
        return false
    }

    /**
     * Each inset change replaces the edge-to-edge callback: the old one is removed from the
     * behavior first so stale callbacks do not pile up, then a new one built from the current
     * insets is bound to the window and added once.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = delegate as BottomSheetDialog
        val previous = dialog.edgeToEdgeCallback
        if (previous != null) dialog.behavior.callbacks.remove(previous)
        dialog.edgeToEdgeCallback = BottomSheetDialog.EdgeToEdgeCallback(dialog.bottomSheet, insets)
        dialog.edgeToEdgeCallback.setWindow(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val callback = dialog.edgeToEdgeCallback
        val callbacks = behavior.callbacks
        if (!callbacks.contains(callback)) callbacks.add(callback)
        // The insets are returned unconsumed, so later listeners still see them.
        return insets
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int?>) {
        val chipGroup = delegate as ChipGroup
        if (chipGroup.checkableGroup.singleSelection) {
            chipGroup.getCheckedChipId()
            throw NullPointerException()
        }
    }

    override fun h(value: Int) {
    }

    /**
     * Results are matched to the most recent launch, because pollLast removes the newest entry. A
     * missing entry or a fragment that is no longer active only logs a warning. Otherwise the
     * stored request code is delivered together with the result code and data.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = (result as ActivityResult)
        val fragmentManager = (delegate as FragmentManager)
        val launched = fragmentManager.mLaunchedFragments.pollLast() as FragmentManager.LaunchedFragmentInfo?
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = launched.mWho
        val fragment = fragmentManager.mFragmentStore.findActiveFragment(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(launched.mRequestCode, activityResult.resultCode, activityResult.data)
    }

    /**
     * Removes only the messages tagged with this menu, which cancels a submenu open that
     * onItemHoverEnter scheduled and has not yet run.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItemImpl) {
        (delegate as CascadingMenuPopup).mSubMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears all pending posts; a menu not found in mShowingMenus returns early.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemImpl) {
        val popup = delegate as CascadingMenuPopup
        popup.mSubMenuHoverHandler.removeCallbacksAndMessages(null)
        // Menus are matched by identity.
        val i = popup.mShowingMenus.indexOfFirst { info -> menu === (info as CascadingMenuPopup.CascadingMenuInfo).menu }.apply {
            if (this == -1) return
        }
        var next: CascadingMenuPopup.CascadingMenuInfo? = null
        // next is the menu shown after the hovered one; with three showing menus, i = 0 gives the
        // entry at index 1, and i = 2 leaves next null.
        if (i < popup.mShowingMenus.size - 1) next = popup.mShowingMenus[i + 1] as CascadingMenuPopup.CascadingMenuInfo

        // Posted 200 ms ahead with the menu as the token, so onItemHoverExit() can cancel it for that menu.
        CascadingMenuPopup.OpenSubMenuRunnable(this, next, item, menu, 11).let {
            runnable -> popup.mSubMenuHoverHandler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L) }
    }

    /**
     * Builds the request parcel as the interface token, a presence flag of 0 or 1, then the
     * telemetry data when present. It sends the parcel with flag 1, which is IBinder.FLAG_ONEWAY,
     * so no reply parcel is needed.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val gmsClient = client as BaseGmsClient
        val completionSource = taskSource as TaskCompletionSource<Any?>
        val service = gmsClient.service as BaseProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        // Optional parcelable argument, preceded by a presence flag
        val data = delegate as TelemetryData?
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            service.remote.transact(1, parcel, null, 1)
        } finally {
            // Recycling happens in finally, so the parcel is released even when transact throws;
            // in that case the exception propagates and the completion source is never completed.
            parcel.recycle()
        }
        completionSource.setResult(null)
    }

    override fun p(value: Int, fraction: Float) {
    }

    /**
     * Feature names come straight from the provider and are not filtered.
     */
    override fun getWebViewFeatures(): Array<out String?> = (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface::class.java, (delegate as WebViewProviderFactoryBoundaryInterface).getStatics())
    }

    override fun n(value: Int) {
    }

    /**
     * Returns false without touching the view unless w(view) is true.
     */
    override fun perform(view: View): Boolean {
        return (delegate as SwipeDismissBehavior<*>).let {
            if (!(it.w(view))) return false
            val rtl = view.layoutDirection == 1
            val direction: Int = it.e
            // Slide the view out towards the swipe direction
            val checkValue = direction == 0 && rtl || direction == 1 && !(rtl)
            // With rtl true (layout direction 1) and e == 0, or with LTR and e == 1, the view
            // moves left by its width; every other combination moves it right by its width.
            view.offsetLeftAndRight(if (checkValue) -view.width else view.width)
            view.alpha = 0.0f
            val listener = it.b
            if (listener != null) listener.dismissView(view)
            true
        }
    }

    /**
     * editor is lateinit; calling either save method before any Context holder has been built
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var editor: SharedPreferences.Editor

        /**
         * Null ids are stored as empty strings and a null size as ADAPTIVE_BANNER. The frequencies
         * are clamped, so an interstitialFreq of 0 is stored as 1 and a nativeFreq of 2 as 3. The
         * synced flag and current time are written in the same batch, and apply() commits
         * asynchronously.
         */
        @JvmStatic
        fun saveAdsConfig(
            bannerId: String?, bannerSize: String?, bannerEnabled: Boolean,
            interstitialId: String?, interstitialFreq: Int, interstitialEnabled: Boolean,
            nativeId: String?, nativeFreq: Int, nativeEnabled: Boolean
        ) {
            editor.apply {
                putString("AD_Banner_ID", bannerId ?: "")
                putString("ad_banner_size", bannerSize ?: "ADAPTIVE_BANNER")
                putBoolean("ad_banner_status", bannerEnabled)
                putString("AD_Interstitial_ID", interstitialId ?: "")
                putInt("ad_interstitial_clicks", maxOf(1, interstitialFreq))
                putBoolean("ad_interstitial_status", interstitialEnabled)
                putString("AD_Native_ID", nativeId ?: "")
                putInt("ad_native_interval", maxOf(3, nativeFreq))
                putBoolean("ad_native_status", nativeEnabled)
                putBoolean("ads_config_synced", true)
                putLong("ads_config_synced_at", System.currentTimeMillis())
                apply()
            }
        }

        @JvmStatic
        fun saveCountryCode(code: String?) {
            editor.apply {
                putString("last_synced_country_code", code ?: "")
                apply()
            }
        }
    }
}
