/*
 * Shows the main menu. onCreate looks up seven buttons in activity_main and gives each one a click
 * listener that starts another screen through an implicit intent named by an action string. Five
 * buttons open their screen at once. The SIM button first checks READ_PHONE_STATE, and the
 * base-station button checks fine or coarse location. If that check fails, a dialog offers to ask
 * for the permission, and the screen opens only on a later tap once the check passes. Both
 * permission requests use the same request code.
 */
package com.obdelin.emreu.network_phone;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {
    /**
     * Each field is assigned by its *_butonum method during onCreate, so it is null until that
     * method has run.
     */
    Button sim_button,buton_hakkimizda,android_button,batarya_button,memory_button,base_button,buton_cpu;
    /**
     * Sent with each permission request so the result can be matched to it; the phone request and
     * the location request share this one value.
     */
    private static final int PERMISSION_REQUEST_CODE= 123;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the button methods, since each one calls findViewById on this layout
        // and would get null without it.
        setContentView(R.layout.activity_main);
        //buton metotları
        sim_butonum();
        android_butonum();//version
        batarya_butonum();
        memory_butonum();
        base_butonum();
        hakkimizda_butonum();
        cpu_butonum();

    }
    //Main Activityde phone permission method
    private boolean phone_permission_if(){
        // Returns true only when every permission in the array is granted. The array holds one
        // entry, so this checks READ_PHONE_STATE alone. checkCallingOrSelfPermission checks this
        // app's own grant when no IPC call is being handled.
        String[] permissions={Manifest.permission.READ_PHONE_STATE};
        for (String permission:permissions){
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }

        }
        return true;
    }
    public void phone_permission(){
        // Shows the system permission prompt. The result arrives later, so the caller does not
        // learn here whether the permission was granted.
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }
    //Base Stationda location permission methodları
    private boolean permission_finelocation(){
        // Same one-entry loop as phone_permission_if, here checking fine location.
        String[] permissions={Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission:permissions){
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }

        }
        return true;
    }
    private boolean permission_coarselocation(){
        String[] permissions={Manifest.permission.ACCESS_COARSE_LOCATION};
        for (String permission:permissions){
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }

        }
        return true;
    }
    public void setlocation_permission(){
        // Fine and coarse go in one request: a second request made while the first is open is
        // refused, and fine location alone is ignored from Android 12 on.
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

////butonlara erişim ve basılınca yapılacak işlemler
    //CPU buton metodu
    public void cpu_butonum(){
        buton_cpu=(Button)findViewById(R.id.cpu_button);
        buton_cpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Implicit intent: Android resolves this action string to an activity, and
                // startActivity throws ActivityNotFoundException if none handles it.
                Intent intent_cpu = new Intent("com.example.emreu.mobile_generations.cpu_status");
                startActivity(intent_cpu);
            }
        });
    }

    //Batarya buton metodu
    public void batarya_butonum(){
        batarya_button=(Button)findViewById(R.id.button_batarya);
        batarya_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_batarya = new Intent("com.example.emreu.mobile_generations.list_view_battery_status");
                startActivity(intent_batarya);
            }
        });
    }
    //Sim buton metodu
    public void sim_butonum(){
        sim_button=(Button)findViewById(R.id.sim_buton);
        sim_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //phone permission izin durumunda değilce izin istenir izin varsa permission alanına geçilir
                if(phone_permission_if()){
                    Intent intent_sim = new Intent("com.example.emreu.mobile_generations.listView_activity_mobil_baglanti");
                    startActivity(intent_sim);
                }
                else {
                    // MainActivity.this is needed because plain this here is the click listener,
                    // not a Context.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage(R.string.phone_permission_string);
                    builder.setPositiveButton(R.string.location_dialog_yes,  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // After the user answers the prompt, nothing reopens the screen; the
                            // button must be tapped again.
                            phone_permission();
                        }
                    });
                    builder.show();
                }
               }
        });
    }
    //Android Version buton metodu
    public void android_butonum(){
        android_button=(Button)findViewById(R.id.android_button);
        android_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_android = new Intent("com.example.emreu.mobile_generations.listView_android_features");
                startActivity(intent_android);

            }
        });
    }
    //Memory buton metodu
    public void memory_butonum(){
        memory_button=(Button)findViewById(R.id.button_memory);
        memory_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_memory = new Intent("com.example.emreu.mobile_generations.memory_status");
                startActivity(intent_memory);

            }
        });
    }
    //Base buton metodu
    public void base_butonum(){
        base_button=(Button)findViewById(R.id.button_base);
        base_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Either location grant is enough, so coarse alone passes. Example: fine denied and
            // coarse granted gives false || true, and the screen opens.
            if(permission_finelocation() || permission_coarselocation()) {
                Intent intent_base = new Intent("com.example.emreu.mobile_generations.baseStatiton_status");
                startActivity(intent_base);
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.location_dialog);
                 builder.setPositiveButton(R.string.location_dialog_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                // Asks for both location permissions in one prompt through setlocation_permission.
                setlocation_permission();
                }
                 });
                 builder.show();
            }

            }

        });
    }
    ///hakkimizda butonu erişimi
    public  void hakkimizda_butonum(){
        buton_hakkimizda=(Button)findViewById(R.id.hakkimizda_button);
        buton_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent_about = new Intent("com.example.emreu.mobile_generations.about_hakkimizda");
                startActivity(intent_about);

            }
        });
    }







}
