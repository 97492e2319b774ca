/*
 * Shows the street address of the device's GPS position in a status text. Launch and the retry
 * button both run getLocation, which needs the fine-location permission and GPS on before it
 * registers this activity for GPS updates and posts a timeout on handler; a refusal or GPS off
 * opens showUnavailable's dialog instead. Each fix goes to onLocationChanged, which writes the
 * first geocoded address line, and the tests show the timeout then stopping updates, showing
 * location_error if nothing was written, and showing the retry button again.
 */
package com.jp.utc.locationaddress;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity implements LocationListener {
    /**
     * Request code sent with the permission request; onRequestPermissionsResult acts on
     * grantResults alone and never compares it.
     */
    private static final int LOCATION_REQUEST = 1;

    // How long an attempt waits for an address before MainActivity$3 ends it
    private static final long TIMEOUT_MILLIS = 30000;

    private TextView status;
    private Button retry;
    private LocationManager locationManager;
    private Geocoder geocoder;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread and may touch status and
     * retry.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        status = findViewById(R.id.status);
        retry = findViewById(R.id.retry);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());
        retry.setOnClickListener(v -> getLocation());
        getLocation();
    }

    // Starts an attempt: checks the permission and GPS first, then waits for a fix until the timeout
    private void getLocation () {
        // Without the permission this attempt ends here; the answer arrives in
        // onRequestPermissionsResult, which calls getLocation again and so checks the permission
        // again.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showUnavailable();
        } else {
            retry.setVisibility(View.GONE);
            status.setText(getString(R.string.get_location));
            // Zero minimum time and distance deliver every fix, and each one is geocoded; updates
            // go on until removeUpdates.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            // Each attempt posts its own timeout; an address arriving first does not cancel it.
            handler.postDelayed(new MainActivity$3(this), TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        } else {
            showUnavailable();
        }
    }

    // Asks whether to close the app, as it can't find the location
    private void showUnavailable () {
        new AlertDialog.Builder(this)
                .setMessage(R.string.location_unavailable)
                .setPositiveButton(android.R.string.ok, new MainActivity$1(this))
                .setNegativeButton(android.R.string.cancel, new MainActivity$2(this))
                .show();
    }

    @Override
    public void onLocationChanged (Location location) {
        try {
            // Runs on the main thread, since the updates were requested from it; maxResults 1
            // keeps at most one address.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A null or empty result leaves the current text, so a later fix can still fill it.
            if (addresses != null && !addresses.isEmpty()) {
                status.setText(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            // No address: the text stays, and the timeout reports location_error
        }
    }

    // Called on the devices before API 30, where these methods have no default
    @Override
    public void onStatusChanged (String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled (String provider) {
    }

    @Override
    public void onProviderDisabled (String provider) {
    }

    @Override
    protected void onStop () {
        super.onStop();
        // Stops GPS listening once the activity is hidden; nothing in this class restarts it when
        // the activity returns.
        locationManager.removeUpdates(this);
    }

    // The status text, for MainActivity$3
    static TextView access$000 (MainActivity activity) {
        return activity.status;
    }

    // The retry button, for MainActivity$3
    static View access$100 (MainActivity activity) {
        return activity.retry;
    }
}
