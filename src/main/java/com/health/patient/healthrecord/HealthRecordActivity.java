/*
 * Shows a person's records as plain text rows: onCreate builds the list and asks
 * HealthRecordDataSource for them, and the reply comes back to this activity as listener, which
 * fills the list on success or toasts the message on error.
 */
package com.health.patient.healthrecord;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.toogoo.patientbase.PatientBaseActivity;
import com.yht.http.HttpRequestListener;
import com.yht.util.ToastUtil;

/**
 * Lists the records of the person in the extra "person_id", one line a record: date, kind, item.
 */
public class HealthRecordActivity extends PatientBaseActivity implements HttpRequestListener {

    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        // Starts empty; only onSuccess adds rows, and each add refreshes the list.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        setContentView(listView);
        showLoadingView();
        new HealthRecordDataSource(this).getHealthRecord(getIntent().getStringExtra("person_id"), this);
    }

    @Override
    public void onSuccess(String data) {
        dismissLoadingView();
        // The data must be a JSON array of objects with date, kind and item; kind appointment with
        // item Internal medicine reads as the date, then appointment, then Internal medicine, two
        // spaces apart.
        for (JsonElement element : JsonParser.parseString(data).getAsJsonArray()) {
            JsonObject record = element.getAsJsonObject();
            mAdapter.add(record.get("date").getAsString() + "  " + record.get("kind").getAsString()
                    + "  " + record.get("item").getAsString());
        }
    }

    @Override
    public void onError(String error) {
        dismissLoadingView();
        ToastUtil.getInstance(this).makeText(error);
    }
}
