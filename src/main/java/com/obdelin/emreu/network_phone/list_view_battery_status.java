/*
 * Shows a one-time snapshot of the battery in nine rows. getBatteryInfo attaches the array to the
 * list, reads the last ACTION_BATTERY_CHANGED broadcast, and turns each extra into a row.
 * getStatusString, getHealthString and getPlugTypeString map the numeric codes to words. The
 * values do not update on their own; the refresh button restarts the activity to take a new
 * snapshot.
 */
package com.obdelin.emreu.network_phone;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

public class list_view_battery_status extends AppCompatActivity{
    private ListView list_view_batarya;
    private ArrayAdapter<String> arrayAdapter_batarya;
    /**
     * Nine rows; the index, not the order of filling, sets each row's place, so Icon Small is
     * first and Voltage last.
     */
    private String[] dizim_batarya;
    private Context ctx_batarya;
    private Button buton_yenile_batarya;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_battery_status);
        getBatteryInfo();
    }

    private void getBatteryInfo() {
        dizim_batarya=new String[9]; // 9 satırlı list view
        //listView
        list_view_batarya = (ListView) findViewById(R.id.listView_batarya);
        arrayAdapter_batarya = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,
                dizim_batarya);
        list_view_batarya.setAdapter(arrayAdapter_batarya);
        // Batarya bilgileri burdan başlıyor
        ctx_batarya=this;
        IntentFilter BF = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver, registerReceiver registers nothing and only returns the sticky
        // ACTION_BATTERY_CHANGED intent, so there is nothing to unregister later.
        Intent BatteryStatus = ctx_batarya.registerReceiver(null, BF);

        // Durum
        int status = BatteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A missing extra gives -1, which matches no case and shows Unknown.
        dizim_batarya[5]="Status: "+ getStatusString(status);

        // Batarya sağlığı
        int health = BatteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        dizim_batarya[2]="Health: "+ getHealthString(health);


        // Küçük icon
        int icon_small = BatteryStatus.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, -1);
        // EXTRA_ICON_SMALL is a drawable resource ID, so the row shows a raw integer, or -1 if the
        // extra is absent.
        dizim_batarya[0]="Icon Small: " + String.valueOf(icon_small);

        // Batarya seviyesi
        int level = BatteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // Level is shown as the raw value with a percent sign. It is a true percentage only when
        // EXTRA_SCALE is 100, and the scale is not read here.
        dizim_batarya[4]="Level: %"+ String.valueOf(level);

        // Batarya takılı mı
        boolean present = BatteryStatus.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
        // getBoolean returns false when the extra is absent.
        dizim_batarya[7]="Present: "+ String.valueOf(present);

        // Plugged state
        int plugged = BatteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // 0 means running on battery and maps to Unknown, as does any plug type without a case,
        // such as wireless.
        dizim_batarya[6]="Plugged: " + getPlugTypeString(plugged);

        // Teknoloji bilgisi
        String technology = BatteryStatus.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
        // An absent technology extra gives null and shows as "Technology: null".
        dizim_batarya[1]="Technology: " + technology;

        // Sıcaklık bilgisi
        float temperature = 1f * BatteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10;
        // The extra is in tenths of a degree Celsius, and 1f * forces float division, so 315
        // becomes 31.5. An absent extra gives -1, which shows as -0.1.
        dizim_batarya[3]="Temperature: " + String.valueOf(temperature) + " C°";

        // Gerilim bilgisi
        float voltage = BatteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        // The extra is in millivolts, so dividing by 1000f gives volts: 4200 shows as 4.2, and an
        // absent extra shows -0.001.
        dizim_batarya[8]="Voltage: " + String.valueOf(voltage/1000f) + " Volt";

        //Buton
        buton_yenile_batarya =(Button)findViewById(R.id.button_b_yenile);
        buton_yenile_batarya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restarting with the same intent re-runs onCreate, which reads a fresh battery
                // snapshot.
                finish();
                startActivity(getIntent());

            }
        });


    }

    private String getHealthString(int health)
    {
        // Codes without a case, such as BATTERY_HEALTH_COLD or BATTERY_HEALTH_UNKNOWN, go to
        // default and keep Unknown.
        String healthString = "Unknown";

        switch(health)
        {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthString = "Dead";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthString = "Good Condition";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthString = "Over Heat";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthString = "Over Voltage";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthString = "Failure";
                break;
            default:
                break;
        }

        return healthString;
    }

    private String getPlugTypeString(int plugged)
    {
        // 0 and any unlisted plug code keep Unknown.
        String plugType = "Unknown";

        switch(plugged)
        {
            case BatteryManager.BATTERY_PLUGGED_AC:
                plugType = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                plugType = "USB";
                break;
            default:
                break;
        }

        return plugType;
    }

    private String getStatusString(int status)
    {
        // BATTERY_STATUS_UNKNOWN, and the -1 from an absent extra, both keep Unknown.
        String statusString = "Unknown";

        switch(status)
        {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusString = "Charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusString = "Discharging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusString = "Full";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusString = "Not Charging";
                break;
            default:
                break;
        }

        return statusString;
    }
}
