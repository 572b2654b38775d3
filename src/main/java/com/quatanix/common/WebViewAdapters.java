/*
 * Prepares a WebView to host a bundled HTML interface and exposes native controller and device
 * operations to its JavaScript. configureWebView hides the view when no HTML is given. Otherwise
 * it applies the WebView settings and installs the page and chrome clients. It then registers one
 * JavaScript interface object per global name, from two name-to-bridge tables. Finally it writes
 * the HTML to app-private storage and loads it from there. wrapJavascript builds javascript: URLs
 * whose code cannot throw out of the page, because any error is logged to the console.
 */
package com.quatanix.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import appbridge.ApnActivityBridge;
import appbridge.AppConfigBridge;
import appbridge.BatteryOptimizationsBridge;
import appbridge.CleanAppBridge;
import appbridge.NetworkActivityBridge;
import appbridge.RadioInfoActivityBridge;
import appbridge.VoiceInputSettingsBridge;
import appbridge.WebViewActivityBridge;

import collect.MapUtils;

import controller.AppController;
import controller.ConfigController;
import controller.MainController;
import controller.TextController;
import controller.UserController;

import databridge.ExecuteDialogConfigBridge;
import databridge.GetConfigsBridge;
import databridge.GetDefaultConfigBridge;
import databridge.LocalConfigVersionBridge;
import databridge.PasswordBridge;
import databridge.SetConfigBridge;
import databridge.UsernameBridge;
import databridge.UuidBridge;

import devicebridge.ActionHandlerBridge;
import devicebridge.AppVersionBridge;
import devicebridge.CloseAppBridge;
import devicebridge.DeviceIdBridge;
import devicebridge.DownloadBytesBridge;
import devicebridge.HotSpotStatusBridge;
import devicebridge.NavigationBarHeightBridge;
import devicebridge.NetworkDataBridge;
import devicebridge.OpenExternalUrlBridge;
import devicebridge.SendNotificationBridge;
import devicebridge.StartHotSpotBridge;
import devicebridge.StatusBarHeightBridge;
import devicebridge.StopHotSpotBridge;
import devicebridge.UploadBytesBridge;

import fileio.FileUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.Set;

import lang.KeyValuePair;

import mainbridge.AirplaneActivateBridge;
import mainbridge.AirplaneDeactivateBridge;
import mainbridge.AirplaneStateBridge;
import mainbridge.AppUpdateBridge;
import mainbridge.CheckUserBridge;
import mainbridge.ClearLogsBridge;
import mainbridge.CurrentAssistantBridge;
import mainbridge.GetLogsBridge;
import mainbridge.LocalIpBridge;
import mainbridge.LoggerDialogBridge;
import mainbridge.MenuDialogBridge;
import mainbridge.NetworkNameBridge;
import mainbridge.PingResultBridge;
import mainbridge.VpnStartBridge;
import mainbridge.VpnStateBridge;
import mainbridge.VpnStopBridge;

import textbridge.TranslateTextBridge;

import toast.ToastFactory;

import ui.DtWebChromeClient;
import ui.DtWebViewClient;

public final class WebViewAdapters {

    /**
     * Inserts js verbatim inside a try block, so it must be a complete statement sequence with no
     * escaping applied; for example "foo()" becomes "javascript:try { foo() } catch(e) {
     * console.log(e) }". A runtime error is printed via console.log instead of escaping the page.
     */
    public static String wrapJavascript(String js) {
        return "javascript:try { " + js + " } catch(e) { console.log(e) }";
    }

    /**
     * The controllers are only handed to the bridge constructors, and each bridge registered under
     * its "Dt..." name becomes a global object in the page. The second group of bridges is built
     * from the view's context or takes no arguments.
     */
    public static final void configureWebView(
        WebView view,
        String indexHtml,
        MainController main,
        ConfigController config,
        AppController app,
        TextController text,
        UserController user
    ) {
        // A null or empty indexHtml leaves the view GONE with no settings, clients, interfaces or
        // load applied. A later call with real HTML must therefore configure everything from
        // scratch.
        if (indexHtml == null || indexHtml.length() == 0) {
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }

        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are expired and goes to
        // the network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Colour 0 is fully transparent ARGB, so whatever is behind the WebView shows through
        // until the page paints.
        view.setBackgroundColor(0);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        Context context = view.getContext();
        // The clients get soft references to the context so they do not pin it strongly. The
        // chrome client is installed only when the view sits in an Activity; otherwise the WebView
        // keeps its default chrome handling.
        view.setWebViewClient(new DtWebViewClient(new SoftReference<>(context)));
        if (context instanceof Activity) {
            view.setWebChromeClient(
                new DtWebChromeClient(new SoftReference<>((Activity) context))
            );
        }

        // Each pair maps a JavaScript global name to the bridge object that answers it. Adding a
        // bridge means adding a pair here, and changing a name breaks any page script using the
        // old name.
        KeyValuePair[] ifaces = new KeyValuePair[]{
            new KeyValuePair("DtSetConfig", new SetConfigBridge(config)),
            new KeyValuePair("DtGetConfigs", new GetConfigsBridge(config)),
            new KeyValuePair("DtGetDefaultConfig", new GetDefaultConfigBridge(config)),
            new KeyValuePair("DtExecuteVpnStop", new VpnStopBridge(main)),
            new KeyValuePair("DtExecuteDialogConfig", new ExecuteDialogConfigBridge(config)),
            new KeyValuePair("DtUsername", new UsernameBridge(user)),
            new KeyValuePair("DtPassword", new PasswordBridge(user)),
            new KeyValuePair("DtGetLocalConfigVersion", new LocalConfigVersionBridge(config)),
            new KeyValuePair("DtUuid", new UuidBridge(user)),

            new KeyValuePair("DtGetLogs", new GetLogsBridge(main)),
            new KeyValuePair("DtClearLogs", new ClearLogsBridge(main)),
            new KeyValuePair("DtExecuteVpnStart", new VpnStartBridge(main)),
            new KeyValuePair("DtGetVpnState", new VpnStateBridge(main)),
            new KeyValuePair("DtStartAppUpdate", new AppUpdateBridge(main)),
            new KeyValuePair("DtStartCheckUser", new CheckUserBridge(main)),
            new KeyValuePair("DtShowLoggerDialog", new LoggerDialogBridge(main)),
            new KeyValuePair("DtGetLocalIP", new LocalIpBridge(main)),
            new KeyValuePair("DtAirplaneActivate", new AirplaneActivateBridge(main)),
            new KeyValuePair("DtAirplaneDeactivate", new AirplaneDeactivateBridge(main)),
            new KeyValuePair("DtAirplaneState", new AirplaneStateBridge(main)),
            new KeyValuePair("DtAppIsCurrentAssistant", new CurrentAssistantBridge(main)),
            new KeyValuePair("DtShowMenuDialog", new MenuDialogBridge(main)),
            new KeyValuePair("DtGetNetworkName", new NetworkNameBridge(main)),
            new KeyValuePair("DtGetPingResult", new PingResultBridge(main)),
            new KeyValuePair("DtTranslateText", new TranslateTextBridge(text)),

            new KeyValuePair("DtCleanApp", new CleanAppBridge(app)),
            new KeyValuePair("DtGoToVoiceInputSettings", new VoiceInputSettingsBridge(app)),
            new KeyValuePair("DtGetAppConfig", new AppConfigBridge(app)),
            new KeyValuePair("DtIgnoreBatteryOptimizations", new BatteryOptimizationsBridge(app)),
            new KeyValuePair("DtStartApnActivity", new ApnActivityBridge(app)),
            new KeyValuePair("DtStartNetworkActivity", new NetworkActivityBridge(app)),
            new KeyValuePair("DtStartWebViewActivity", new WebViewActivityBridge(app)),
            new KeyValuePair("DtStartRadioInfoActivity", new RadioInfoActivityBridge(app)),
        };

        // MapUtils.mapOf turns the pairs into a map, and every entry is registered with
        // addJavascriptInterface under its key. The raw Map.Entry type forces the cast of the key
        // to String. Interfaces only become visible on the next page load, so this must happen
        // before loadUrl below.
        for (Map.Entry entry : (Set<Map.Entry>) MapUtils.mapOf(ifaces).entrySet()) {
            view.addJavascriptInterface(entry.getValue(), (String) entry.getKey());
        }

        // Bridges that need at most a Context rather than one of the controllers.
        KeyValuePair[] simplesIfaces = new KeyValuePair[] {
            new KeyValuePair("DtGetDeviceID", new DeviceIdBridge(view.getContext())),
            new KeyValuePair("DtSendNotification", new SendNotificationBridge(view.getContext())),
            new KeyValuePair("DtGetNetworkData", new NetworkDataBridge(view.getContext())),
            new KeyValuePair("DtGetStatusBarHeight", new StatusBarHeightBridge(view.getContext())),
            new KeyValuePair("DtGetNavigationBarHeight", new NavigationBarHeightBridge(view.getContext())),
            new KeyValuePair("DtOpenExternalUrl", new OpenExternalUrlBridge(view.getContext())),
            new KeyValuePair("DtStartHotSpotService", new StartHotSpotBridge(view.getContext())),
            new KeyValuePair("DtStopHotSpotService", new StopHotSpotBridge(view.getContext())),
            new KeyValuePair("DtGetStatusHotSpotService", new HotSpotStatusBridge()),
            new KeyValuePair("DtGetNetworkDownloadBytes", new DownloadBytesBridge()),
            new KeyValuePair("DtGetNetworkUploadBytes", new UploadBytesBridge()),
            new KeyValuePair("DtAppVersion", new AppVersionBridge(view.getContext())),
            new KeyValuePair("DtActionHandler", new ActionHandlerBridge()),
            new KeyValuePair("DtCloseApp", new CloseAppBridge())
        };

        for (Map.Entry entry : (Set<Map.Entry>) MapUtils.mapOf(simplesIfaces).entrySet()) {
            view.addJavascriptInterface(entry.getValue(), (String) entry.getKey());
        }

        Context ctx = view.getContext();

        // grava o HTML em um arquivo local e carrega a partir dele
        File outputFile = new File(ctx.getFilesDir(), "index.html");

        // The same index.html in the files directory is overwritten on every call. Loading it
        // through a file URI relies on setAllowFileAccess(true) above. Any failure while writing
        // or loading is caught, so configureWebView itself never throws from this step.
        try {
            FileUtils.writeText(outputFile, indexHtml);
            view.loadUrl(Uri.fromFile(outputFile).toString());
        } catch (Throwable ex) {
            // On failure the view stays visible with no page loaded, and the user sees a toast
            // carrying the exception message.
            ToastFactory.create(ctx, "N\u00e3o foi poss\u00edvel carregar o layout webview - " + ex.getMessage()).show();
        }

    }

}
