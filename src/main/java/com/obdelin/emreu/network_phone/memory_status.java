/*
 * Reads the device's RAM figures from ActivityManager and its internal storage figures from StatFs
 * on the data directory. Each figure is formatted as gigabytes with three decimals and shown in
 * one of two three-row lists. onCreate first attaches each ListView to an ArrayAdapter over a
 * String array, then writes the rows into those arrays. The refresh button restarts the activity
 * so every figure is read again.
 */
package com.obdelin.emreu.network_phone;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.text.DecimalFormat;

public class memory_status extends AppCompatActivity {
    private ListView memory_list_view;
    private ListView memory_list_view_2;
    private ArrayAdapter<String> adapter_memory;
    private ArrayAdapter<String> adapter_memory_2;
    private String[] dizim_memory;
    private String[] dizim_memory_2;
    private Button buton_memory_yenile;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_status);
        dizim_memory=new String[3];
        dizim_memory_2=new String[3];
        memory_list_view=(ListView)findViewById(R.id.listView_memory);
        // ArrayAdapter wraps the array as a list backed by it, so rows written into dizim_memory
        // below still appear, because the list only draws after onCreate returns.
        adapter_memory=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,dizim_memory);
        memory_list_view.setAdapter(adapter_memory);
        memory_list_view_2=(ListView)findViewById(R.id.listView_memory_2);
        adapter_memory_2=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,dizim_memory_2);
        memory_list_view_2.setAdapter(adapter_memory_2);

        /*METHODLAR BURADAN AŞAĞI*/
        float totalRamValue=totalRamMemorySize();
        // The RAM helpers return whole mebibytes, so one more division by 1024 gives gigabytes;
        // for example, 2861 MiB gives 2.794 GB.
        dizim_memory[0]="Total Memory: "+ df2.format(totalRamValue/1024) +" GB";
        float freeRamValue=freeRamMemorySize();
        dizim_memory[1]="Free Memory: "+ df2.format(freeRamValue/1024) +" GB";     
        // Used RAM is derived rather than queried: it is the total minus the memory the system
        // reports as available.
        float usedRamValue=totalRamValue-freeRamValue;
        dizim_memory[2]="Used Memory: "+ df2.format(usedRamValue/1024) +" GB";
        float totalInternalValue=getTotalInternalMemorySize();
        // The storage helpers return bytes, so three divisions by 1024 are needed; for example,
        // 68719476736 bytes give 64.000 GB.
        dizim_memory_2[0]="Total Memory: "+ df1.format(totalInternalValue/1024/1024/1024) +" GB";
        float freeInternalValue=getAvailableInternalMemorySize();
        dizim_memory_2[1]="Free Memory: "+ df1.format(freeInternalValue/1024/1024/1024) +" GB";  
        // Used storage is likewise derived as the total bytes minus the bytes available, before
        // conversion.
        float usedInternalValue=totalInternalValue-freeInternalValue;
        dizim_memory_2[2]="Used Memory: "+ df1.format(usedInternalValue/1024/1024/1024) + " GB";
        /*METHODLAR BURADAN YUKARI*/
        buton_memory_yenile=(Button)findViewById(R.id.button_m_yenile);
        buton_memory_yenile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing and restarting with the same intent rebuilds the activity, which is
                // the only way these figures are refreshed.
                finish();
                startActivity(getIntent());
            }
        });
    }
    private long totalRamMemorySize() { /*BURADA TOTAL RAM MEMORY LIST VIEWE EKLENECEK BÖYLELİKLE*/
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // Integer division by 1048576 (1024 × 1024) truncates to whole MiB; for example,
        // 3000000000 bytes gives 2861.
        return mi.totalMem / 1048576L;
    }
    private long freeRamMemorySize() { /*BURADA FREE RAM MEMORY LIST VIEWE EKLENECEK BÖYLELİKLE*/
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.availMem / 1048576L;
    } 
    /**
     * Free space is the number of blocks available to apps on the data partition times the block
     * size, in bytes; both operands are long, so the product is computed in 64 bits.
     */
    public static long getAvailableInternalMemorySize() {  /*BURADA FREE INTERNAL MEMORY LIST VIEWE EKLENECEK BÖYLELİKLE*/
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }
    /**
     * Uses the same block arithmetic as the free-space method, but counts every block of the
     * partition.
     */
    public static long getTotalInternalMemorySize() {  /*BURADA TOTAL INTERNAL MEMORY LIST VIEWE EKLENECEK BÖYLELİKLE*/
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }
     /**
      * Both patterns print exactly three decimals and at least one integer digit; for example, 0.5
      * prints as 0.500.
      */
     public static final DecimalFormat df1 = new DecimalFormat("0.000");
     public static final DecimalFormat df2 = new DecimalFormat("0.000");
}
