package com.dorbevio.mainscreen.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.dorbevio.utilities.SinchService;

/**
 * Activity that binds SinchService when asked to and hands its interface to the subclass. The
 * binding ends with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private SinchService.SinchServiceInterface sinchServiceInterface;
    private boolean isBound;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sinchServiceInterface = (SinchService.SinchServiceInterface) service;
            BaseActivity.this.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sinchServiceInterface = null;
        }
    };

    @Override
    protected void onDestroy() {
        if (isBound) {
            isBound = false;
            unbindService(serviceConnection);
        }
        sinchServiceInterface = null;
        super.onDestroy();
    }

    /**
     * Called once the service is connected; getSinchServiceInterface() is set from then on.
     */
    protected abstract void onServiceConnected();

    /**
     * Null until the service is connected.
     */
    protected SinchService.SinchServiceInterface getSinchServiceInterface() {
        return sinchServiceInterface;
    }

    protected void bindService() {
        if (!isBound) {
            isBound = bindService(new Intent(this, SinchService.class), serviceConnection, BIND_AUTO_CREATE);
        }
    }
}
