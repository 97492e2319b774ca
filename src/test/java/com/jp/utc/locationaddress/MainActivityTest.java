/*
 * Drives MainActivity through Robolectric with a shadow GPS provider, a shadow geocoder and a
 * paused main looper. start sets the permission and GPS before the activity is built, since
 * onCreate begins the first attempt at once. fix pushes one GPS location and drains the looper so
 * that onLocationChanged runs, and timeout advances the clock past the activity's 30-second limit.
 * The tests cover launch, an address, no address, the timeout with and without an address, the
 * retry button, GPS off and the permission answers.
 */
package com.jp.utc.locationaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start and read by fix and the assertions, so start must run first.
     */
    private ShadowLocationManager locations;

    // Starts MainActivity as the launcher does, with the permission and GPS as given
    private MainActivity start (boolean permission, boolean gps) {
        if (permission) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        locations = shadowOf(manager);
        // Set before the build, since onCreate's getLocation reads the provider state right away.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        // setup runs the activity up to resume, so the first getLocation has already run when this
        // returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String status (MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    private static View retry (MainActivity activity) {
        return activity.findViewById(R.id.retry);
    }

    private static Geocoder geocoder (MainActivity activity) {
        // Reads the private field by name, so renaming it in MainActivity breaks these tests.
        return ReflectionHelpers.getField(activity, "geocoder");
    }

    private static Address address (String line) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        return address;
    }

    private void fix () {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The shadow geocoder answers with its preset list for any in-range coordinates.
        location.setLatitude(35.68);
        location.setLongitude(139.76);
        locations.simulateLocation(location);
        // Draining the main looper runs anything the fix queued before the assertions read the
        // text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void timeout () {
        // 30 seconds matches TIMEOUT_MILLIS of 30000, so the posted timeout runs; change the two
        // together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    // An attempt shows get_location, hides the button and listens to GPS
    private void assertAttempting (MainActivity activity) {
        assertEquals(activity.getString(R.string.get_location), status(activity));
        assertEquals(View.GONE, retry(activity).getVisibility());
        // The activity itself is the registered listener.
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(activity));
    }

    @Test
    public void launchShowsGetLocationAndAsksForUpdates () {
        MainActivity activity = start(true, true);
        assertAttempting(activity);
    }

    @Test
    public void fixShowsTheGeocodersAddress () {
        MainActivity activity = start(true, true);
        shadowOf(geocoder(activity)).setFromLocation(Collections.singletonList(address("1 Chiyoda, Tokyo")));
        fix();
        assertEquals("1 Chiyoda, Tokyo", status(activity));
    }

    @Test
    public void noAddressLeavesTheText () {
        MainActivity activity = start(true, true);
        shadowOf(geocoder(activity)).setFromLocation(Collections.emptyList());
        fix();
        assertEquals(activity.getString(R.string.get_location), status(activity));
        // With an error message set, the shadow's getFromLocation throws an IOException, which
        // onLocationChanged swallows.
        shadowOf(geocoder(activity)).setErrorMessage("service not available");
        fix();
        assertEquals(activity.getString(R.string.get_location), status(activity));
    }

    @Test
    public void timeoutWithoutAddressShowsErrorAndButtonAndStopsUpdates () {
        MainActivity activity = start(true, true);
        timeout();
        assertEquals(activity.getString(R.string.location_error), status(activity));
        assertEquals(View.VISIBLE, retry(activity).getVisibility());
        // The timeout also removes the GPS listener.
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void timeoutKeepsAnAddressAlreadyShown () {
        MainActivity activity = start(true, true);
        shadowOf(geocoder(activity)).setFromLocation(Collections.singletonList(address("1 Chiyoda, Tokyo")));
        fix();
        // The timeout does not overwrite an address already shown, but it still shows the button
        // again.
        timeout();
        assertEquals("1 Chiyoda, Tokyo", status(activity));
        assertEquals(View.VISIBLE, retry(activity).getVisibility());
    }

    @Test
    public void buttonStartsANewAttempt () {
        MainActivity activity = start(true, true);
        timeout();
        // performClick runs the button's listener, which calls getLocation again.
        retry(activity).performClick();
        assertAttempting(activity);
    }

    @Test
    public void gpsOffAsksWhetherToClose () {
        MainActivity activity = start(true, false);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel keeps the activity open; idle runs the click that the dialog posts to the looper.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // GPS is still off, so retry opens a new dialog, and OK finishes the activity.
        retry(activity).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionAnswerStartsAnAttemptOrAsksWhetherToClose () {
        MainActivity activity = start(false, true);
        // start without the permission leaves onCreate's request pending.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // Robolectric does not answer the request itself, so the test calls the result method
        // directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // A refusal registers no listener for any provider.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        // Granted first because getLocation checks checkSelfPermission again rather than the
        // grantResults passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.get_location), status(activity));
    }

    @Test
    public void buildConfigMatchesTheInstalledVersion () throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // BuildConfig must match the installed package info, and DEBUG must be true, so this test
        // fails against a release build.
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertTrue(BuildConfig.DEBUG);
    }
}
