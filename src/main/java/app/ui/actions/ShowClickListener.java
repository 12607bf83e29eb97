/*
 * Click handler for the Show_Bundle screen, where kind selects the action. Kind 0 copies the three
 * input fields into the bundle and runs the activation path chosen by layoutType. Kind 1 runs the
 * deactivation code, and any other kind opens a report dialog for the content. Activation does one
 * of four things: opens the SMS app, sends an SMS, builds a USSD code to confirm through
 * showDialog, or hands the inputs to submitForm. Missing input is flagged on the matching field,
 * and for phone and serial also with a toast.
 */
package app.ui.actions;

import com.pelvavo.khadamatal.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;
import com.pelvavo.khadamatal.utils.AppController;


import org.json.JSONObject;

import app.api.AppHelper;
import app.api.UssdHelper;
import app.countries.CountryRepository;
import tools.IntentLauncher;
import app.util.StringHelper;
import app.util.AppUtils;

public final class ShowClickListener implements View.OnClickListener {
   public final int kind;
   public final Show_Bundle bundle;

   public ShowClickListener(Show_Bundle bundle, int kind) {
      this.kind = kind;
      this.bundle = bundle;
   }

   @Override
   public final void onClick(View view) {
      Show_Bundle bundle = this.bundle;
      switch(kind) {
      case 0:
         // The fields are read into the bundle first because every layout branch below, and the
         // submitForm arguments, use these copies rather than the views.
         bundle.phoneText = bundle.phoneInput.getText().toString();
         bundle.noteText = bundle.noteInput.getText().toString();
         bundle.nameText = bundle.nameInput.getText().toString();
         String layoutTitle = bundle.layoutType;
         // layoutType chooses the activation path; any value other than "1" to "5" falls to the
         // unsupported-code toast.
         switch(layoutTitle) {
         case "1":
            layoutTitle = bundle.contentEntity.act_code;
            if (layoutTitle != null) {
               // An act_code starting with lowercase "sms" opens a SENDTO intent on the sms:
               // scheme with act_code, then a short toast (duration 0 is LENGTH_SHORT), with no
               // dialog.
               if (!layoutTitle.startsWith("sms")) {
                  // regionMatches with ignoreCase true accepts "tel", "TEL" or "Tel" at the start,
                  // so such codes get a confirmation dialog; other codes go straight to
                  // performFirstAction.
                  if (bundle.contentEntity.act_code.regionMatches(true, 0, "tel", 0, 3)) {
                     bundle.showDialog(bundle.contentEntity.act_code, bundle.getString(R.string.ussd_confirm_activate), false);
                  } else {
                     bundle.performFirstAction();
                  }
               } else {
                  IntentLauncher.openWithScheme(bundle.activity, "sms:", "android.intent.action.SENDTO", bundle.contentEntity.act_code);
                  Toast.makeText(bundle.activity, R.string.sms_send_to_finish, 0).show();
               }
            } else {
               // A null act_code also falls back to performFirstAction.
               bundle.performFirstAction();
            }
            break;
         case "2":
            layoutTitle = bundle.firstAction;
            String phone = bundle.phoneText;
            String tagType = bundle.actType;
            if (!phone.isEmpty()) {
               if (tagType.equals("1")) {
                  // firstAction is a format pattern filled with the phone; for example "*100*%s#"
                  // with phone "0912" gives "*100*0912#" for the dialog.
                  bundle.showDialog(String.format(layoutTitle, phone), bundle.getString(R.string.ussd_confirm_activate), false);
               } else {
                  // Any actType other than "1" passes firstAction and the phone to
                  // AppHelper.sendSms instead of showing a dialog.
                  AppHelper.sendSms(bundle.activity, layoutTitle, phone);
               }
            } else {
               bundle.phoneInput.setError(bundle.activity.getString(R.string.alert_enter_phone));
               layoutTitle = bundle.activity.getString(R.string.alert_enter_phone);
               AppHelper.showToast(bundle.getApplicationContext(), layoutTitle);
            }
            break;
         case "3":
            phone = bundle.phoneText;
            String body = bundle.nameText;
            String serial = bundle.noteText;
            int companyId = bundle.companyId;
            String prefixSource = bundle.firstAction;
            // Checks run in the order phone, amount, serial, and the first failure ends the case;
            // an empty amount in nameInput only sets that field's error, with no toast.
            if (phone.isEmpty()) {
               bundle.phoneInput.setError(bundle.activity.getString(R.string.alert_enter_phone));
               layoutTitle = bundle.activity.getString(R.string.alert_enter_phone);
               AppHelper.showToast(bundle.getApplicationContext(), layoutTitle);
               break;
            }
            if (body.isEmpty()) {
               bundle.nameInput.setError(bundle.activity.getString(R.string.alert_enter_amount));
               break;
            }
            // Only companyId 1 needs a serial at this point, since the check sees the id before
            // the two-digit mapping below.
            if (companyId == 1 && serial.isEmpty()) {
               bundle.noteInput.setError(bundle.activity.getString(R.string.alert_enter_serial));
               layoutTitle = bundle.activity.getString(R.string.alert_enter_serial);
               AppHelper.showToast(bundle.getApplicationContext(), layoutTitle);
               break;
            }
            String trimmedSerial = "";
            String prefix;
            // A null firstAction gives an empty prefix; otherwise the surrounding spaces are
            // trimmed.
            if (prefixSource == null) {
               prefix = "";
            } else {
               prefix = prefixSource.trim();
            }

            // Two-digit ids use the templates of their single-digit form.
            if (companyId == 11) {
               companyId = 1;
            } else if (companyId == 22) {
               companyId = 2;
            } else if (companyId == 33) {
               companyId = 3;
            } else if (companyId == 44) {
               companyId = 4;
            }

            // The template comes from the ussdTemplates object of the country JSON stored under
            // repository.defaultCode, keyed by the id as a string such as "1". A missing
            // controller, country, object or key, or any exception, leaves template null.
            String code = null;
            String template;
            try {
               AppController controller = AppController.getInstance();
               if (controller != null) {
                  CountryRepository repository = CountryRepository.getInstance(controller);
                  JSONObject country = repository.countryJson.get(repository.defaultCode);
                  if (country != null) {
                     JSONObject templates = country.optJSONObject("ussdTemplates");
                     if (templates != null) {
                        String key = String.valueOf(companyId);
                        if (templates.has(key)) {
                           template = templates.optString(key, null);
                        } else {
                           template = null;
                        }
                     } else {
                        template = null;
                     }
                  } else {
                     template = null;
                  }
               } else {
                  template = null;
               }
            } catch (Exception e) {
               template = null;
            }

            // With a template, the placeholders are replaced in turn; for example
            // "{prefix}{amount}*{phone}#" with prefix "*1", amount "50" and phone "0912" gives
            // "*150*0912#".
            if (!TextUtils.isEmpty(template)) {
               if (serial != null) {
                  // trimmedSerial stays "" unless a template was found and a serial is present.
                  trimmedSerial = serial.trim();
               }

               // A template that needs a serial is skipped when none was entered.
               if (!template.contains("{serial}") || !TextUtils.isEmpty(trimmedSerial)) {
                  code = template.replace("{prefix}", prefix).replace("{serial}", trimmedSerial).replace("{phone}", phone).replace("{amount}", body);
               }
            } else if (companyId != 1) {
               if (companyId != 2) {
                  if (companyId == 3) {
                     StringBuilder builder = new StringBuilder();
                     builder.append(prefix);
                     builder.append(body);
                     builder.append("*");
                     builder.append(phone);
                     builder.append("#");
                     code = builder.toString();
                  }
               } else if (!TextUtils.isEmpty(serial)) {
                  // For id 2 the builder holds the prefix, the trimmed serial, "*", the phone and
                  // "*", and StringHelper.appendAndBuild receives it with the amount and "#".
                  code = StringHelper.appendAndBuild(new StringBuilder(prefix).append(serial.trim()).append("*").append(phone).append("*"), body, "#");
               }
            } else {
               StringBuilder builder = new StringBuilder("*130*");
               builder.append(phone);
               builder.append("*");
               builder.append(body);
               builder.append("#");
               code = builder.toString();
            }

            // code stays null when neither a template nor a built-in format applies, or when a
            // template needing a serial had none, and the user gets the unsupported-code toast.
            if (code == null) {
               layoutTitle = bundle.getString(R.string.code_unsupported);
               AppHelper.showToast(bundle.getApplicationContext(), layoutTitle);
               break;
            }
            // The built code is shown for confirmation with false, where the deactivation path
            // passes true.
            bundle.showDialog(code, bundle.getString(R.string.ussd_confirm_activate), false);
            break;
         case "4":
            // Layouts 4 and 5 pass the same three values to submitForm, with the phone and name
            // texts in swapped positions.
            bundle.submitForm(bundle.firstAction, bundle.phoneText, bundle.nameText);
            break;
         case "5":
            bundle.submitForm(bundle.firstAction, bundle.nameText, bundle.phoneText);
            break;
         default:
            layoutTitle = bundle.getString(R.string.code_unsupported);
            AppHelper.showToast(bundle.getApplicationContext(), layoutTitle);
         }
         break;
      case 1:
         // For deactivation, an unact_code starting with "sms" opens the SMS app as activation
         // does; otherwise a code is confirmed through the dialog.
         if (bundle.contentEntity.unact_code != null && bundle.contentEntity.unact_code.startsWith("sms")) {
            IntentLauncher.openWithScheme(bundle.activity, "sms:", "android.intent.action.SENDTO", bundle.contentEntity.unact_code);
            Toast.makeText(bundle.activity, R.string.sms_send_to_finish, 0).show();
         } else {
            // If UssdHelper.normalizeCode returns non-null for unact_code, that code is shown;
            // otherwise the content's e2 value is used.
            layoutTitle = UssdHelper.normalizeCode(bundle.contentEntity.unact_code) != null ? bundle.contentEntity.unact_code : bundle.contentEntity.e2;
            bundle.showDialog(layoutTitle, bundle.getString(R.string.ussd_confirm_deactivate), true);
         }
         break;
      default:
         // Any kind other than 0 or 1 opens the report dialog for this content's id.
         AppUtils.showReportDialog(bundle.activity, bundle.contentEntity.content_id);
      }
   }
}
