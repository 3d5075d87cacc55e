/*
 * Lists eight identifiers of the device, the SIM and the network. cihaz_bilgisi reads each one
 * from TelephonyManager into the array dizim, and onCreate then builds the adapter on that array,
 * so the call order matters. Several of these reads need the READ_PHONE_STATE permission, which
 * MainActivity checks before opening this screen.
 */
package com.obdelin.emreu.network_phone;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class listView_activity_mobil_baglanti extends AppCompatActivity {
private TelephonyManager telephonyManager_dizi;
private String IMEI_dizi;
private ListView listView;
private ArrayAdapter<String> adapter;
/**
 * Allocated by cihaz_bilgisi; building the adapter before that call would hand it a null array.
 */
private String[] dizim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_activity_mobil_baglanti);
        cihaz_bilgisi();
        listView = (ListView) findViewById(R.id.list_mobil);
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,
                dizim);
        listView.setAdapter(adapter);

    }

    public void cihaz_bilgisi(){

        telephonyManager_dizi = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId, getSubscriberId and getSimSerialNumber can return null, for example with no
        // SIM. String concatenation then shows the text "null" in that row.
        IMEI_dizi = telephonyManager_dizi.getDeviceId();
        dizim=new String[8];
        // The index sets the list position: Network Operator is first, Operator Name second and
        // IMEI third.
        dizim[2] = "IMEI\n "+IMEI_dizi;
        String operator_name = telephonyManager_dizi.getNetworkOperatorName();
        dizim[1] = "Operator Name\n"+operator_name;
        String subscriber_id = telephonyManager_dizi.getSubscriberId();
        dizim[6] = "Subscriber ID\n"+subscriber_id;
        String device_software = telephonyManager_dizi.getDeviceSoftwareVersion();
        dizim[7] = "Device Software Version\n"+device_software;
        String network_country_iso = telephonyManager_dizi.getNetworkCountryIso();
        dizim[5] = "Network Country Iso\n"+network_country_iso;
        String networkOperator = telephonyManager_dizi.getNetworkOperator();
        dizim[0] = "Network Operator\n"+networkOperator;
        String simCountryIso = telephonyManager_dizi.getSimCountryIso();
        dizim[4] = "Sim Country Iso\n"+simCountryIso;
        String simSerialNumber = telephonyManager_dizi.getSimSerialNumber();
        dizim[3] = "Sim Serial Number\n"+simSerialNumber;


    }



}
