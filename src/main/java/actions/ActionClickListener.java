package actions;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;

import app.categories.CategoryListFragment;

/**
 * Button listener of two screens, told apart by kind. 3: the WhatsApp tool's main button builds
 * a wa link from the typed number (with the picked dialling code unless the first spinner entry
 * is chosen), opens it (id_act 1) or shows and copies it (id_act 2), and keeps it in the history.
 * 8: the offline snackbar's retry of a category list reloads its content.
 */
public class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            CategoryListFragment fragment = (CategoryListFragment) owner;
            fragment.offlineLayout.setVisibility(View.GONE);
            fragment.onlineLayout.setVisibility(View.VISIBLE);
            fragment.loadContent(fragment.categoryId);
        } else if (kind == 3) {
            whatsApp((MoreTools) owner);
        }
    }

    static void whatsApp(MoreTools tools) {
        String number = tools.phoneInput.getText().toString().replaceAll("[^0-9]", "");
        if (number.isEmpty()) {
            tools.phoneInput.setError("ادخل الرقم");
            return;
        }
        Object code = tools.optionSpinner.getSelectedItem();
        String prefix = tools.selectedIndex == 1 || code == null ? "" : code.toString().replaceAll("[^0-9]", "");
        String phone = prefix + number;
        String link = tools.whatsAppLinkPrefix + phone;
        if (tools.actionId == 1) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.setPackage("com.whatsapp");
            try {
                tools.startActivity(intent);
            } catch (Exception e) {
                tools.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        } else if (tools.actionId == 2) {
            tools.resultLabel.setText(link);
            tools.resultLabel.setVisibility(View.VISIBLE);
            tools.clipboard.setPrimaryClip(ClipData.newPlainText("text", link));
            Toast.makeText(tools, "تم نسخ الرابط  بنجاح", Toast.LENGTH_SHORT).show();
        } else {
            return;
        }
        // History row: t1 the number, t2 the code, t3 the link, t4 the tool's id_act.
        tools.databaseHelper.saveContact(phone, prefix, link, String.valueOf(tools.actionId));
        tools.loadHistory(String.valueOf(tools.actionId));
    }
}
