package compat

import N2.y0_2

import Q.A0_2
import Q.s_2

import R.t_2

import V0.p_2

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Y_2
import androidx.lifecycle.a0_2
import androidx.work.impl.WorkDatabase

import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup

import androidx.fragment.app.FragmentHostCallback
import androidx.fragment.app.FragmentManager

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

import app.popup.E_2
import app.popup.w_2

import n.F0_2
import n.Z_2

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

/**
 * The delegate must hold the type each called method casts to, otherwise the cast throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
open class DelegatingHolder(@JvmField val kind: Int, @JvmField var delegate: Any?) :
    p_2,
    t_2,
    s_2,
    a3.a_2,
    e3.i,
    e.b_2,
    k3.f_2,
    a0_2,
    F0_2,
    w_2,
    Z_2,
    m.j_2,
    R2.d_2,
    u2.h_2 {

    constructor(workDatabase: WorkDatabase) : this(
        kind = 11,
        delegate = workDatabase
    )

    constructor(initializers: Array<out l0.d_2<*>>) : this(
        kind = 13,
        delegate = initializers
    )

    constructor(view: TextView) : this(
        kind = 7,
        delegate = d0.g_2(view)
    )

    /**
     * Only kind 5 starts with a fresh HashMap; every other kind starts with a null delegate.
     */
    constructor(kind: Int) : this(
        kind = kind,
        delegate = if (kind == 5) HashMap<Any?, Any?>() else null
    )

    fun refresh() {
        (delegate as FragmentHostCallback).mFragmentManager.noteStateNotSaved()
    }

    /**
     * This also replaces the shared companion editor, so the save functions need one holder built
     * this way first or the lateinit access throws.
     */
    constructor(context: Context) : this(
        kind = 24,
        delegate = context.getSharedPreferences("PREF", Context.MODE_PRIVATE)
    ) {
        editor = (delegate as SharedPreferences).edit()
    }

    fun dismissView(view: View) {
        if (view.parent != null) view.visibility = View.GONE
        (delegate as v3.f_2).a(0)
    }

    /**
     * Reformats a stored 24-hour stamp as 12-hour with the locale's AM/PM marker; e.g. 14:05:00
     * becomes 02:05:00 PM. Bad or null input returns the fixed fallback.
     */
    fun getGoldRateTimestamp(): String {
        try {
            val lastupateGoldRate = (delegate as SharedPreferences).getString("lastupata_gold_rate", "19:12:53 18-11-2024")
            val dateFormat: DateFormat = SimpleDateFormat("HH:mm:ss dd-MM-yyyy")
            val desiredDateFormat: DateFormat = SimpleDateFormat("hh:mm:ss a dd-MM-yyyy")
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
     * Null when the key is absent; an exception here yields a single space instead.
     */
    fun getLocalAdUrl(): String? {
        return try {
            (delegate as SharedPreferences).getString("url_local_ad", null)
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            " "
        }
    }

    // The name the detail screens' share calls use for getLocalAdUrl.
    fun handleBackKey(): String? = getLocalAdUrl()

    /**
     * Creation from a class alone is never supported; callers must supply creation extras.
     */
    override fun b(modelClass: Class<Y_2>): Y_2 {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    /**
     * The first initializer whose class matches wins; if none matches, require throws
     * IllegalArgumentException naming the class.
     */
    override fun k(modelClass: Class<Y_2>, extras: l0.c_2): Y_2 {
        val kClass = Reflection.getOrCreateKotlinClass(modelClass)
        // First initializer registered for the requested class creates the view model
        val viewModel = (delegate as Array<out l0.d_2<*>>).firstOrNull { it.a == kClass }?.b?.invoke(extras) as Y_2?
        require(viewModel != null) { "No initializer set for given class " + kClass.qualifiedName }
        return viewModel
    }

    override fun r(modelClass: KClass<Y_2>, extras: l0.c_2): Y_2 {
        return B.i.a(this, modelClass, extras)
    }

    override fun a(menu: m.l_2, allMenusAreClosing: Boolean) {
        if (menu is E_2) menu.U.k().c(false)
        (delegate as n.l_2).z.let { it ?: return }.a(menu, allMenusAreClosing)
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return q4.b_2.f(WebViewProviderBoundaryInterface::class.java, (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface
    }

    /**
     * Returns false for the presenter's own menu x. Any other menu must be an E_2 or the cast
     * throws; returns false if z is unset.
     */
    override fun m(menu: m.l_2): Boolean {
        val presenter = delegate as n.l_2
        if (menu === presenter.x) return false
        presenter.T = (menu as E_2).V.v
        return presenter.z.let { it ?: return false }.m(menu)
    }

    override fun onComplete(task: R2.i) {
        (delegate as CountDownLatch).countDown()
    }

    override fun j(menu: m.l_2) {
        val t = delegate as Toolbar
        val nullCandidate = t.v.O
        if (nullCandidate == null || !nullCandidate.f()) for (listener in t.e0.x as CopyOnWriteArrayList<FragmentManager.FragmentMenuProvider>) listener.fragmentManager.dispatchPrepareOptionsMenu()
        t.m0.let { it ?: return }.j(menu)
    }

    override fun d(menu: m.l_2, item: MenuItem): Boolean {
        val menuCallback = (delegate as Toolbar).m0
        return false
    }

    /**
     * Swaps the old insets callback for a new one and adds it only if absent, so repeated inset
     * passes don't stack callbacks.
     */
    override fun o(view: View, insets: A0_2): A0_2 {
        val dialog = delegate as Z2.j_2
        val previous = dialog.H
        if (previous != null) dialog.A.W.remove(previous)
        dialog.H = Z2.i(dialog.D, insets)
        dialog.H.e(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.A
        val callback = dialog.H
        val callbacks = behavior.W
        if (!callbacks.contains(callback)) callbacks.add(callback)
        return insets
    }

    override fun l(checkedIds: ArrayList<Int?>) {
        val chipGroup = delegate as ChipGroup
        if (chipGroup.C.v) {
            chipGroup.getCheckedChipId()
            throw NullPointerException()
        }
    }

    override fun h(value: Int) {
    }

    /**
     * Results pair with the most recent launch (pollLast); an empty queue or unknown fragment only
     * logs and drops the result.
     */
    override fun g(result: Any?) {
        val activityResult = (result as e.a_2)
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
        fragment.onActivityResult(launched.mRequestCode, activityResult.v, activityResult.w)
    }

    /**
     * Cancels only runnables posted with this menu as the token.
     */
    override fun i(menu: m.l_2, item: m.n_2) {
        (delegate as m.f_2).A.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears all pending posts; a menu not found in C returns early.
     */
    override fun e(menu: m.l_2, item: m.n_2) {
        val popup = delegate as m.f_2
        popup.A.removeCallbacksAndMessages(null)
        val i = popup.C.indexOfFirst { info -> menu === (info as m.e_2).b }.apply {
            if (this == -1) return
        }
        var next: m.e_2? = null
        // next stays null when the menu is the last entry.
        if (i < popup.C.size - 1) next = popup.C[i + 1] as m.e_2

        // Posted 200 ms ahead with the menu as the token, so i() can cancel it for that menu.
        y0_2(this, next, item, menu, 11).let {
            runnable -> popup.A.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L) }
    }

    /**
     * Sends the interface token, then a presence flag (0 absent, 1 followed by the parcelable), as
     * a one-way transact with code 1.
     */
    override fun q(client: Any?, taskSource: Any?) {
        val gmsClient = client as w2.c_2
        val completionSource = taskSource as R2.j_2
        val service = gmsClient.service as w2.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.x)
        // Optional parcelable argument, preceded by a presence flag
        val data = delegate as com.google.android.gms.common.internal.p_2?
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            service.w.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Completed with null right after a one-way send, without waiting for any reply.
        completionSource.b(null)
    }

    override fun p(value: Int, fraction: Float) {
    }

    override fun f(): Array<out String?> = (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    override fun getStatics(): StaticsBoundaryInterface {
        return (q4.b_2.f(StaticsBoundaryInterface::class.java, (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface)
    }

    override fun n(value: Int) {
    }

    /**
     * Returns false and leaves the view unchanged when w rejects it.
     */
    override fun c(view: View): Boolean {
        return (delegate as SwipeDismissBehavior<*>).let {
            if (!(it.w(view))) return false
            val rtl = view.layoutDirection == 1
            val direction: Int = it.e
            // Slide the view out towards the swipe direction
            val checkValue = direction == 0 && rtl || direction == 1 && !(rtl)
            // Direction 0 in RTL or 1 in LTR moves left by the width, else right; e.g. width 300
            // gives -300.
            view.offsetLeftAndRight(if (checkValue) -view.width else view.width)
            view.alpha = 0.0f
            val listener = it.b
            if (listener != null) listener.dismissView(view)
            true
        }
    }

    companion object {
        lateinit var editor: SharedPreferences.Editor

        @JvmStatic
        fun saveAdsConfig(
            bannerId: String?, bannerSize: String?, bannerEnabled: Boolean,
            interstitialId: String?, interstitialFreq: Int, interstitialEnabled: Boolean,
            nativeId: String?, nativeFreq: Int, nativeEnabled: Boolean
        ) {
            // Null ids become empty strings; the interstitial count is at least 1 and the native
            // interval at least 3, so 0 becomes 1 and 3.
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
