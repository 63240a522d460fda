package com.jisu.proxy.ui;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.main.ActivityAccessor;
import app.main.MainScreenContent;
import app.main.MainViewModel;
import app.vpn.ConnectionState;
import app.vpn.StateStore;
import app.vpn.VpnUiState;

import com.jisu.proxy.core.ProxyVpnService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The app's activity: the themed main screen over MainViewModel. The connect button goes through
 * toggleConnection, which asks for VPN consent before the service starts.
 */
public class MainActivity extends b.l_2 {
    /** The default view-model factory (ActivityAccessor kind 0). */
    public final Lazy t = LazyKt.lazy(() -> new androidx.lifecycle.S_2(getDefaultViewModelProviderFactory()));
    public final Lazy<MainViewModel> viewModel = new ViewModelLazy(
            JvmClassMappingKt.getKotlinClass(MainViewModel.class),
            new ActivityAccessor(this, 1), new ActivityAccessor(this, 0), new ActivityAccessor(this, 2));

    private final ActivityResultLauncher<Intent> vpnConsent = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    ProxyVpnService.start(this);
                }
            });

    /** The view-model store (ActivityAccessor kind 1). */
    public final ViewModelStore d() {
        return getViewModelStore();
    }

    /** The default creation extras (ActivityAccessor's other kinds). */
    public final CreationExtras c() {
        return getDefaultViewModelCreationExtras();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The themed screen as a composable lambda; its block gets the wrapped composer.
        ComponentActivityKt.setContent(this, null, (Function2) new O.a_2(-1797036398, new MainScreenContent(1, this), true));
    }

    /** Disconnects while connecting or connected; otherwise connects. */
    public void toggleConnection() {
        ConnectionState status = ((VpnUiState) StateStore.state.getValue()).status;
        if (status == ConnectionState.CONNECTED || status == ConnectionState.CONNECTING) {
            ProxyVpnService.stop(this);
        } else if (status != ConnectionState.STOPPING) {
            connect();
        }
    }

    /** Starts the VPN, asking for consent first when the system has not given it yet. */
    public void connect() {
        Intent consent = VpnService.prepare(this);
        if (consent == null) {
            ProxyVpnService.start(this);
        } else {
            vpnConsent.launch(consent);
        }
    }
}
