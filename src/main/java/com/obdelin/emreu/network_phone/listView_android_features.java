/*
 * Shows nine rows of build and OS details. onCreate attaches the array dizim_android to the list
 * first, then getAndroidVersion fills it from Build constants. It also finds a version name by
 * scanning Build.VERSION_CODES with reflection for the field equal to the device's API level.
 */
package com.obdelin.emreu.network_phone;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;

public class listView_android_features extends AppCompatActivity {
    String[] dizim_android;
    private ListView android_list_view;
    private ArrayAdapter<String> adapter_android;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_android_features);
        dizim_android=new String[9]; // 9 satırlı list view
        //listView
        android_list_view = (ListView) findViewById(R.id.android_listView);
        adapter_android = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,
                dizim_android);
        android_list_view.setAdapter(adapter_android);
        // Runs after setAdapter but still inside onCreate, so the rows are filled before the list
        // is first drawn.
        getAndroidVersion();

    }

    public void getAndroidVersion() {
        int sdkVersion = Build.VERSION.SDK_INT;
        String release= Build.VERSION.RELEASE;
        String manufacturer= Build.MANUFACTURER;
        String model= Build.MODEL;
        String hardware= Build.HARDWARE;
        String id= Build.ID;
        String brand=Build.BRAND;
        String product=Build.PRODUCT;

        dizim_android[0]="Manufacturer\n" +manufacturer;
        dizim_android[3]="Model\n"+model;
        dizim_android[5]="Hardware\n"+hardware;
        dizim_android[4]="ID\n"+id;
        dizim_android[7]="Android Version No\n"+release;
        dizim_android[1]="Brand:\n"+brand;
        dizim_android[2]="Product:\n"+product;

        // getFields returns the public fields of VERSION_CODES; each is a static int, so
        // getInt(null) reads it without an instance.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        // The name is that of the VERSION_CODES field whose value is the device's API level; a
        // field that holds no static int is skipped.
        for (Field field : fields) {
            String fieldName = field.getName();
            try {
                // Example: on API level 28 the field P matches and row 6 reads "Android Version
                // Name" followed by P. If two fields held the same value, the one seen last would
                // win. With no match, row 6 is left unset.
                if (field.getInt(null) == sdkVersion) {
                    dizim_android[6]="Android Version Name\n"+fieldName;
                }
            } catch (Exception e) {
            }
        }
        dizim_android[8]="API Version\n"+String.valueOf(sdkVersion);
    }
}
