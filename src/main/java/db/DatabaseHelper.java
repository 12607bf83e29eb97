package db;

import android.content.Context;

import java.util.ArrayList;

import app.database.AppDatabaseHelper;
import com.pelvavo.khadamatal.models.Gold;

// The app's SQLite helper under the name the sync worker uses, with its name for saveGoldPrices.
public class DatabaseHelper extends AppDatabaseHelper {

    public DatabaseHelper(Context context) {
        super(context);
    }

    public void saveGold(ArrayList<Gold> goldPrices) {
        saveGoldPrices(goldPrices);
    }
}
