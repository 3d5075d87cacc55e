/*
 * Reads the current Wi-Fi connection from WifiManager and shows seven labelled values in one list.
 * When no network is associated, it hides the list and shows a warning instead. The refresh button
 * restarts the activity to read the connection again.
 */
package com.obdelin.emreu.network_phone;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class wifi_status extends AppCompatActivity {
    String[] dizi;
    ArrayAdapter<String> adapter;
    ListView listView;
    Button button;
    WifiManager wifiManager;
    InterstitialAd interstitialAd_wifi;
    WifiInfo wifiInfo;
    TextView text_gone;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_status);
        text_gone=(TextView)findViewById(R.id.text_uyarı);
        dizi = new String[7];
        listView = (ListView) findViewById(R.id.listView);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dizi);
        listView.setAdapter(adapter);
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        name = wifiInfo.getSSID();
        // Formatter.formatIpAddress turns the int address, which holds its first octet in the low
        // byte, into dotted text; getConnectionInfo is queried a second time here.
        String ip_yeni = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        int link_speed = wifiInfo.getLinkSpeed();
        String mac = wifiInfo.getMacAddress();
        int rssi = wifiInfo.getRssi();
        String bssid = wifiInfo.getBSSID();
        int network_id = wifiInfo.getNetworkId();
        // INVALID_NETWORK_ID (-1) means no configured network is connected; the rows are still
        // filled below but stay hidden along with the list.
        if (network_id == WifiConfiguration.INVALID_NETWORK_ID) {
            listView.setVisibility(View.GONE);
            text_gone.setVisibility(View.VISIBLE);
            text_gone.setText("No wifi connection");
        }
        // Slots are written out of order, but the list shows them by index: name, BSSID, IP, RSSI,
        // link speed, network ID, MAC.
        dizi[0] = "Wifi Name: " + name;
        dizi[2] = "IP: " + ip_yeni;
        dizi[4] = "Link Speed: " + String.valueOf(link_speed) + " Mbps";
        dizi[6] = "MAC Adress: " + mac;

        dizi[3] = "Rssi Value: " + String.valueOf(rssi) + " dBm";
        dizi[1] = "BSSID: " + bssid;
        dizi[5] = "Network ID: " + String.valueOf(network_id);
        button = (Button) findViewById(R.id.btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting with the same intent reruns onCreate, so every value and the choice
                // of list or warning is worked out afresh.
                finish();
                startActivity(getIntent());
            }
        });
    }
}
