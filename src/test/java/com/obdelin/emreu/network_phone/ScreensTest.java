/*
 * Drives each screen of the app under Robolectric by setting fake system state through shadows, a
 * sticky broadcast or a temporary file, building the activity, and comparing the strings its list
 * adapter returns with the expected rows. The shared helpers read a list's rows, resolve the next
 * started intent to an activity class name through the package manager, tap buttons, answer the
 * permission dialog and check that a refresh button restarts its screen. State is always set
 * before the screen is started, since rows are compared right after start with nothing tapped in
 * between.
 */
package com.obdelin.emreu.network_phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Application context whose system services the tests configure before building a screen.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its views and adapters exist
     * when get() returns it.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The rows that a screen's list shows. */
    private static String[] rows(Activity activity, int listId) {
        // The list must already have an adapter whose items are Strings; an empty adapter gives an
        // empty array.
        ListView list = activity.findViewById(listId);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) list.getAdapter().getItem(i);
        }
        return rows;
    }

    /** The activity that the activity's next started intent resolves to. */
    private static String started(Activity activity) {
        // Taking the next started intent removes it from the shadow's queue, and resolving it
        // through the package manager yields the class name that the manifest maps it to.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return activity.getPackageManager().resolveActivity(started, 0).activityInfo.name;
    }

    /** The activity that a tap on a button of the activity starts. */
    private static String tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return started(activity);
    }

    /**
     * A refresh must both finish the activity and start it again with the intent it was started
     * with.
     */
    private static void assertRefreshes(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
    }

    /** Checks the message of the dialog that the button shows, and taps its Yes. */
    private static void answerYes(Activity activity, int buttonId, int messageId) {
        activity.findViewById(buttonId).performClick();
        // The dialog is cast to the support AlertDialog, so the button must show that kind and no
        // other dialog may appear after it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(messageId),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button hands its click listener to the main looper, so idling runs the
        // listener before the caller reads the permission request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // Without these grants the sim and base buttons show an explanation dialog instead of
        // opening their screens, as the next test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity home = start(MainActivity.class);
        String pkg = "com.obdelin.emreu.network_phone.";
        assertEquals(pkg + "listView_activity_mobil_baglanti", tap(home, R.id.sim_buton));
        assertEquals(pkg + "listView_android_features", tap(home, R.id.android_button));
        assertEquals(pkg + "list_view_battery_status", tap(home, R.id.button_batarya));
        assertEquals(pkg + "memory_status", tap(home, R.id.button_memory));
        assertEquals(pkg + "baseStatiton_status", tap(home, R.id.button_base));
        assertEquals(pkg + "about_hakkimizda", tap(home, R.id.hakkimizda_button));
        assertEquals(pkg + "cpu_status", tap(home, R.id.cpu_button));
    }

    @Test
    public void simAndBaseButtonsAskForTheirPermissionsFirst() {
        MainActivity home = start(MainActivity.class);
        // Nothing is granted here, so each button first shows its explanation message, and only
        // the Yes answer requests the permission.
        answerYes(home, R.id.sim_buton, R.string.phone_permission_string);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        answerYes(home, R.id.button_base, R.string.location_dialog);
        // assertArrayEquals compares in order, so the base button must request fine location
        // before coarse.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void simScreenShowsTelephonyRows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperator("28601");
        shadowOf(telephony).setNetworkOperatorName("Operator");
        shadowOf(telephony).setDeviceId("356938035643809");
        shadowOf(telephony).setSimSerialNumber("8990011");
        shadowOf(telephony).setSimCountryIso("tr");
        shadowOf(telephony).setNetworkCountryIso("de");
        shadowOf(telephony).setSubscriberId("286010000000001");
        shadowOf(telephony).setDeviceSoftwareVersion("07");
        // The expected rows must match character for character, including the space after the
        // newline in the IMEI row.
        assertArrayEquals(new String[] {"Network Operator\n28601", "Operator Name\nOperator",
                "IMEI\n 356938035643809", "Sim Serial Number\n8990011", "Sim Country Iso\ntr",
                "Network Country Iso\nde", "Subscriber ID\n286010000000001", "Device Software Version\n07"},
                rows(start(listView_activity_mobil_baglanti.class), R.id.list_mobil));
    }

    @Test
    public void androidScreenShowsBuildRows() {
        String[] rows = rows(start(listView_android_features.class), R.id.android_listView);
        // Only five of the nine rows are checked, at indexes 0, 3, 6, 7 and 8.
        assertEquals(9, rows.length);
        assertEquals("Manufacturer\n" + Build.MANUFACTURER, rows[0]);
        assertEquals("Model\n" + Build.MODEL, rows[3]);
        assertEquals("Android Version No\n" + Build.VERSION.RELEASE, rows[7]);
        // The expected 35 and VANILLA_ICE_CREAM hold only while Robolectric runs this test at API
        // level 35.
        assertEquals("API Version\n35", rows[8]);
        assertEquals("Android Version Name\nVANILLA_ICE_CREAM", rows[6]);
        // The name is the one of the running API level, not the last one that VERSION_CODES declares.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
        // A fresh screen is started after changing SDK_INT so that its rows are built at the lower
        // level.
        assertEquals("Android Version Name\nUPSIDE_DOWN_CAKE",
                rows(start(listView_android_features.class), R.id.android_listView)[6]);
    }

    private static Intent battery() {
        // Base of the battery broadcast; extras left out fall back to the screen's defaults, as
        // the missing-extras test shows.
        return new Intent(Intent.ACTION_BATTERY_CHANGED);
    }

    @Test
    public void batteryScreenShowsTheStickyBroadcast() {
        // Being sticky, the broadcast is still there for the screen that is started afterwards.
        app.sendStickyBroadcast(battery()
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_ICON_SMALL, 7)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        list_view_battery_status screen = start(list_view_battery_status.class);
        // Raw values are scaled by the screen: temperature 312 tenths gives "31.2 C°", voltage
        // 4200 gives "4.2 Volt", and level 80 gives "%80".
        assertArrayEquals(new String[] {"Icon Small: 7", "Technology: Li-ion", "Health: Good Condition",
                "Temperature: 31.2 C°", "Level: %80", "Status: Charging", "Plugged: AC", "Present: true",
                "Voltage: 4.2 Volt"}, rows(screen, R.id.listView_batarya));
        assertRefreshes(screen, R.id.button_b_yenile);
    }

    @Test
    public void batteryScreenShowsUnknownForMissingExtras() {
        app.sendStickyBroadcast(battery().putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_WIRELESS));
        // With only the plugged extra present, the numeric extras read as -1, so temperature is
        // -1/10 = -0.1 and voltage is -1/1000 = -0.001. Technology prints as null, presence as
        // false, and the wireless plugged value shows as Unknown.
        assertArrayEquals(new String[] {"Icon Small: -1", "Technology: null", "Health: Unknown",
                "Temperature: -0.1 C°", "Level: %-1", "Status: Unknown", "Plugged: Unknown", "Present: false",
                "Voltage: -0.001 Volt"}, rows(start(list_view_battery_status.class), R.id.listView_batarya));
    }

    @Test
    public void memoryScreenShowsRamAndInternalStorage() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 3724 MiB / 1024 = 3.63671875, shown as 3.637 GB; used is 3724 - 1024 = 2700 MiB = 2.637
        // GB, so a GB here is 1024^3 bytes with three decimals.
        info.totalMem = 3724L * 1048576;
        info.availMem = 1024L * 1048576;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        // 4096-byte blocks: 2 GiB in all, 0.5 GiB available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 524288, 131072, 131072);
        memory_status screen = start(memory_status.class);
        assertArrayEquals(new String[] {"Total Memory: 3.637 GB", "Free Memory: 1.000 GB", "Used Memory: 2.637 GB"},
                rows(screen, R.id.listView_memory));
        // Used storage is 2.000 - 0.500 = 1.500 GB; free and available block counts are equal, so
        // either count gives these rows.
        assertArrayEquals(new String[] {"Total Memory: 2.000 GB", "Free Memory: 0.500 GB", "Used Memory: 1.500 GB"},
                rows(screen, R.id.listView_memory_2));
        assertRefreshes(screen, R.id.button_m_yenile);
    }

    @Test
    public void baseStationScreenShowsCellRowsAndOpensWifi() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        GsmCellLocation cell = new GsmCellLocation();
        // LAC 2050 and CID 41001 reappear as the Local Area Code and Cell ID rows.
        cell.setLacAndCid(2050, 41001);
        shadowOf(telephony).setCellLocation(cell);
        shadowOf(telephony).setNetworkOperator("28601");
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setIsNetworkRoaming(true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        baseStatiton_status screen = start(baseStatiton_status.class);
        // The location row uses GsmCellLocation's own toString. MCC 286 is the first three digits
        // of "28601" and MNC keeps the rest as the string "01", so its leading zero survives; LTE
        // comes from the active network's subtype.
        assertArrayEquals(new String[] {"Network Type: LTE", "Gsm Cell Location: " + cell, "Cell ID: 41001",
                "Local Area Code: 2050", "MCC-Mobile Country Code: 286", "MNC-Mobile Network Code: 01",
                "Phone Type: GSM", "Roaming: Roaming", "Wifi Features(Click)"}, rows(screen, R.id.listView_base));

        ListView list = screen.findViewById(R.id.listView_base);
        // A click at position 8, the ninth row, must open the wifi screen; the view argument is
        // null because only the position and id are passed.
        list.performItemClick(null, 8, 8);
        assertEquals("com.obdelin.emreu.network_phone.wifi_status", started(screen));
        assertRefreshes(screen, R.id.btn_reflesf);
    }

    @Test
    public void baseStationScreenWithoutCellOrOperatorShowsDashes() {
        // As in airplane mode: no cell location and an empty network operator.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("");
        String[] rows = rows(start(baseStatiton_status.class), R.id.listView_base);
        // copyOfRange(1, 6) compares rows 1 to 5 only: with no cell location, cell ID and LAC read
        // -1, and an empty operator gives "-" for MCC and MNC.
        assertArrayEquals(new String[] {"Gsm Cell Location: -", "Cell ID: -1", "Local Area Code: -1",
                "MCC-Mobile Country Code: -", "MNC-Mobile Network Code: -"}, Arrays.copyOfRange(rows, 1, 6));
    }

    @Test
    public void wifiScreenShowsTheConnection() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setRssi(-60);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setNetworkId(3);
        shadowOf(info).setMacAddress("02:00:00:00:00:00");
        info.setInetAddress(InetAddress.getByAddress(new byte[] {10, 0, 0, 5}));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        wifi_status screen = start(wifi_status.class);
        assertArrayEquals(new String[] {"Wifi Name: \"home\"", "BSSID: 00:11:22:33:44:55", "IP: 10.0.0.5",
                "Rssi Value: -60 dBm", "Link Speed: 72 Mbps", "Network ID: 3", "MAC Adress: 02:00:00:00:00:00"},
                rows(screen, R.id.listView));
        // While connected, the list is shown and the warning text stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.text_uyarı).getVisibility());
        assertRefreshes(screen, R.id.btn);
    }

    @Test
    public void wifiScreenWithoutNetworkShowsNoConnection() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Network ID -1 stands for no connected network, which makes the screen hide the list and
        // show the warning instead.
        shadowOf(info).setNetworkId(-1);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        wifi_status screen = start(wifi_status.class);
        assertEquals(View.GONE, screen.findViewById(R.id.listView).getVisibility());
        TextView text = screen.findViewById(R.id.text_uyarı);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("No wifi connection", text.getText().toString());
    }

    @Test
    public void aboutScreenShowsTheNoteAndMailsUs() {
        about_hakkimizda screen = start(about_hakkimizda.class);
        assertEquals(app.getString(R.string.uygulama_notu),
                ((TextView) screen.findViewById(R.id.textView_hakkimizda)).getText().toString());
        screen.findViewById(R.id.button_mail).performClick();
        // The mail button starts a chooser that wraps an ACTION_SEND intent with the rfc822 type
        // and exactly one recipient.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"contact@group.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void cpuScreenShowsProcessorCoresAndAbis() {
        String[] rows = rows(start(cpu_status.class), R.id.listView_cpu);
        // The expected row runs the same method on the host machine's /proc/cpuinfo, so it holds
        // whatever that machine reports; String.join gives the same text as the TextUtils.join
        // used by the screen.
        assertEquals("Processor\n" + cpu_status.processor("/proc/cpuinfo"), rows[0]);
        assertEquals("Cores\n" + Runtime.getRuntime().availableProcessors(), rows[1]);
        assertEquals("ABI\n" + String.join(", ", Build.SUPPORTED_ABIS), rows[2]);
    }

    @Test
    public void processorIsTheFirstHardwareOrModelNameLine() throws IOException {
        File cpuinfo = File.createTempFile("cpuinfo", null);
        cpuinfo.deleteOnExit();
        try (FileWriter writer = new FileWriter(cpuinfo)) {
            // "model name" comes before "Hardware", so the first match is the model name; the
            // "processor" line's key matches neither key.
            writer.write("processor\t: 0\nmodel name\t: Example CPU @ 2.0GHz\nHardware\t: Board\n");
        }
        assertEquals("Example CPU @ 2.0GHz", cpu_status.processor(cpuinfo.getPath()));
        try (FileWriter writer = new FileWriter(cpuinfo)) {
            writer.write("processor\t: 0\nFeatures\t: fp asimd\n");
        }
        // A file with no matching key and a missing file both give "-", the latter through the
        // caught FileNotFoundException.
        assertEquals("-", cpu_status.processor(cpuinfo.getPath()));
        assertEquals("-", cpu_status.processor(cpuinfo.getPath() + ".missing"));
    }
}
