/*
 * Builds a three-row list of processor name, core count and supported ABIs when the screen is
 * created, and hands it to the layout's list view through a one-text-per-row adapter. The
 * processor row comes from the static processor method, which scans a cpuinfo-style file line by
 * line and can be called without the activity, as the tests do with temporary files.
 */
package com.obdelin.emreu.network_phone;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Shows the processor name, the number of cores and the supported ABIs in three rows.
 */
public class cpu_status extends AppCompatActivity {
    private ListView cpu_list_view;
    private ArrayAdapter<String> adapter_cpu;
    private String[] dizim_cpu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_status);
        dizim_cpu = new String[3]; // 3 satırlı list view
        // Each row puts its label and value on two lines by joining them with a newline inside one
        // item.
        dizim_cpu[0] = "Processor\n" + processor("/proc/cpuinfo");
        dizim_cpu[1] = "Cores\n" + Runtime.getRuntime().availableProcessors();
        dizim_cpu[2] = "ABI\n" + TextUtils.join(", ", Build.SUPPORTED_ABIS);
        cpu_list_view = (ListView) findViewById(R.id.listView_cpu);
        adapter_cpu = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dizim_cpu);
        cpu_list_view.setAdapter(adapter_cpu);
    }

    /**
     * The value of the first "Hardware" or "model name" line of a cpuinfo file, or "-" when there
     * is none or the file can't be read.
     */
    static String processor(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 keeps later colons in the value, and a line with no colon gives a
                // single part, which the length check below skips; "model name\t: Example CPU @
                // 2.0GHz" gives key "model name" and value "Example CPU @ 2.0GHz" after trimming.
                String[] pair = line.split(":", 2);
                String key = pair[0].trim();
                if (pair.length == 2 && (key.equals("Hardware") || key.equals("model name"))) {
                    // The first matching line wins whichever key it has, so a "model name" line
                    // before "Hardware" returns the model name.
                    return pair[1].trim();
                }
            }
        } catch (IOException e) {
            // An unreadable file shows as "-", like one without a processor line.
        }
        return "-";
    }
}
