/*
 * Runnable that ends the Show_Bundle activity it holds by calling finish() from run(); kind only
 * picks between a case 0 branch and a default branch that do the same thing.
 */
package app.ui.actions;

import android.app.Activity;

import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;

public final class ActivityFinisher implements Runnable {
   public final int kind;
   public final Show_Bundle bundle;

   public ActivityFinisher(Show_Bundle bundle, int kind) {
      this.kind = kind;
      this.bundle = bundle;
   }

   @Override
   public final void run() {
      // Show_Bundle is assigned straight to Activity, so it is an Activity subclass.
      Activity activity = bundle;
      // Every kind closes the screen.
      switch(kind) {
      case 0: {
         activity.finish();
         return;
      }
      default: {
         activity.finish();
      }
      }
   }
}
