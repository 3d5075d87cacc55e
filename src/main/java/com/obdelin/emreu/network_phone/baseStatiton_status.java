/*
 * Shows nine rows about the serving cell and the mobile network in a list. onCreate builds the
 * array dizim_base, attaches it to the list through an ArrayAdapter, then fills each row from
 * TelephonyManager and ConnectivityManager. CID and LAC each query the cell location again on
 * their own, and network_type reads the active connection. The last row opens the Wi-Fi screen
 * when tapped. The refresh button restarts the activity so every value is read again.
 */
package com.obdelin.emreu.network_phone;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.LinkedList;
import java.util.List;

public class baseStatiton_status extends AppCompatActivity {
    /**
     * Nine display rows, indexed 0 to 8. The index sets a row's place in the list, not the order
     * in which the code fills it.
     */
    private String[] dizim_base;
    private TelephonyManager telephonyManager;
    private ListView list_view_base;
    private ArrayAdapter<String> adapter_base;
    Button yenile_butonu;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_statiton_status);
        showList();
        // The adapter is built on this array before any row is set. The rows are filled later in
        // onCreate, before the list is first drawn.
        dizim_base = new String[9];
        list_view_base = (ListView) findViewById(R.id.listView_base);
        adapter_base = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,
                dizim_base);
        list_view_base.setAdapter(adapter_base);
        list_view_base.setOnItemClickListener(new item_list_base());




        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A device with no GSM cell location (CDMA, no SIM, location off) shows "-". Reading the
        // cell location needs location permission, which MainActivity checks before opening this screen.
        CellLocation cellLocation = telephonyManager.getCellLocation();
        dizim_base[1] = "Gsm Cell Location: " + (cellLocation instanceof GsmCellLocation ? cellLocation.toString() : "-");
        // An unknown ID shows as -1, for example "Cell ID: -1"; the same holds for the area code
        // below.
        dizim_base[2]="Cell ID: "+ String.valueOf(CID());
        dizim_base[3]="Local Area Code: "+ String.valueOf(LAC());
        dizim_base[0]="Network Type: "+ network_type();
        //resfresh butonu
        yenile_butonu = (Button)findViewById(R.id.btn_reflesf);
        yenile_butonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refresh restarts the screen with its own launching intent. finish comes first so
                // the old instance does not stay on the back stack under the new one.
                finish();
                startActivity(getIntent());

            }
        });
        String networkOperator = telephonyManager.getNetworkOperator();
        // MCC is the first three digits and MNC is the rest. For example "12345" gives MCC "123"
        // and MNC "45". With no registered network the string is empty and both show "-".
        String mcc = networkOperator.length() >= 3 ? networkOperator.substring(0, 3) : "-";
        String mnc = networkOperator.length() >= 3 ? networkOperator.substring(3) : "-";
        dizim_base[4]="MCC-Mobile Country Code: "+ mcc;
        dizim_base[5]="MNC-Mobile Network Code: "+ mnc;
        // getPhoneType reports the device's radio type, whichever network is active.
        String phonetype=getPhoneTypeString(telephonyManager.getPhoneType());
        dizim_base[6] = "Phone Type: "+ phonetype;
        if (telephonyManager.isNetworkRoaming()) {
            dizim_base[7] = "Roaming: "+ "Roaming";
        } else {
            dizim_base[7] = "Roaming: "+ "Not Roaming";
        }
        // Index 8 is a link row; the click listener set below reacts only to this position.
        dizim_base[8] = "Wifi Features(Click)";
        //Baselerden wifi ekranına gidişi yönlendir
        list_view_base.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any other row does nothing.
                switch (position) {
                    case 8:
                        Intent intent_base = new Intent("com.example.emreu.mobile_generations.wifi_status");
                        startActivity(intent_base);
                        break;
                }
            }
            });





    }



    //Phone Type
    private String getPhoneTypeString(int type){
        // PHONE_TYPE_NONE and any value without a case both give UNKNOWN.
        String typeString = "UNKNOWN";

        switch(type){
            case TelephonyManager.PHONE_TYPE_NONE:
                typeString="UNKNOWN";
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                typeString="CDMA";
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                typeString="GSM";
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                // This last case needs no break because nothing follows it.
                typeString="SIP";
        }

        return typeString;
    }


    //Cell ID
    public int CID() {

        // Looks up the cell location fresh on each call. getCid returns -1 when the ID is unknown,
        // and so does a device with no GSM cell location.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        CellLocation cellLocation = telephonyManager.getCellLocation();
        return cellLocation instanceof GsmCellLocation ? ((GsmCellLocation) cellLocation).getCid() : -1;
    }

    //Local Area Code
    public int LAC(){
        // getLac likewise returns -1 when the area code is unknown or there is no GSM cell location.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        CellLocation cellLocation = telephonyManager.getCellLocation();
        return cellLocation instanceof GsmCellLocation ? ((GsmCellLocation) cellLocation).getLac() : -1;
    }

    //Network Type
    public String network_type() {
        // Three outcomes. It gives "-" when no network is connected, when the network is Wi-Fi, or
        // when it is any type other than mobile. It gives a named generation for the listed mobile
        // subtypes, and "?" for any other mobile subtype.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        String network_type= "-";
        // Proceed only if connected to internet.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // The subtype is used only for mobile connections; for Wi-Fi it is read but ignored.
            int NetworkType = activeNetwork.getSubtype();
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return network_type;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
               switch (NetworkType) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        network_type= "LTE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        network_type= "HSUPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        network_type= "HSPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        network_type= "HSDPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        network_type= "UMTS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        network_type= "EVDO_A";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        network_type= "EVDO_0";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        network_type= "EVDO_B";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        network_type= "EHRDP";
                        break;

                    // HSPAP is shown under its common name, HSPA+.
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        network_type= "HSPA+";
                        break;

                    // Example: a mobile connection on EDGE or GPRS has no case here and shows "?".
                    default:
                        network_type= "?";
                        break;
                }
            }
        }
        return network_type;
    }



    private void showList(){

        List<String[]> base_list=new LinkedList<String[]>();

        base_list.add(new String[]{"Cell ID", String.valueOf(CID())});
        base_list.add(new String[]{"Local Area Code", String.valueOf(LAC())});

    }


    //onCreate içinde wifi yönlendirmesi yapan listener ile değiştirilir
    private class item_list_base implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }










}
